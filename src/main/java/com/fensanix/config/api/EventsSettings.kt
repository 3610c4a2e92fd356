/*
 * A settings class with no properties, so its JSON form is an empty object.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventsSettings
