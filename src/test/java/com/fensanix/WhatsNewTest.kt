/*
 * Robolectric tests of the release-notes feature and the about screen, run against a MockWebServer
 * that the app reaches through the "api.url" system property. Each test queues one response for
 * each request it expects, then builds LaunchActivity or a screen, and waits on the main looper
 * until the response shows in the highlight flag or the list. The flag and the property are set
 * before each test and put back after it, so no test sees state left by another.
 */
package com.fensanix

import android.os.Looper
import android.widget.LinearLayout
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.features.whatsnew.api.PassengerRelease
import com.fensanix.features.whatsnew.ui.activity.ReleasesActivity
import com.fensanix.features.whatsnew.utils.WhatsNewPreferences
import com.fensanix.framework.di.FrameworkConstants
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fresh server.
     */
    private val server = MockWebServer()
    /**
     * Saved here so stopServer can restore it after each test.
     */
    private val defaultApiUrl = System.getProperty("api.url")
    /**
     * The dates are out of order, and version 9 belongs to another app; at 2026 it would be the
     * newest if it were not filtered out.
     */
    private val releases = """[
        {"apps": ["Transit Operator Tickets"], "version": "9", "date": "2026-12-10", "notes": ["Tickets"]},
        {"apps": ["Transit Operator"], "version": "42", "date": "2020-06-01", "notes": ["Older"]},
        {"apps": ["Transit Operator"], "version": "43", "date": "2021-03-01", "notes": ["Newest", "Faster"]}
    ]"""

    @Before
    fun startServer() {
        server.start()
        // Points the app's API at the mock server before any test builds an activity.
        System.setProperty("api.url", server.url("/").toString())
        // Starts each test with the highlight off, whatever an earlier test left.
        FrameworkConstants.setHighlightMenuIcon(false)
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.setProperty("api.url", defaultApiUrl)
    }

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    @Test
    fun `a newer release highlights the menu until the releases screen has shown it`() {
        // Each request takes the next queued response, so there is one enqueue per launch or
        // screen.
        server.enqueue(MockResponse().setBody(releases))
        launch()
        waitUntil { FrameworkConstants.isMenuIconHighlighted }
        assertTrue(FrameworkConstants.isMenuIconHighlighted)

        server.enqueue(MockResponse().setBody(releases))
        // The releases screen fetches the list again, so it needs its own response.
        val list = Robolectric.buildActivity(ReleasesActivity::class.java).setup().get()
            .findViewById<LinearLayout>(R.id.list)
        waitUntil { list.childCount > 0 }
        // Only this app's releases appear, newest first, each with its notes on separate lines.
        assertEquals(listOf("Version 43, 1 Mar 2021\nNewest\nFaster", "Version 42, 1 Jun 2020\nOlder"), list.texts())
        // Showing the list records the newest date shown, 2021-03-01, as seen.
        assertEquals(LocalDate(2021, 3, 1), WhatsNewPreferences(app).lastReleaseSeen())

        server.enqueue(MockResponse().setBody(releases))
        // The newest date now equals the one seen, so this launch should clear the highlight.
        launch()
        waitUntil { !FrameworkConstants.isMenuIconHighlighted }
        assertFalse(FrameworkConstants.isMenuIconHighlighted)
    }

    @Test
    fun `a failed fetch leaves the highlight as it was`() {
        // The highlight is turned on first, so if the failed fetch cleared it, the final assertion
        // would catch that.
        FrameworkConstants.setHighlightMenuIcon(true)
        server.enqueue(MockResponse().setResponseCode(500))
        launch()
        // Waits, up to five seconds, until the request has reached the server.
        server.takeRequest(5, TimeUnit.SECONDS)
        // There is no change to wait for here, so the looper runs for a fixed time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(FrameworkConstants.isMenuIconHighlighted)
    }

    @Test
    fun `process keeps this app's releases, newest first`() {
        val repository = launch().releaseRepository
        fun release(version: String, date: String, vararg apps: String) =
            PassengerRelease(apps.toList(), version, LocalDate.parse(date), emptyList())

        // Version 9 is dropped because its app differs, and version 3 stays because it lists both
        // apps. Sorting by date, newest first, gives 3, 2, 1.
        val processed = repository.process("Transit Operator", listOf(
            release("1", "2021-01-01", "Transit Operator"),
            release("9", "2021-09-01", "Transit Operator Tickets"),
            release("3", "2021-03-01", "Transit Operator Tickets", "Transit Operator"),
            release("2", "2021-02-01", "Transit Operator"),
        ))
        assertEquals(listOf("3", "2", "1"), processed.map { it.version })
        assertTrue(repository.process("Transit Operator", emptyList()).isEmpty())
    }

    @Test
    fun `the about screen lists the about items`() {
        val list = Robolectric.buildActivity(AboutActivity::class.java).setup().get().findViewById<LinearLayout>(R.id.list)
        assertEquals(listOf("Application: uk.co.salisburyreds", "Version: 43 (15140)"), list.texts())
    }
}
