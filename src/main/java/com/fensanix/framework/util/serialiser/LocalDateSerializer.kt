/*
 * Converts a Joda LocalDate to and from its ISO text through parse and toString; a JSON null fails
 * on read and is written as null.
 */
package com.fensanix.framework.util.serialiser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.LocalDate

/**
 * Reads and writes a LocalDate as "yyyy-MM-dd".
 */
class LocalDateSerializer : JsonAdapter<LocalDate>() {
    override fun fromJson(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.toString())
    }
}
