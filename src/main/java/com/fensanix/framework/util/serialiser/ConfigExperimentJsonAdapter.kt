/*
 * Reads and writes a ConfigExperiment as a JSON object by hand. fromJson starts from a default
 * ConfigExperiment and sets only the fields whose keys appear, skipping unknown keys; toJson
 * writes enabled every time and expires only when it is set, as a yyyy-MM-dd string.
 */
package com.fensanix.framework.util.serialiser

import com.fensanix.config.api.ConfigExperiment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.LocalDate

/**
 * An experiment is {"enabled": true, "expires": "yyyy-MM-dd"}; without "expires" it never expires.
 */
class ConfigExperimentJsonAdapter : JsonAdapter<ConfigExperiment>() {
    /**
     * Indexes 0 and 1 below follow this order; reordering the names would swap which field each
     * key sets.
     */
    private val options = JsonReader.Options.of("enabled", "expires")

    override fun fromJson(reader: JsonReader): ConfigExperiment {
        val experiment = ConfigExperiment()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> experiment._enabled = reader.nextBoolean()
                // A malformed date makes LocalDate.parse throw, which fails the whole read.
                1 -> experiment.expires = LocalDate.parse(reader.nextString())
                else -> {
                    // selectName did not consume an unmatched name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return experiment
    }

    override fun toJson(writer: JsonWriter, value: ConfigExperiment?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject().name("enabled").value(value._enabled)
        value.expires?.let { writer.name("expires").value(it.toString()) }
        writer.endObject()
    }
}
