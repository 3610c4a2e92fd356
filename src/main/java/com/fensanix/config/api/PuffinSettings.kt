/*
 * Holds a nullable heartbeat under the JSON key "heartbeat", which defaults to 259200 when the key
 * is omitted.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PuffinSettings(
    @field:Json(name = "heartbeat") var heartbeat: Int? = 259200
)
