/*
 * Converts between a JSON array and an ArrayList<T>, handing each element to the adapter for T in
 * order. FACTORY matches only unannotated types whose raw class is ArrayList and returns the
 * adapter wrapped in nullSafe, so a JSON null reads as null instead of reaching beginArray.
 */
package com.fensanix.framework.util.serialiser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Moshi reads a JSON array into a List, Set or Collection, but not into an ArrayList: FACTORY
 * serves ArrayList<T> with this adapter.
 */
class ArrayListJsonAdapter<T>(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<ArrayList<T>>() {

    override fun fromJson(reader: JsonReader): ArrayList<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            // The element adapter is obtained for Any, so this cast is unchecked, and a null
            // element goes into the list as null.
            @Suppress("UNCHECKED_CAST")
            list.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: ArrayList<T>?) {
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }

    companion object {
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) {
                null
            } else {
                // For ArrayList<PassengerRelease> this yields PassengerRelease.
                val elementType = Types.collectionElementType(type, Collection::class.java)
                ArrayListJsonAdapter(moshi.adapter<Any>(elementType)).nullSafe()
            }
        }
    }
}
