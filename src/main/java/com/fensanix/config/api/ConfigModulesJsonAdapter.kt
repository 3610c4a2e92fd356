/*
 * Converts ConfigModules to and from a JSON object with four required boolean members. fromJson
 * matches each member name against a fixed option table and reads every recognised value through
 * one shared Boolean adapter. It skips unknown names, then builds the object only if all four were
 * seen. toJson writes the four members in a fixed order.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigModulesJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigModules>() {
    /**
     * The index of each name here is the case number in fromJson's when, so reordering this list
     * would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events", "moose", "puffin",
        "user")

    /**
     * One Boolean adapter is reused for all four fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "events")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ConfigModules").append(')') }

    public override fun fromJson(reader: JsonReader): ConfigModules {
        var events: Boolean? = null
        var moose: Boolean? = null
        var puffin: Boolean? = null
        var user: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null throws here, so a null is never read as false. If
                // a key appears twice, the later value overwrites the earlier one.
                0 -> events = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "events", reader)
                1 -> moose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moose",
                        "moose", reader)
                2 -> puffin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puffin",
                        "puffin", reader)
                3 -> user = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order. For example, {"events":true} reads events
        // and then throws for moose.
        return ConfigModules(
            events = events ?: throw Util.missingProperty("events", "events", reader),
            moose = moose ?: throw Util.missingProperty("moose", "moose", reader),
            puffin = puffin ?: throw Util.missingProperty("puffin", "puffin", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigModules?) {
        // A null value is rejected because the writer has no null form for this type here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        booleanAdapter.toJson(writer, value_.events)
        writer.name("moose")
        booleanAdapter.toJson(writer, value_.moose)
        writer.name("puffin")
        booleanAdapter.toJson(writer, value_.puffin)
        writer.name("user")
        booleanAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
