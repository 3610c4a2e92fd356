/*
 * Holds boolean feature switches parsed from JSON and exposes them as a name-to-value map. Moshi
 * reads each JSON key into the property with the same name, and map() reads those values back by
 * reflection.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.reflect.full.declaredMemberProperties

/**
 * The generated adapter applies the constructor defaults, so a key missing from the JSON reads as
 * false.
 */
@JsonClass(generateAdapter = true)
data class ConfigFeatures(
    @Json(name = "exploreLiveBuses")
    var exploreLiveBuses: Boolean = false,

    @Json(name = "exploreBikeShare")
    var exploreBikeShare: Boolean = false,

    @Json(name = "googlePay")
    var googlePay: Boolean = false,

    @Json(name = "operatorNames")
    var operatorNames: Boolean = false,

    @Json(name = "sellerNames")
    var sellerNames: Boolean = false,

    @Json(name = "passengerDisruptions")
    var passengerDisruptions: Boolean = false,

    @Json(name = "timetableAllSwitch")
    var timetableAllSwitch: Boolean = false,

    @Json(name = "rewards")
    var rewards: Boolean = false,

    @Json(name = "decommissioned")
    var decommissioned: Boolean = false,

    @Json(name = "discountCodes")
    var discountCodes: Boolean = false,

    @Json(name = "ticketingLocationSort")
    var ticketingLocationSort: Boolean = false,

    @Json(name = "contactless")
    var contactless: Boolean = false,

    @Json(name = "subscriptions")
    var subscriptions: Boolean = false,

    @Json(name = "exploreStopOverview")
    var exploreStopOverview: Boolean = false,

    @Json(name = "exploreBikeShareOverview")
    var exploreBikeShareOverview: Boolean = false,

    @Json(name = "linesList")
    var linesList: Boolean = false,

    @Json(name = "servicesList")
    var servicesList: Boolean = false
) {
    // Maps each declared feature property name to its current flag value.
    fun map(): HashMap<String, Boolean> {
        // HashMap iteration order is unspecified, so callers should look flags up by name.
        val map = hashMapOf<String, Boolean>()
        // Only properties declared in this class are listed, so a new flag is included
        // automatically, with its Kotlin name as the key.
        ConfigFeatures::class.declaredMemberProperties.forEach {
            val name = it.name
            // The cast requires every declared property to be Boolean; adding any other type would
            // throw here.
            val value = (it.get(this) ?: false) as Boolean
            map[name] = value
        }
        return map
    }
}
