/*
 * Converts ConfigSettings to and from JSON, handing each of the four sections to its own adapter.
 * While reading, fromJson clears one bit in a mask for every section key it sees. When all four
 * were read, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection and passes the mask, so absent sections take their class defaults.
 * That reflective constructor is looked up once and cached in a volatile field shared across
 * calls.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfigSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "moose", "puffin",
        "user")

    private val eventsSettingsAdapter: JsonAdapter<EventsSettings> =
            moshi.adapter(EventsSettings::class.java, emptySet(), "events")

    private val mooseSettingsAdapter: JsonAdapter<MooseSettings> =
            moshi.adapter(MooseSettings::class.java, emptySet(), "moose")

    private val puffinSettingsAdapter: JsonAdapter<PuffinSettings> =
            moshi.adapter(PuffinSettings::class.java, emptySet(), "puffin")

    private val userSettingsAdapter: JsonAdapter<UserSettings> =
            moshi.adapter(UserSettings::class.java, emptySet(), "user")

    /**
     * The field is volatile so that a constructor stored by one thread is visible to others.
     * Concurrent first calls may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigSettings>? = null

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConfigSettings").append(')') }

    public override fun fromJson(reader: JsonReader): ConfigSettings {
        var events: EventsSettings? = null
        var moose: MooseSettings? = null
        var puffin: PuffinSettings? = null
        var user: UserSettings? = null
        // Starts with all bits set. Bit 0 stands for events, bit 1 for moose, bit 2 for puffin and
        // bit 3 for user. A bit still set when the constructor runs means that parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = eventsSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "events", "events", reader)
                    // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe. Each of the other cases
                    // clears its own bit the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    moose = mooseSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "moose", "moose", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    puffin = puffinSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "puffin", "puffin", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    user = userSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                            "user", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits leaves 0xfffffff0. For example, if only events and user were
        // read, the mask is 0xfffffff6, so the defaults path fills in moose and puffin.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigSettings(
                events = events!!,
                moose = moose!!,
                puffin = puffin!!,
                user = user!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ConfigSettings> = this.constructorRef ?:
                    ConfigSettings::class.java.getDeclaredConstructor(EventsSettings::class.java,
                    MooseSettings::class.java, PuffinSettings::class.java, UserSettings::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Sections that were absent are passed as null. The set mask bits make the constructor
            // replace them with defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                events,
                moose,
                puffin,
                user,
                mask0,
                null
            )
        }
    }

    /**
     * All four sections are always written, even when they hold default values, so output never
     * relies on the reader's defaults.
     */
    public override fun toJson(writer: JsonWriter, value_: ConfigSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsSettingsAdapter.toJson(writer, value_.events)
        writer.name("moose")
        mooseSettingsAdapter.toJson(writer, value_.moose)
        writer.name("puffin")
        puffinSettingsAdapter.toJson(writer, value_.puffin)
        writer.name("user")
        userSettingsAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
