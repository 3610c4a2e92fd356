/*
 * Holds four module flags that the Config adapter reads from "modules", and can turn them into a
 * map by reflection.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.reflect.full.declaredMemberProperties

@JsonClass(generateAdapter = true)
data class ConfigModules(
    @Json(name = "events")
    var events: Boolean,
    @Json(name = "moose")
    var moose: Boolean,
    @Json(name = "puffin")
    var puffin: Boolean,
    @Json(name = "user")
    var user: Boolean) {

    fun map(): HashMap<String, Boolean> {
        val map = HashMap<String, Boolean>()

        // Keys are Kotlin property names, not @Json names, and a null read becomes false.
        for (property in ConfigModules::class.declaredMemberProperties) {
            val key = property.name
            val value = property.get(this) ?: false
            map[key] = value as Boolean
        }
        return map
    }
}
