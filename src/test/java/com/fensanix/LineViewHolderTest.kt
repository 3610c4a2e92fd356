/*
 * Robolectric tests of LineViewHolder filling a line row: names joined with its linked lines,
 * detail, sorted operator names, a bold town in the description, and a status container holding
 * disruption and network-change banners. row inflates the list_line layout under the app theme and
 * returns the holder together with a ListLineBinding over the same view, so assertions read what
 * bind wrote. change builds a network change dated relative to today, so the tests do not depend
 * on the day they run.
 */
package com.fensanix

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fensanix.features.disruptions.api.DisruptionAlert
import com.fensanix.features.lines.api.JNetworkChange
import com.fensanix.features.lines.api.Line
import com.fensanix.features.lines.api.LineOperator
import com.fensanix.features.lines.ui.adapter.viewholder.LineViewHolder
import com.fensanix.framework.frameworkComponent
import com.fensanix.moose.databinding.ListLineBinding
import com.fensanix.moose.databinding.StubNetworkChangeBannerBinding
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LineViewHolderTest {
    private val link = Line("2", "X2", "/lines/x2", "blue", null, "Linked")
    /**
     * X1 is run by reds and links to X2 through Line.Links, so its title and operators cover both
     * lines.
     */
    private val line = Line("1", "X1", "/lines/x1", "reds", "Every 20 minutes", "Salisbury to Southampton", Line.Links(listOf(link)))
    /**
     * Keys match each line's operator field to the name shown.
     */
    private val operators = mapOf("reds" to LineOperator("Reds"), "blue" to LineOperator("Bluestar"))

    private fun row(): Pair<LineViewHolder, ListLineBinding> {
        // Inflating needs the app theme on top of the application context.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // The FrameLayout only supplies layout params; the row is not attached to it.
        val view = LayoutInflater.from(context).inflate(R.layout.list_line, FrameLayout(context), false)
        return LineViewHolder(view) to ListLineBinding.bind(view)
    }

    /**
     * Every child of the status container is read through the network-change binding; disruption
     * banners share its child IDs and root type, so they read the same way.
     */
    private fun ListLineBinding.banners() = (0 until statusContainer.childCount).map {
        StubNetworkChangeBannerBinding.bind(statusContainer.getChildAt(it)).detailsText.text.toString()
    }

    private fun change(daysFromToday: Int, discontinued: Boolean) =
        JNetworkChange(LocalDate.now().plusDays(daysFromToday).toString(), discontinued, listOf(link))

    @Test
    fun `a line shows its names, detail, operators, its disruption and its network changes`() {
        val (holder, binding) = row()
        val alerts = listOf(DisruptionAlert("Roadworks on X2", listOf("/lines/x2")), DisruptionAlert("Elsewhere", listOf("/lines/9")))
        // Only the first alert names a line of this row, so Elsewhere is filtered out; the town is
        // given in lower case.
        holder.bind(line, operators, alerts, listOf(change(3, false), change(-3, true)), "southampton")

        assertEquals("X1 / X2", binding.lineTitle.text.toString())
        assertEquals("Every 20 minutes", binding.lineDetail.text.toString())
        // Operators of both lines, sorted by name and joined with a comma.
        assertEquals("Bluestar, Reds", binding.lineOperator.text.toString())
        assertEquals(View.VISIBLE, binding.lineOperator.visibility)
        val description = binding.lineDescription.text as Spanned
        val bold = description.getSpans(0, description.length, StyleSpan::class.java).single()
        // Only the town is bold, capitalised as Southampton.
        assertEquals("Southampton", description.subSequence(description.getSpanStart(bold), description.getSpanEnd(bold)).toString())

        val banners = binding.banners()
        // One disruption banner comes before the two network-change banners.
        assertEquals(3, banners.size)
        assertEquals("Roadworks on X2", banners[0])
        assertTrue(banners[1], banners[1].startsWith("Timetable changing"))
        assertTrue(banners[2], banners[2].startsWith("Service stopped"))
        // A past stop shows its date formatted as d MMM yyyy.
        assertTrue(banners[2], banners[2].endsWith(LocalDate.now().minusDays(3).toString("d MMM yyyy")))
    }

    @Test
    fun `operator names off, a blank detail and no banners are hidden, and taps do nothing without a lines module`() {
        app.frameworkComponent().config().features.operatorNames = false
        val (holder, binding) = row()
        // A detail of only a space counts as blank.
        holder.bind(Line("3", "3", "/lines/3", "reds", " ", "Town"), operators, emptyList(), emptyList(), "")
        assertEquals(View.GONE, binding.lineOperator.visibility)
        assertEquals(View.GONE, binding.lineDetail.visibility)
        assertEquals(View.GONE, binding.statusContainer.visibility)

        // A stop that starts today is still to come
        holder.bind(line, operators, emptyList(), listOf(change(0, true), change(-1, false)), "")
        assertEquals(View.VISIBLE, binding.statusContainer.visibility)
        val banners = binding.banners()
        assertTrue(banners[0], banners[0].startsWith("Service stopping"))
        // Yesterday's change reads as already done.
        assertTrue(banners[1], banners[1].startsWith("Timetable changed"))

        holder.itemView.performClick()
        binding.statusContainer.getChildAt(0).performClick()
        // With no lines module, neither tap starts an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
