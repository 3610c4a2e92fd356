// Stand-in for the GeoJSON library, which no registry serves: Moshi's adapter for a GeoJSON Point.
package net.callumtaylor.geojson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

object GeoMoshi {
    @JvmStatic
    fun registerAdapters(builder: Moshi.Builder): Moshi.Builder = builder.add(Point::class.java, PointJsonAdapter())
}

private class PointJsonAdapter : JsonAdapter<Point>() {
    override fun fromJson(reader: JsonReader): Point {
        val coordinates = mutableListOf<Double>()
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "coordinates") {
                reader.beginArray()
                while (reader.hasNext()) coordinates.add(reader.nextDouble())
                reader.endArray()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        if (coordinates.size < 2) throw JsonDataException("A Point needs [longitude, latitude] at ${reader.path}")
        return Point(coordinates[0], coordinates[1])
    }

    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value("Point")
        writer.name("coordinates").beginArray().value(value.longitude).value(value.latitude).endArray()
        writer.endObject()
    }
}
