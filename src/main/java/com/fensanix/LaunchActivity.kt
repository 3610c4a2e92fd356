package com.fensanix

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.fensanix.api.ApiResponse
import com.fensanix.api.migration.UserPreferencesMigration
import com.fensanix.di.appComponent
import com.fensanix.features.whatsnew.api.helper.ReleaseRepository
import com.fensanix.features.whatsnew.utils.WhatsNewPreferences
import com.fensanix.framework.BaseFrameworkLaunchActivity
import com.fensanix.framework.di.FrameworkConstants
import com.fensanix.framework.frameworkComponent
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.locales.str
import kotlinx.coroutines.launch
import javax.inject.Inject

class LaunchActivity : BaseFrameworkLaunchActivity() {

    @Inject lateinit var releaseRepository: ReleaseRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit releaseRepository must be set before any override reads it. Injecting
        // before super.onCreate also covers overrides called from the base class's onCreate.
        appComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun startLaunchActivity() {
        // navigationItems is keyed, and the entries are sorted by key. When two items share an
        // activity simpleName, the lookup below picks the one with the lowest key.
        val navigationItems = frameworkComponent().navigationItems().filter { it.value is FeatureMenuItem }
            .toList()
            .map { it.first to it.second as FeatureMenuItem }
            .sortedBy { it.first }

        // The migration runs before "initial_screen" is read, so a stored "LinesListActivity" has
        // already been rewritten where it applies.
        val preferences =
            UserPreferencesMigration().invoke(PreferenceManager.getDefaultSharedPreferences(this))

        // 1) When user selects explicitly a Default Screen after navigating to the
        // settings screen, take the corresponding activity from the
        // available navigation items
        // 2) In case user hasn't selected no specific screen as default
        // in settings screen, just use a default UI Module entry point
        // (provided in the getEntryUiModule() method)
        val defaultScreen = preferences.getString(
            "initial_screen",
            null
        )
        // The saved value is matched against the activity's simpleName. An unknown name yields
        // null, which falls back to the entry module.
        val entryClass = if (!defaultScreen.isNullOrEmpty()) {
            navigationItems
                .firstOrNull { (_, featureMenuItem) -> defaultScreen == featureMenuItem.activity?.simpleName }
                ?.second
                ?.activity
        } else { null }

        // A user-chosen screen starts with an empty bundle, never the entry module's extras.
        val bundle: Bundle? = entryClass?.let { bundleOf() }
            ?: getEntryUiModule()?.entryBundle
        val activityClass = entryClass ?: getEntryUiModule()?.entryClass

        val intent = Intent(this, activityClass)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        // Finishing removes the launch screen from the back stack.
        finish()
    }

    override fun fetchOperatorConfiguration() {
        lifecycleScope.launch {
            // Highlight the navigation drawer icon when the latest release is newer
            // than the last one seen
            val releaseNotes = releaseRepository.getReleaseNotes()
            // On any non-success response, the highlight flag is left untouched.
            if (releaseNotes is ApiResponse.Success) {
                val releases = releaseRepository.process(
                    str(R.string.app_name),
                    releaseNotes.data,
                )
                // Only the first processed release is compared, so process() is expected to put
                // the newest first.
                if (releases.isNotEmpty()) {
                    FrameworkConstants.setHighlightMenuIcon(
                        releases.first().date
                            .isAfter(
                                WhatsNewPreferences(applicationContext)
                                    .lastReleaseSeen()
                            )
                    )
                }
            }
        }
    }

}
