/*
 * Turns the age of the last recorded heartbeat into a HeartbeatState that callers can observe.
 * recordHeartbeat stores the time, resets the database-cleared flag and restarts the loop behind
 * heartbeatState. That loop recomputes the state once a minute and is shared eagerly in appScope.
 * calculateHeartbeatState can itself set the database-cleared flag once the heartbeat expires.
 */
package com.fensanix.api.repository

import com.fensanix.api.preference.HeartbeatPreferences
import com.fensanix.framework.frameworkComponent
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Seconds

@Singleton
class HeartbeatRepository @Inject constructor(val prefs: HeartbeatPreferences, @SharedAppScope val appScope: CoroutineScope) {

    /**
     * Hidden means no refresh date is stored, Disabled holds the time of evaluation, and Warning
     * and Beat hold the stored refresh date.
     */
    sealed class HeartbeatState {
        object Hidden : HeartbeatState()
        class Disabled(val refreshedTime: DateTime) : HeartbeatState()
        class Warning(val lastRefreshed: DateTime) : HeartbeatState()
        class Beat(val lastRefreshed: DateTime) : HeartbeatState()
    }

    /**
     * Holds the time of the latest restart, and because the state is shared eagerly the loop
     * starts from the initial 0 as soon as the repository exists.
     */
    private val _trigger = MutableStateFlow(0L)

    // Each trigger restarts a periodic re-evaluation of the heartbeat state
    val heartbeatState: Flow<HeartbeatState> = _trigger.flatMapLatest {
        flow {
            while (true) {
                emit(calculateHeartbeatState())
                delay(REFRESH_TIMEOUT)
            }
        }
    }.stateIn(appScope, SharingStarted.Eagerly, HeartbeatState.Hidden)

    fun restartHeartbeat() {
        appScope.launch {
            // A StateFlow drops a value equal to its current one, so two restarts in the same
            // millisecond start only one new loop.
            _trigger.emit(System.currentTimeMillis())
        }
    }

    fun recordHeartbeat(record: DateTime = DateTime()) {
        prefs.recordRefreshDate(record)
        prefs.setDatabaseCleared(false)
        restartHeartbeat()
    }

    fun hasClockSetBack(now: DateTime = DateTime.now()): Boolean {
        // False when no refresh date is stored, and only a current time strictly before the stored
        // date counts.
        return prefs.lastRefreshDate?.let { now.isBefore(DateTime(it)) } ?: false
    }

    fun warnUser(): Boolean {
        return hasItBeenMoreThan(MAXIMUM_SECONDS_BEFORE_WARNING)
    }

    fun disableTravel(): Boolean {
        return hasItBeenMoreThan(MAXIMUM_SECONDS_BEFORE_REFRESH)
    }

    private fun hasItBeenMoreThan(maxSeconds: Int): Boolean {
        val refreshDate = prefs.lastRefreshDate ?: return false
        val now = DateTime.now()
        val time = Seconds.secondsBetween(DateTime(refreshDate), now)

        // Inclusive, so with a warning limit of 600 a refresh exactly 600 seconds ago already
        // warns, while a clock set back gives a negative count and false.
        return time.seconds >= maxSeconds
    }

    fun calculateHeartbeatState(): HeartbeatState {
        val refresh = prefs.lastRefreshDate ?: return HeartbeatState.Hidden
        return when {
            // Disable is checked before warn, so with a 3 day limit a refresh 4 days ago gives
            // Disabled, 15 minutes ago gives Warning and 5 minutes ago gives Beat.
            disableTravel() || hasClockSetBack() -> {
                if(!prefs.wasDatabaseCleared()) {
                    // Heartbeat expired or the clock was set back, flag the database as cleared
                    prefs.setDatabaseCleared(true)
                }
                HeartbeatState.Disabled(DateTime.now())
            }
            warnUser() -> HeartbeatState.Warning(refresh)
            else -> HeartbeatState.Beat(refresh)
        }
    }

    companion object {
        const val MAXIMUM_HEARTBEAT = 3 * 60 * 60 * 24 // 3 days
        const val MAXIMUM_SECONDS_BEFORE_WARNING = 60 * 10 // 10 minutes
        val MAXIMUM_SECONDS_BEFORE_REFRESH: Int get() {
            val configValue = frameworkComponent().config().settings.puffin.heartbeat
            // Seconds clamped to 40..MAXIMUM_HEARTBEAT (3 days). A null config gives the maximum,
            // 10 gives 40 and 500000 gives the maximum. It is read on every access, so config
            // changes apply at the next evaluation.
            return (configValue ?: MAXIMUM_HEARTBEAT).coerceAtLeast(40).coerceAtMost(MAXIMUM_HEARTBEAT)
        }

        const val REFRESH_TIMEOUT = 60000L //ms = 1 minute
    }
}
