/*
 * Keeps the app's active Config, falls back to a bundled default, and stores newer configs on
 * disk. loadDefaults must run first, because reading config with nothing else set goes to the
 * default, which throws until it exists. load and save only ever move to a higher version number.
 * checkForUpdates fetches the latest config and the operator together, saves the config and copies
 * the operator's bounding box into it, then reinitialises the base application. All JSON goes
 * through the one shared Moshi instance.
 */
package com.fensanix.config.api.repository

import android.content.Context
import com.fensanix.api.ApiResponse
import com.fensanix.api.helper.OperatorApiService
import com.fensanix.api.model.Operator
import com.fensanix.config.api.Config
import com.fensanix.config.api.ConfigBoundingBox
import com.fensanix.config.api.ConfigExperiment
import com.fensanix.config.api.ConfigString
import com.fensanix.config.api.helper.ConfigApiService
import com.fensanix.framework.di.HalApi
import com.fensanix.framework.getBaseApplication
import com.fensanix.framework.util.serialiser.ArrayListJsonAdapter
import com.fensanix.framework.util.serialiser.ConfigExperimentJsonAdapter
import com.fensanix.framework.util.serialiser.ConfigStringJsonAdapter
import com.fensanix.framework.util.serialiser.LocalDateSerializer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import net.callumtaylor.geojson.GeoMoshi
import okio.Okio
import org.joda.time.LocalDate

@Singleton
class ConfigRepository @Inject constructor(
    val context: Context,
    @HalApi val operatorApi: OperatorApiService,
    @HalApi val networkApi: ConfigApiService
) {
    private var _config: Config? = null
    private var _default: Config? = null
    /**
     * Starting at 0 means the first checkForUpdates call always fetches.
     */
    private var lastChecked = 0L
    private val refreshTimeout = TimeUnit.HOURS.toMillis(2)

    companion object {
        // Moshi tries adapters in the order they were added, so KotlinJsonAdapterFactory, added
        // last, only handles types the custom adapters do not.
        val moshi: Moshi by lazy {
            Moshi.Builder().apply {
                GeoMoshi.registerAdapters(this)
                add(LocalDate::class.java, LocalDateSerializer())
                add(ConfigString::class.java, ConfigStringJsonAdapter())
                add(ConfigExperiment::class.java, ConfigExperimentJsonAdapter())
                add(ArrayListJsonAdapter.FACTORY)
                add(KotlinJsonAdapterFactory())
            }.build()
        }
    }

    /**
     * Write-once: a second assignment throws, and reading before any assignment throws.
     */
    var default: Config
        get() { return _default ?: throw IllegalStateException("No default config has been loaded!") }
        set(value) {
            _default?.let { throw IllegalStateException("Default config has already been set!") }
            _default = value
        }

    var config: Config
        get() = _config ?: default
        set(value) { _config = value }


    fun loadDefaults(stream: InputStream) {
        // If parsing returns null, the default stays unset.
        loadConfig(stream)?.let {
            default = it
        }
    }

    /**
     * For example, version 3 reads "config-3.json".
     */
    fun load(folder: File, version: Int = -1) {
        // A version of -1 reads the current "config.json" rather than a versioned copy
        val suffix = if (version == -1) "" else "-$version"

        val f = File(folder, "config$suffix.json")
        if (f.exists()) {
            try {
                FileInputStream(f).use { loadConfig(it) }?.let {
                    // Only a strictly higher version replaces the active config, so an equal
                    // version is ignored.
                    if (it.version > config.version) config = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun save(folder: File, newConfig: Config, set: Boolean = false) {
        // Example: if the active version is 5 and the new one is 5, nothing is written and set has
        // no effect.
        if (this.config.version < newConfig.version) {
            val json = moshi.adapter(Config::class.java).toJson(newConfig)

            // "config.json" is what load reads by default, and the versioned copy is what
            // load(folder, version) reads.
            File(folder, "config.json").writeText(json)
            File(folder, "config-${newConfig.version}.json").writeText(json)

            if (set) this.config = newConfig
        }
    }

    fun loadConfig(stream: InputStream) : Config? {
        return moshi.adapter(Config::class.java).fromJson(Okio.buffer(Okio.source(stream)))
    }

    suspend fun checkForUpdates() {
        if (System.currentTimeMillis() - lastChecked > refreshTimeout) {
            val result = withContext(Dispatchers.IO) {
                val configCall = async { networkApi.getLatestConfig() }
                val operatorCall = async { operatorApi.getOperator() }

                // The results come back in argument order, so index 0 is the config and index 1
                // the operator. If either call throws, lastChecked is not updated.
                val result = awaitAll(configCall, operatorCall)
                lastChecked = System.currentTimeMillis()

                val configApiResponse = result[0]
                val operatorApiResponse = result[1]

                if (configApiResponse is ApiResponse.Success<*>) {

                    // Passing true makes it active only if it is newer; otherwise the older active
                    // config stays in place.
                    save(context.filesDir, configApiResponse.data as Config, true)

                    if (operatorApiResponse is ApiResponse.Success<*>) {
                        val operator = operatorApiResponse.data as Operator
                        // This changes the in-memory config after save has written its JSON, so
                        // the saved files do not hold this bounding box.
                        config.boundingBox = operator.boundingBox.let { boundingBox ->
                            ConfigBoundingBox(
                                boundingBox.left,
                                boundingBox.top,
                                boundingBox.right,
                                boundingBox.bottom
                            )
                        }
                    }

                    return@withContext true
                }

                // lastChecked is already updated, so a failed config response is not retried for
                // two hours.
                return@withContext false
            }
            if (result) {
                withContext(Dispatchers.Default) {
                    getBaseApplication(context).apply {
                        initComponents()
                        setup()
                    }
                }
            }
        }
    }

}
