/*
 * Keeps map screen state in a private SharedPreferences file: three boolean toggles, a center
 * point and four bounding-box edges. Coordinates are stored as strings from Double.toString and
 * parsed back on read. Their getters throw IllegalStateException when a value is missing, so
 * callers check areCenterCoordinatesRecorded or areCoordinatesRecorded first. Setters use apply(),
 * which updates the in-memory value at once and writes to disk asynchronously.
 */
package com.fensanix.api.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapPreferences @Inject constructor(val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "com.wearebase.moose.mooseui.map_preferences", Context.MODE_PRIVATE
    )

    var isBannerZoomCollapsed: Boolean
        get() = preferences.getBoolean(BANNER_ZOOM_COLLAPSED, false)
        set(isCollapsed) {
            preferences.edit().putBoolean(BANNER_ZOOM_COLLAPSED, isCollapsed).apply()
        }

    var isLiveBusesEnabled: Boolean
        get() = preferences.getBoolean(LIVE_BUSES, false)
        set(enabled) {
            preferences.edit().putBoolean(LIVE_BUSES, enabled).apply()
        }

    /**
     * Bike share defaults to true when never set, while the other two toggles default to false.
     */
    var isBikeShareEnabled: Boolean
        get() = preferences.getBoolean(BIKE_SHARE, true)
        set(enabled) {
            preferences.edit().putBoolean(BIKE_SHARE, enabled).apply()
        }

    val areCenterCoordinatesRecorded: Boolean
        get() {
            val centerLatitude = preferences.getString(CENTER_LAT, "")
            val centerLongitude = preferences.getString(CENTER_LNG, "")
            return !centerLatitude.isNullOrEmpty() && !centerLongitude.isNullOrEmpty()
        }

    var center: LatLng
        get() {
            val latitude = preferences.getString(CENTER_LAT, "")
            val longitude = preferences.getString(CENTER_LNG, "")
            return if (!latitude.isNullOrBlank() && !longitude.isNullOrBlank()) LatLng(
                latitude.toDouble(),
                longitude.toDouble()
            ) else {
                throw IllegalStateException("Center location does not exists")
            }
        }
        set(center) {
            // Both halves go through one editor and one apply, so they are saved together; for
            // example, LatLng(51.5, -0.12) stores "51.5" and "-0.12".
            with(preferences.edit()) {
                putString(CENTER_LAT, center.latitude.toString())
                putString(CENTER_LNG, center.longitude.toString())
                apply()
            }
        }

    /**
     * Returns true only when all four edges are stored and non-empty; a partial set, such as only
     * top and left, gives false.
     */
    val areCoordinatesRecorded: Boolean
        get() {
            val top = preferences.getString(TOP, "")
            val left = preferences.getString(LEFT, "")
            val right = preferences.getString(RIGHT, "")
            val bottom = preferences.getString(BOTTOM, "")
            return !top.isNullOrEmpty() && !left.isNullOrEmpty() &&
                !bottom.isNullOrEmpty() && !right.isNullOrEmpty()
        }

    var top: Double
        get() {
            preferences.getString(TOP, "")?.toDoubleOrNull()?.let {
                return it
            } ?: throw IllegalStateException("top coordinate does not exists")
        }
        set(top) {
            preferences.edit().putString(TOP, top.toString()).apply()
        }

    var left: Double
        get() {
            preferences.getString(LEFT, "")?.toDoubleOrNull()?.let {
                return it
            } ?: throw IllegalStateException("left coordinate does not exists")
        }
        set(left) {
            preferences.edit().putString(LEFT, left.toString()).apply()
        }

    var right: Double
        get() {
            preferences.getString(RIGHT, "")?.toDoubleOrNull()?.let {
                return it
            } ?: throw IllegalStateException("right coordinate does not exists")
        }
        set(right) {
            preferences.edit().putString(RIGHT, right.toString()).apply()
        }

    var bottom: Double
        get() {
            preferences.getString(BOTTOM, "")?.toDoubleOrNull()?.let {
                return it
            } ?: throw IllegalStateException("bottom coordinate does not exists")
        }
        set(bottom) {
            preferences.edit().putString(BOTTOM, bottom.toString()).apply()
        }

    /**
     * These strings are the stored keys; changing one, for example BIKE_SHARE's "BIKE_SHARING",
     * leaves values already saved under the old key unread.
     */
    companion object {
        private const val BANNER_ZOOM_COLLAPSED = "BANNER_ZOOM_COLLAPSED"
        private const val BIKE_SHARE = "BIKE_SHARING"
        private const val LIVE_BUSES = "LIVE_BUSES"
        private const val TOP = "TOP"
        private const val LEFT = "LEFT"
        private const val RIGHT = "RIGHT"
        private const val BOTTOM = "BOTTOM"
        private const val CENTER_LNG = "CENTER_LNG"
        private const val CENTER_LAT = "CENTER_LAT"
    }
}
