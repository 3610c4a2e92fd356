/*
 * Reads any JSON object into a new MooseSettings and discards every member, since the class has no
 * properties. Writes an empty JSON object.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MooseSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<MooseSettings>() {
    /**
     * With an empty option table, selectName can only return -1, so every member name falls into
     * the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MooseSettings").append(')') }

    public override fun fromJson(reader: JsonReader): MooseSettings {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, even when the
                    // value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh instance is returned whatever the input held.
        return MooseSettings()
    }

    public override fun toJson(writer: JsonWriter, value_: MooseSettings?) {
        // Null must be handled by wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
