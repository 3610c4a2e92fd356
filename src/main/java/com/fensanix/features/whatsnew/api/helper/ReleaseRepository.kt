/*
 * Singleton over ReleaseApiService. getReleaseNotes passes the network call straight through and
 * returns its ApiResponse unchanged. process then filters and orders an already fetched list in
 * memory, with no network work.
 */
package com.fensanix.features.whatsnew.api.helper

import com.fensanix.features.whatsnew.api.PassengerRelease
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReleaseRepository @Inject constructor(private val service: ReleaseApiService) {

    suspend fun getReleaseNotes() = service.getReleaseNotes()

    /**
     * The releases of the app named [appName], newest first.
     */
    fun process(appName: String, releases: List<PassengerRelease>): List<PassengerRelease> =
        releases.filter { appName in it.apps }.sortedByDescending { it.date }
}
