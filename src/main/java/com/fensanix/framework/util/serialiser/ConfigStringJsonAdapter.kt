/*
 * Maps a ConfigString to its bare JSON string and back; reading a JSON null fails in nextString,
 * and writing a null value emits JSON null.
 */
package com.fensanix.framework.util.serialiser

import com.fensanix.config.api.ConfigString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A ConfigString is a plain JSON string.
 */
class ConfigStringJsonAdapter : JsonAdapter<ConfigString>() {
    override fun fromJson(reader: JsonReader): ConfigString = ConfigString(reader.nextString())

    override fun toJson(writer: JsonWriter, value: ConfigString?) {
        writer.value(value?.value)
    }
}
