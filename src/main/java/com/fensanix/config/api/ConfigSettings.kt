/*
 * Holds four settings sections, each defaulting to a fresh instance. Moshi's generated adapter
 * maps each section to its JSON key, so any key may be omitted.
 */
package com.fensanix.config.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSettings(
    @field:Json(name = "events") var events: EventsSettings = EventsSettings(),
    @field:Json(name = "moose") var moose: MooseSettings = MooseSettings(),
    @field:Json(name = "puffin") var puffin: PuffinSettings = PuffinSettings(),
    @field:Json(name = "user") var user: UserSettings = UserSettings()
)
