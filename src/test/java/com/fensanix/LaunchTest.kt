/*
 * Robolectric tests of app start-up: the bundled config and the modules and navigation items the
 * framework component exposes, a component built with a replaced FrameworkModule, the screen
 * LaunchActivity opens from the saved initial_screen preference, and UserPreferencesMigration,
 * which moves a lines-list starting screen to services once lines are no longer listed. launch
 * drives LaunchActivity through setup and returns it with the next Intent it started. The tests
 * share the default preferences and the app's config, which onlyServicesListed changes in place.
 */
package com.fensanix

import android.content.Intent
import androidx.preference.PreferenceManager
import com.fensanix.api.migration.UserPreferencesMigration
import com.fensanix.config.di.ConfigModule
import com.fensanix.di.AppUiModule
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity
import com.fensanix.framework.di.ApiModule
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.frameworkComponent
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * A preference key the migration sets once it has run.
     */
    private val marker = "migrateStartingScreenPreferenceFromLinesToServices"

    private fun launch(): Pair<LaunchActivity, Intent> {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // nextStartedActivity is the Intent the activity started, as recorded by Robolectric.
        return activity to shadowOf(activity).nextStartedActivity
    }

    /**
     * Changes the shared config's flags in place, so lines are no longer listed and services are.
     */
    private fun onlyServicesListed() = app.frameworkComponent().config().features.apply {
        linesList = false
        servicesList = true
    }

    @Test
    fun `the app starts with the bundled config, its modules and their navigation items`() {
        val framework = app.frameworkComponent()
        assertEquals(141, framework.configRepository().config.version)
        assertTrue(framework.uiModules().first() is AppUiModule)
        assertEquals(
            listOf(ReleasesActivity::class.java, AboutActivity::class.java),
            framework.navigationItems().toSortedMap().values.map { (it as FeatureMenuItem).activity },
        )

        // As after a config update: the new component's modules replace the old ones
        val modules = framework.uiModules().toList()
        // Rebuilding the components and rerunning setup, as a config update does, must replace the
        // module instances rather than add more.
        app.initComponents()
        app.setup()
        assertEquals(modules.size, framework.uiModules().size)
        assertNotSame(modules.first(), framework.uiModules().first())
    }

    @Test
    fun `the framework component uses the modules given to its builder`() {
        val overlay = mutableMapOf<Int, MenuItem>(90 to FeatureMenuItem(ReleasesActivity::class.java))
        val component = DaggerFrameworkComponent.builder()
            .context(app)
            .apiModule(ApiModule())
            .configModule(ConfigModule())
            .frameworkModule(object : FrameworkModule() {
                // Only the overlay is overridden; the rest of FrameworkModule stays as it is.
                override fun providesNavigationOverlay() = overlay
            })
            .build()
        // Copying the app's UI modules gives the new component items to merge with the overlay.
        component.uiModules().addAll(app.frameworkComponent().uiModules())

        // The overlay's item replaces the About module's under the same key
        assertEquals(ReleasesActivity::class.java, (component.navigationItems()[90] as FeatureMenuItem).activity)
    }

    @Test
    fun `with no saved screen the launch opens the entry module's screen and finishes`() {
        val (activity, opened) = launch()
        // With nothing saved, About is the entry module's screen.
        assertEquals(AboutActivity::class.java.name, opened.component?.className)
        // LaunchActivity finishes after handing off to the screen it opened.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a saved screen opens with an empty bundle, an unknown one falls back to the entry`() {
        // commit writes synchronously, so the value is stored before launch reads it.
        prefs.edit().putString("initial_screen", "ReleasesActivity").commit()
        val (_, opened) = launch()
        assertEquals(ReleasesActivity::class.java.name, opened.component?.className)
        // The saved screen gets an empty extras bundle, not a null one.
        assertTrue(opened.extras!!.isEmpty)

        prefs.edit().putString("initial_screen", "TimetableActivity").commit()
        // A name that matches no known screen falls back to About.
        assertEquals(AboutActivity::class.java.name, launch().second.component?.className)
    }

    @Test
    fun `a lines list starting screen becomes the services screen once, when only services are listed`() {
        onlyServicesListed()
        prefs.edit().putString("initial_screen", "LinesListActivity").commit()
        // Launching runs the migration, which rewrites the lines list screen.
        launch()
        assertEquals("ServicesActivity", prefs.getString("initial_screen", null))

        prefs.edit().putString("initial_screen", "LinesListActivity").commit()
        // Setting the old value again and rerunning leaves it, since the migration is already
        // marked done.
        UserPreferencesMigration().invoke(prefs)
        assertEquals("LinesListActivity", prefs.getString("initial_screen", null))
    }

    @Test
    fun `the migration waits while lines are listed, and keeps other screens`() {
        prefs.edit().putString("initial_screen", "LinesListActivity").commit()
        UserPreferencesMigration().invoke(prefs)
        assertEquals("LinesListActivity", prefs.getString("initial_screen", null))
        // While lines are listed the migration neither rewrites nor marks itself done, so it can
        // run again later.
        assertFalse(prefs.contains(marker))

        onlyServicesListed()
        prefs.edit().putString("initial_screen", "ReleasesActivity").commit()
        UserPreferencesMigration().invoke(prefs)
        assertEquals("ReleasesActivity", prefs.getString("initial_screen", null))
        // Once only services are listed it marks itself done even when the screen is not the lines
        // list.
        assertTrue(prefs.getBoolean(marker, false))
    }
}
