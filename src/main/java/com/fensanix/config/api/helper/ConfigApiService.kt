/*
 * Fetches the latest Config from config.json under its Retrofit's base URL.
 */
package com.fensanix.config.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.config.api.Config
import retrofit2.http.GET

interface ConfigApiService {
    @GET("config.json")
    suspend fun getLatestConfig(): ApiResponse<Config>
}
