/*
 * Binds one Line to a list row, treating the line plus its linked lines as one group for the
 * title, the operator text and disruption matching, and highlighting the filter text in each text
 * field. Each bind clears the status container and refills it with one disruption banner when any
 * alert matches, plus one banner per network change. Banner and row clicks build intents through
 * the first LinesUiModule among the framework UI modules, so nothing happens when none is
 * registered.
 */
package com.fensanix.features.lines.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.disruptions.api.DisruptionAlert
import com.fensanix.features.lines.api.JNetworkChange
import com.fensanix.features.lines.api.Line
import com.fensanix.features.lines.api.LineOperator
import com.fensanix.features.lines.di.LinesUiModule
import com.fensanix.framework.features
import com.fensanix.framework.frameworkComponent
import com.fensanix.framework.util.asApproxDate
import com.fensanix.framework.util.asDateDisplay
import com.fensanix.framework.util.asDateRange
import com.fensanix.framework.util.asLocalDate
import com.fensanix.framework.util.getVectorDrawable
import com.fensanix.framework.util.highlight
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.layoutInflater
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.setVisible
import com.fensanix.framework.util.showIf
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ListLineBinding
import com.fensanix.moose.databinding.StubDisruptionBannerBinding
import com.fensanix.moose.databinding.StubNetworkChangeBannerBinding
import com.fensanix.moose.ui.helper.DisruptionAlertHelper
import com.fensanix.moose.util.filterHref
import com.fensanix.moose.view.LineTextView
import org.joda.time.LocalDate

class LineViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read once when the holder is built, so a later change to the feature flag only reaches newly
     * created holders.
     */
    private val showOperatorNames = features().operatorNames
    private val binding = ListLineBinding.bind(itemView)

    private val title: LineTextView = binding.lineTitle
    private val description = binding.lineDescription
    private val detail = binding.lineDetail
    private val operator = binding.lineOperator
    private val statusContainer = binding.statusContainer

    /**
     * Operators are looked up by each line's operator key. Banners and click listeners are
     * replaced on every call, so a recycled row keeps nothing from its previous line.
     */
    fun bind(
        line: Line,
        operators: Map<String, LineOperator>,
        disruptions: List<DisruptionAlert>,
        changes: List<JNetworkChange>,
        filterText: String,
    ) {
        // The bound line stays first, ahead of its links, and this order is what the title
        // receives.
        val lineAndLinks = mutableListOf(line)
        lineAndLinks.addAll(line.links.lines)

        // Lines whose operator key has no map entry are dropped. For example, operators A to "Bus
        // Co" for the line and one link, and key X for another link with no entry, give "Bus Co"
        // once after distinct.
        val lineOperators = lineAndLinks.mapNotNull { operators[it.operator]?.name }
        // Operator names of the line and its links, deduplicated and sorted
        val operatorName = lineOperators.distinct().sorted().joinToString()

        title.setLines(lineAndLinks)

        detail.text = line.detail
        detail highlight filterText
        // Detail is hidden when null or blank, while description below is hidden only when empty,
        // so whitespace-only text still shows.
        detail setVisible !line.detail.isNullOrBlank()

        description.text = line.description
        description highlight filterText
        description setVisible line.description.isNotEmpty()

        // Hidden first so the operator field stays hidden when the flag is off or no name
        // resolves.
        operator setVisible false
        if (showOperatorNames) {
            operator.text = operatorName
            operator highlight filterText
            operator setVisible !operator.text.isNullOrBlank()
        }

        // Reset any rendered banners
        statusContainer.removeAllViews()

        // Render any disruption alerts
        val matchingAlerts =
            disruptions.filterHref(line.href, line.links.lines)

        // All matching alerts share a single banner rather than one banner each.
        if (matchingAlerts.isNotEmpty()) {
            val stub = StubDisruptionBannerBinding.inflate(
                itemView.layoutInflater,
                statusContainer,
                false
            )
            DisruptionAlertHelper.populateAlert(stub.root, matchingAlerts.toList())
            statusContainer.addView(stub.root)
        }

        // View any line changes taking place
        if (changes.isNotEmpty()) {

            // Banners are added in list order, after any disruption banner.
            changes.forEach { change ->

                class RenderInfo(
                    val label: Int,
                    val icon: Int,
                    val reviseDate: String,
                )

                val stub = StubNetworkChangeBannerBinding.inflate(
                    itemView.layoutInflater,
                    statusContainer,
                    false
                )

                // An effective date of today counts as upcoming: it gets the "starts" or
                // "suspending" label with an open-ended range. Only dates before today get the
                // past-tense labels with a single displayed date.
                val effectiveDate = change.effectiveDate.asLocalDate()

                // Define values and text to display in the status banner
                val renderer: RenderInfo =
                    if (effectiveDate.isAfter(LocalDate.now()) || effectiveDate.isEqual(LocalDate.now())) {
                        if (change.discontinued) {
                            // Change will stop service
                            RenderInfo(
                                label = R.string.line_networkchange_suspending,
                                icon = R.drawable.ic_suspended_service,
                                reviseDate = (effectiveDate to null).asDateRange()
                            )
                        } else {
                            // Change will revise service
                            RenderInfo(
                                label = R.string.line_networkchange_starts,
                                icon = R.drawable.ic_revised_service,
                                reviseDate = (effectiveDate to null).asDateRange()
                            )
                        }
                    } else {
                        if (change.discontinued) {
                            // Change has stopped service
                            RenderInfo(
                                label = R.string.line_networkchange_suspended,
                                icon = R.drawable.ic_suspended_service,
                                reviseDate = effectiveDate.asDateDisplay()
                            )
                        } else {
                            // Change has revised service
                            RenderInfo(
                                label = R.string.line_networkchange_started,
                                icon = R.drawable.ic_revised_service,
                                reviseDate = effectiveDate.asDateDisplay()
                            )
                        }
                    }

                // The label is formatted with two arguments, the approximate effective date and
                // then the text chosen above.
                stub.detailsText.text =
                    str(
                        renderer.label,
                        effectiveDate.asApproxDate(),
                        renderer.reviseDate
                    )
                // The vector icon is tinted with the colour resolved from the theme's
                // text_base1_primary attribute.
                stub.alertIcon.setImageDrawable(
                    getVectorDrawable(
                        stub.alertIcon.context,
                        renderer.icon,
                        R.attr.text_base1_primary.resolveColor(stub.alertIcon.context)
                    )
                )

                // Opens the linked line whose id matches the first line in the change. It falls
                // back to the bound line when the change lists no lines or no linked line matches.
                stub.root.setOnClickListener { view ->
                    val relatedLine: Line? =
                        line.linkedLines.firstOrNull { it.id == change.line.firstOrNull()?.id }

                    // The chain is null-safe, so a click does nothing if no LinesUiModule exists
                    // or it returns no intent.
                    frameworkComponent().uiModules().filterIsInstance<LinesUiModule>()
                        .firstOrNull()
                        ?.createNetworkChangeIntent(
                            context = view.context,
                            from = relatedLine ?: line, // Fall back to default line if needed
                            change = change
                        )
                        ?.launch(view.context)
                }

                statusContainer.addView(stub.root)
            }
        }

        // If the childcount is 0, hide the container
        statusContainer showIf { it.childCount > 0 }

        // The row itself always opens the timetable for the bound line, never for one of its
        // links.
        itemView.setOnClickListener { view ->
            frameworkComponent().uiModules().filterIsInstance<LinesUiModule>().firstOrNull()
                ?.createTimetableIntent(
                    context = view.context,
                    line = line
                )
                ?.launch(view.context)
        }
    }

}
