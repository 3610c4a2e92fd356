/*
 * Robolectric tests of HeartbeatRepository, MapPreferences and two fragment member injectors. The
 * heartbeat repository is built through its factory with lambdas as providers, over its own
 * HeartbeatPreferences and the framework's shared scope; refreshedAgo records a refresh date that
 * many seconds in the past and returns the state computed from it. The heartbeat limit comes from
 * the shared config's puffin settings, which tests change in place, so a changed value is seen on
 * the next calculation.
 */
package com.fensanix

import com.fensanix.api.preference.HeartbeatPreferences
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.repository.HeartbeatRepository
import com.fensanix.api.repository.HeartbeatRepository.HeartbeatState
import com.fensanix.api.repository.HeartbeatRepository_Factory
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.features.services.ui.fragment.ServicesFragment
import com.fensanix.features.services.ui.fragment.ServicesFragment_MembersInjector
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel
import com.fensanix.framework.frameworkComponent
import com.fensanix.mapping.api.repository.LocationRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val heartbeatPrefs = HeartbeatPreferences(app)
    /**
     * The lambdas serve as the factory's two providers; get() builds the repository.
     */
    private val heartbeat = HeartbeatRepository_Factory.create({ heartbeatPrefs }, { app.frameworkComponent().sharedScope() }).get()
    private val puffin = app.frameworkComponent().config().settings.puffin

    private fun refreshedAgo(seconds: Int): HeartbeatState {
        // A negative count puts the refresh date in the future.
        heartbeatPrefs.recordRefreshDate(DateTime.now().minusSeconds(seconds))
        return heartbeat.calculateHeartbeatState()
    }

    @Test
    fun `the heartbeat is hidden, beats, warns, then disables travel and flags the database`() {
        // With nothing recorded yet the state is Hidden.
        assertTrue(heartbeat.calculateHeartbeatState() is HeartbeatState.Hidden)
        heartbeat.recordHeartbeat()
        assertTrue(heartbeat.calculateHeartbeatState() is HeartbeatState.Beat)
        // Eleven minutes since the refresh reads as Warning.
        assertTrue(refreshedAgo(11 * 60) is HeartbeatState.Warning)

        // Four days exceed the three-day default limit, which disables travel and sets the
        // database-cleared flag.
        assertTrue(refreshedAgo(4 * 24 * 60 * 60) is HeartbeatState.Disabled)
        assertTrue(heartbeatPrefs.wasDatabaseCleared())
        heartbeat.recordHeartbeat()
        // A new heartbeat clears the flag.
        assertFalse(heartbeatPrefs.wasDatabaseCleared())

        // A clock set back an hour before the last refresh
        assertTrue(refreshedAgo(-60 * 60) is HeartbeatState.Disabled)
        // A future refresh date is treated as out of date, so the flag is set again.
        assertTrue(heartbeatPrefs.wasDatabaseCleared())
    }

    @Test
    fun `the limit is the config's puffin heartbeat, clamped to 40 seconds to 3 days`() {
        // 10 is raised to 40, 3600 is kept, 500000 is cut to 259200 and null falls back to 259200;
        // reading the limit after each change shows it follows the config.
        assertEquals(listOf(40, 3600, 259200, 259200), listOf(10, 3600, 500000, null).map {
            puffin.heartbeat = it
            HeartbeatRepository.MAXIMUM_SECONDS_BEFORE_REFRESH
        })
        puffin.heartbeat = 3600
        // Two hours is past the 3600-second limit.
        assertTrue(refreshedAgo(2 * 60 * 60) is HeartbeatState.Disabled)
    }

    @Test
    fun `recording a heartbeat restarts the heartbeat state`() = runBlocking {
        // A 5000 ms timeout fails the test instead of hanging if a state never arrives.
        withTimeout(5000) {
            heartbeat.heartbeatState.first { it is HeartbeatState.Hidden }
            heartbeat.recordHeartbeat()
            // first suspends until the flow emits Beat after the recording.
            heartbeat.heartbeatState.first { it is HeartbeatState.Beat }
        }
        // JUnit needs a void test method, so the block ends in Unit.
        Unit
    }

    @Test
    fun `map preferences keep their flags, centre and bounds across instances`() {
        val prefs = MapPreferences(app)
        // Defaults before anything is stored.
        assertEquals(listOf(false, false, true), listOf(prefs.isBannerZoomCollapsed, prefs.isLiveBusesEnabled, prefs.isBikeShareEnabled))
        prefs.isBannerZoomCollapsed = true
        prefs.isLiveBusesEnabled = true
        prefs.isBikeShareEnabled = false
        prefs.center = LatLng(51.07, -1.79)
        prefs.top = 51.2
        prefs.left = -2.0
        prefs.right = -1.5
        // Three bounds are not enough; coordinates count as recorded once bottom is also set.
        assertFalse(prefs.areCoordinatesRecorded)
        prefs.bottom = 50.9

        // A new instance over the same context reads the stored values back.
        val again = MapPreferences(app)
        assertEquals(listOf(true, true, false), listOf(again.isBannerZoomCollapsed, again.isLiveBusesEnabled, again.isBikeShareEnabled))
        assertTrue(again.areCenterCoordinatesRecorded)
        assertEquals(LatLng(51.07, -1.79), again.center)
        assertTrue(again.areCoordinatesRecorded)
        assertEquals(listOf(51.2, -2.0, -1.5, 50.9), listOf(again.top, again.left, again.right, again.bottom))
    }

    @Test
    fun `reading a centre or bound that was never stored throws`() {
        val prefs = MapPreferences(app)
        assertFalse(prefs.areCenterCoordinatesRecorded)
        // Each getter with nothing stored throws IllegalStateException rather than returning a
        // default.
        listOf({ prefs.center }, { prefs.top }, { prefs.left }, { prefs.right }, { prefs.bottom }).forEach {
            assertThrows(IllegalStateException::class.java) { it() }
        }
    }

    @Test
    fun `the injectors set the fragments' fields`() {
        // Each injector gets providers of known objects; assertSame checks those exact instances
        // land in the fragments' fields.
        val locationRepository = LocationRepository()
        val journeyFactory = JourneyPlannerViewModel.Factory()
        val search = SearchFragment()
        SearchFragment_MembersInjector.create({ locationRepository }, { journeyFactory }).injectMembers(search)
        assertSame(locationRepository, search.locationRepository)
        assertSame(journeyFactory, search.viewModelFactory)

        val servicesFactory = ServicesViewModel.Factory()
        val services = ServicesFragment()
        ServicesFragment_MembersInjector.create { servicesFactory }.injectMembers(services)
        assertSame(servicesFactory, services.viewModelFactory)
    }
}
