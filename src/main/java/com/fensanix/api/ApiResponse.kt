package com.fensanix.api

/**
 * What an API call returned: its body, or why there is none. The Retrofit services return it,
 * so that a failed call is a value and never a throw.
 */
sealed class ApiResponse<out T> {
    class Success<T>(val data: T) : ApiResponse<T>()
    class Failure(val error: Throwable) : ApiResponse<Nothing>()
}
