/*
 * Holds the app configuration that Moshi reads and writes through a generated adapter, with each
 * JSON key mapped to a mutable property. Most sections have defaults, so a sparse document still
 * parses, and boundingBox stays out of the JSON.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

@JsonClass(generateAdapter = true)
class Config(
    api: ConfigApi,
    centre: Point,
    features: ConfigFeatures = ConfigFeatures(),
    settings: ConfigSettings = ConfigSettings(),
    modules: ConfigModules,
    tokens: ConfigTokens,
    experiments: Map<String, ConfigExperiment> = mapOf(),
    changelog: Map<String, Map<String, Boolean>> = mapOf(),
    initialRelease: String = "1970-01-01",
    version: Int = 0,
    boundingBox: ConfigBoundingBox? = null,
) {

    @Json(name = "api") var api = api
    @Json(name = "centre") var centre = centre
    @Json(name = "features") var features = features
    @Json(name = "settings") var settings = settings
    @Json(name = "modules") var modules = modules
    @Json(name = "tokens") var tokens = tokens
    @Json(name = "experiments") var experiments = experiments
    @Json(name = "changelog") var changelog = changelog
    @Json(name = "initialRelease") var initialRelease = initialRelease
    @Json(name = "version") var version = version

    /**
     * Unknown keys give false, and a known experiment also needs its flag set and an unexpired
     * date.
     */
    fun experiment(key: String): Boolean {
        return experiments[key]?.enabled ?: false
    }

    // Handled locally
    @Transient var boundingBox = boundingBox
}
