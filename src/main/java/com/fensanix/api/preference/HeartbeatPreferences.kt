/*
 * Persists two app-wide values in a private SharedPreferences file: the last refresh time, stored
 * as epoch milliseconds, and a flag telling whether the database was cleared.
 */
package com.fensanix.api.preference

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class HeartbeatPreferences @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences(
        "com.fensanix.heartbeat_preferences", Context.MODE_PRIVATE
    )

    /**
     * When the data was last refreshed; null before any refresh.
     */
    val lastRefreshDate: DateTime?
        get() = if (preferences.contains(LAST_REFRESH)) DateTime(preferences.getLong(LAST_REFRESH, 0)) else null

    /**
     * apply makes the value visible to readers at once and writes to disk in the background; any
     * stored value, even 0, makes lastRefreshDate non-null.
     */
    fun recordRefreshDate(date: DateTime) {
        preferences.edit().putLong(LAST_REFRESH, date.millis).apply()
    }

    fun setDatabaseCleared(cleared: Boolean) {
        preferences.edit().putBoolean(DATABASE_CLEARED, cleared).apply()
    }

    /**
     * False until setDatabaseCleared has been called.
     */
    fun wasDatabaseCleared(): Boolean = preferences.getBoolean(DATABASE_CLEARED, false)

    companion object {
        private const val LAST_REFRESH = "LAST_REFRESH"
        private const val DATABASE_CLEARED = "DATABASE_CLEARED"
    }
}
