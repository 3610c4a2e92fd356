/*
 * Fetches the operator description from operator.json under its Retrofit's base URL.
 */
package com.fensanix.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.model.Operator
import retrofit2.http.GET

interface OperatorApiService {
    @GET("operator.json")
    suspend fun getOperator(): ApiResponse<Operator>
}
