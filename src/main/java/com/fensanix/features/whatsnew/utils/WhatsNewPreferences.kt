/*
 * Keeps one date in a private preferences file as LocalDate's ISO string. setLastReleaseSeen
 * writes it and lastReleaseSeen parses it back.
 */
package com.fensanix.features.whatsnew.utils

import android.content.Context
import com.fensanix.BuildConfig
import org.joda.time.LocalDate

class WhatsNewPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(
        "com.fensanix.whatsnew_preferences", Context.MODE_PRIVATE
    )

    /**
     * The date of the newest release seen; the app's initial release before any was.
     */
    fun lastReleaseSeen(): LocalDate =
        LocalDate.parse(preferences.getString(LAST_RELEASE_SEEN, null) ?: BuildConfig.initialRelease)

    fun setLastReleaseSeen(date: LocalDate) {
        // apply() updates memory at once and writes to disk later, so a read that follows sees the
        // new date.
        preferences.edit().putString(LAST_RELEASE_SEEN, date.toString()).apply()
    }

    companion object {
        private const val LAST_RELEASE_SEEN = "LAST_RELEASE_SEEN"
    }
}
