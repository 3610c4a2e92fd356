/*
 * Retrofit service with a suspending GET of releases.json, resolved against the base URL and
 * returned as an ApiResponse.
 */
package com.fensanix.features.whatsnew.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.features.whatsnew.api.PassengerRelease
import retrofit2.http.GET

interface ReleaseApiService {
    @GET("releases.json")
    suspend fun getReleaseNotes(): ApiResponse<ArrayList<PassengerRelease>>
}
