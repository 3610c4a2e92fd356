/*
 * Robolectric tests of ConfigRepository: parsing config JSON with defaults and required keys,
 * Moshi ArrayList support, the once-only default, loading and saving versioned files in a folder,
 * and fetching updates from a MockWebServer. Most tests use the app's own repository, whose
 * default is version 141; the fetch tests build fresh repositories through repositoryOn, which
 * points api.url at the server only while the component is built, and serve, which answers the
 * config path and a bounding box path.
 */
package com.fensanix

import com.fensanix.config.api.ConfigBoundingBox
import com.fensanix.config.api.repository.ConfigRepository
import com.fensanix.config.di.ConfigModule
import com.fensanix.features.whatsnew.api.PassengerRelease
import com.fensanix.framework.di.ApiModule
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.frameworkComponent
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    /**
     * The app's own repository, whose default is already loaded, so a second loadDefaults on it
     * throws.
     */
    private val repository = app.frameworkComponent().configRepository()
    /**
     * mkdirs makes sure the folder exists before files are written into it.
     */
    private val folder = File(app.filesDir, "configs").apply { mkdirs() }

    /**
     * The !! turns a null result from loadConfig into a NullPointerException, failing the test.
     */
    private fun parse(json: String) = repository.loadConfig(json.byteInputStream())!!

    /**
     * A repository as a new framework component builds it, on the API at [apiUrl], with a default
     * config of version 141.
     */
    private fun repositoryOn(apiUrl: String): ConfigRepository {
        // api.url is set only while the component is built and restored in finally, so later tests
        // see the old value.
        val defaultApiUrl = System.getProperty("api.url")
        System.setProperty("api.url", apiUrl)
        try {
            // A default of 141 makes the served 142 count as newer and lets a failed fetch be
            // checked against 141.
            return DaggerFrameworkComponent.builder().context(app).apiModule(ApiModule())
                .frameworkModule(FrameworkModule()).configModule(ConfigModule()).build()
                .configRepository()
                .apply { loadDefaults(configJson(141).byteInputStream()) }
        } finally {
            System.setProperty("api.url", defaultApiUrl)
        }
    }

    /**
     * Answers /config.json with the given response and any other path with a fixed bounding box;
     * start() binds the server before its url is read.
     */
    private fun serve(configResponse: MockResponse) = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/config.json" -> configResponse
                else -> MockResponse().setBody("""{"boundingBox": {"left": -2.0, "top": 51.5, "right": -1.0, "bottom": 50.5}}""")
            }
        }
        start()
    }

    @Test
    fun `absent keys take their defaults, flags map by name, an expired experiment is off`() {
        // The experiments cover each case: a 2000 expiry is past and off, no expiry is on, a 2999
        // expiry is on, enabled false is off, and a name not present reads false.
        val config = parse(configJson(3, """, "features": {"linesList": true}, "experiments": {
            "expired": {"enabled": true, "expires": "2000-01-01"}, "open": {"enabled": true},
            "later": {"enabled": true, "expires": "2999-01-01"}, "off": {"enabled": false}}"""))

        val features = config.features.map()
        // All 17 flags appear although only linesList is given, and only it is true.
        assertEquals(17, features.size)
        assertEquals(listOf("linesList"), features.filterValues { it }.keys.toList())
        assertEquals(mapOf("events" to false, "moose" to true, "puffin" to false, "user" to false), config.modules.map())
        // 259200 seconds is three days, the heartbeat when settings are absent.
        assertEquals(259200, config.settings.puffin.heartbeat)
        assertEquals("1970-01-01", config.initialRelease)
        assertEquals(listOf(false, true, true, false, false),
            listOf("expired", "open", "later", "off", "unknown").map { config.experiment(it) })
        assertEquals(-1.8, config.centre.longitude, 0.0)
        assertEquals(51.1, config.centre.latitude, 0.0)
        // A heartbeat that is present overrides the default, here 3600.
        assertEquals(3600, parse(configJson(3, """, "settings": {"puffin": {"heartbeat": 3600}}""")).settings.puffin.heartbeat)
    }

    @Test
    fun `a missing required key or a null for a defaulted key is an error`() {
        // tokens is required, so dropping it fails; null for features fails even though leaving it
        // out would take a default; a centre without coordinates fails too.
        assertThrows(JsonDataException::class.java) { parse(configJson(3).replace(""""tokens": {}, """, "")) }
        assertThrows(JsonDataException::class.java) { parse(configJson(3, """, "features": null""")) }
        assertThrows(JsonDataException::class.java) { parse(configJson(3, """, "centre": {"type": "Point"}""")) }
    }

    @Test
    fun `an ArrayList of releases reads and writes as a JSON array`() {
        val json = """[{"apps":["Transit Operator"],"version":"43","date":"2021-03-01","notes":["Newest"]}]"""
        // The repository's shared Moshi, asked for ArrayList<PassengerRelease> through
        // Types.newParameterizedType, has to pick up the ArrayList adapter.
        val adapter = ConfigRepository.moshi.adapter<ArrayList<PassengerRelease>>(
            Types.newParameterizedType(ArrayList::class.java, PassengerRelease::class.java))
        val releases = adapter.fromJson(json)!!
        // Checks the exact class, so any other List implementation would fail.
        assertEquals(ArrayList::class.java, releases.javaClass)
        // Writing back gives the same text, so field order and values survive the round trip.
        assertEquals(json, adapter.toJson(releases))
    }

    @Test
    fun `the default is set once, and load takes only a newer version`() {
        assertThrows(IllegalStateException::class.java) { repository.loadDefaults(configJson(1).byteInputStream()) }

        File(folder, "config.json").writeText(configJson(140))
        // config.json holds 140, below the default 141, so load keeps 141.
        repository.load(folder)
        assertEquals(141, repository.config.version)

        File(folder, "config-150.json").writeText(configJson(150))
        // With version 150 given, the versioned file is read and, being newer, applied.
        repository.load(folder, 150)
        assertEquals(150, repository.config.version)
    }

    @Test
    fun `save writes config json and its versioned copy, and nothing for an older version`() {
        // 120 is older than 141, so even with set = true nothing is written and the config stays.
        repository.save(folder, parse(configJson(120)), set = true)
        assertFalse(File(folder, "config.json").exists())
        assertEquals(141, repository.config.version)

        val experiment = """, "experiments": {"trial": {"enabled": true, "expires": "2999-01-01"}}"""
        // Without set, 142 is written to disk but not applied until the next load.
        repository.save(folder, parse(configJson(142, experiment)))
        assertEquals(141, repository.config.version)
        // config.json and the versioned copy hold identical text.
        assertEquals(File(folder, "config.json").readText(), File(folder, "config-142.json").readText())

        repository.load(folder)
        assertEquals(142, repository.config.version)
        assertTrue(repository.config.experiment("trial"))
        // The centre still reads 51.1 after saving and loading.
        assertEquals(51.1, repository.config.centre.latitude, 0.0)
    }

    @Test
    fun `a newer config and the operator's bounding box are fetched, saved and applied`() {
        val server = serve(MockResponse().setBody(configJson(142)))
        // A fresh repository on the server's address, so the app's own repository is untouched.
        val repository = repositoryOn(server.url("/").toString())
        val appComponent = app.appComponent

        runBlocking { repository.checkForUpdates() }
        assertEquals(142, repository.config.version)
        // The bounding box comes from the server's other path, not from config.json.
        assertEquals(ConfigBoundingBox(-2.0, 51.5, -1.0, 50.5), repository.config.boundingBox)
        assertTrue(File(app.filesDir, "config-142.json").exists())
        // Applying an update replaces the app component.
        assertNotSame(appComponent, app.appComponent)

        // At most every two hours
        runBlocking { repository.checkForUpdates() }
        // Two requests in all, config and bounding box from the first check, so the second check
        // sent none.
        assertEquals(2, server.requestCount)
        server.shutdown()
    }

    @Test
    fun `a failed call leaves the config as it was`() {
        val server = serve(MockResponse().setResponseCode(500))
        val appComponent = app.appComponent
        // An HTTP error, then a refused connection (the default api.url of the tests)
        for (repository in listOf(repositoryOn(server.url("/").toString()), repositoryOn(System.getProperty("api.url")))) {
            // Each repository meets its own failure: the first gets a 500, the second a refused
            // connection.
            runBlocking { repository.checkForUpdates() }
            assertEquals(141, repository.config.version)
            assertNull(repository.config.boundingBox)
        }
        // Neither failure wrote a config file.
        assertFalse(File(app.filesDir, "config.json").exists())
        assertSame(appComponent, app.appComponent)
        server.shutdown()
    }
}
