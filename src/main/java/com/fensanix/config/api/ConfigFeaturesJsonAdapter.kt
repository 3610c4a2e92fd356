/*
 * Converts ConfigFeatures to and from a JSON object of seventeen boolean flags using Moshi. In
 * fromJson, each name is matched by index against options, and its value is read through the one
 * shared booleanAdapter. A bit mask records which flags were present. If all were present, the
 * result comes from the primary constructor; otherwise a reflected defaults constructor is called
 * with the mask. toJson writes every flag in a fixed order. constructorRef keeps the reflected
 * constructor between calls, so the lookup happens at most once per thread race.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ConfigFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigFeatures>() {
  /**
   * The position of each name here must match its when branch in fromJson and its mask bit: the
   * name at index i clears bit 1 shl i. Reordering this list means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exploreLiveBuses", "exploreBikeShare",
      "googlePay", "operatorNames", "sellerNames", "passengerDisruptions", "timetableAllSwitch",
      "rewards", "decommissioned", "discountCodes", "ticketingLocationSort", "contactless",
      "subscriptions", "exploreStopOverview", "exploreBikeShareOverview", "linesList", "servicesList")

  /**
   * One adapter is reused for every property because all seventeen share the type Boolean and have
   * no qualifier annotations (the empty set).
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "exploreLiveBuses")

  /**
   * Volatile makes a constructor stored by one thread visible to others. If two threads miss the
   * cache together, each looks up and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigFeatures>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"ConfigFeatures"})"

  /**
   * The locals start at false only so each one has a value. When a key is absent, its mask bit
   * stays set, and the defaults constructor then uses the declared default instead of this false.
   */
  public override fun fromJson(reader: JsonReader): ConfigFeatures {
    var exploreLiveBuses: Boolean? = false
    var exploreBikeShare: Boolean? = false
    var googlePay: Boolean? = false
    var operatorNames: Boolean? = false
    var sellerNames: Boolean? = false
    var passengerDisruptions: Boolean? = false
    var timetableAllSwitch: Boolean? = false
    var rewards: Boolean? = false
    var decommissioned: Boolean? = false
    var discountCodes: Boolean? = false
    var ticketingLocationSort: Boolean? = false
    var contactless: Boolean? = false
    var subscriptions: Boolean? = false
    var exploreStopOverview: Boolean? = false
    var exploreBikeShareOverview: Boolean? = false
    var linesList: Boolean? = false
    var servicesList: Boolean? = false
    // Each property read clears its bit; a fully cleared low range means every property was present.
    var mask0 = -1
    // Any token other than an object start makes beginObject throw, so arrays or bare values are
    // rejected before any flag is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a name not in the
      // list.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to a default. Only a missing key
          // gets the default. A repeated key overwrites the earlier value, and its bit is simply
          // cleared again.
          exploreLiveBuses = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exploreLiveBuses", "exploreLiveBuses", reader)
          // Bit 0 belongs to option index 0. Each later branch clears the next power of two, up to
          // 65536 for index 16.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          exploreBikeShare = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exploreBikeShare", "exploreBikeShare", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          googlePay = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("googlePay", "googlePay", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          operatorNames = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("operatorNames", "operatorNames", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          sellerNames = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sellerNames", "sellerNames", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          passengerDisruptions = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("passengerDisruptions", "passengerDisruptions", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          timetableAllSwitch = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timetableAllSwitch", "timetableAllSwitch", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          rewards = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rewards", "rewards", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          decommissioned = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("decommissioned", "decommissioned", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          discountCodes = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discountCodes", "discountCodes", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          ticketingLocationSort = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ticketingLocationSort", "ticketingLocationSort", reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          contactless = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactless", "contactless", reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          subscriptions = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscriptions", "subscriptions", reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          exploreStopOverview = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exploreStopOverview", "exploreStopOverview", reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          exploreBikeShareOverview = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exploreBikeShareOverview", "exploreBikeShareOverview", reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          linesList = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("linesList", "linesList", reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          servicesList = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("servicesList", "servicesList", reader)
          mask0 = mask0 and 65536.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // properties never stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. Only then is the reader positioned after this object
    // for an enclosing adapter.
    reader.endObject()
    // -131072 is -1 with its low seventeen bits cleared, which happens only when every flag was
    // read. If only googlePay is missing, bit 2 stays set and the mask is -131068, so the else
    // branch runs.
    return if (mask0 == -131072) {
      // All seventeen values came from the JSON here, so no default is needed and the ordinary
      // constructor is called without reflection.
      ConfigFeatures(
          exploreLiveBuses = exploreLiveBuses!!,
          exploreBikeShare = exploreBikeShare!!,
          googlePay = googlePay!!,
          operatorNames = operatorNames!!,
          sellerNames = sellerNames!!,
          passengerDisruptions = passengerDisruptions!!,
          timetableAllSwitch = timetableAllSwitch!!,
          rewards = rewards!!,
          decommissioned = decommissioned!!,
          discountCodes = discountCodes!!,
          ticketingLocationSort = ticketingLocationSort!!,
          contactless = contactless!!,
          subscriptions = subscriptions!!,
          exploreStopOverview = exploreStopOverview!!,
          exploreBikeShareOverview = exploreBikeShareOverview!!,
          linesList = linesList!!,
          servicesList = servicesList!!
      )
    } else {
      // Some properties were absent; let the synthetic defaults constructor fill them in.
      val localConstructor: Constructor<ConfigFeatures> = this.constructorRef
          ?: ConfigFeatures::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Storing the constructor means later partial objects skip the getDeclaredConstructor
            // lookup.
            this.constructorRef = it
          }
      // Arguments go in declaration order: seventeen booleans, then the mask, then a null marker.
      // Each set bit in the mask tells the constructor to replace that position with its declared
      // default. In the -131068 example, googlePay's default replaces the false passed here.
      localConstructor.newInstance(
          exploreLiveBuses,
          exploreBikeShare,
          googlePay,
          operatorNames,
          sellerNames,
          passengerDisruptions,
          timetableAllSwitch,
          rewards,
          decommissioned,
          discountCodes,
          ticketingLocationSort,
          contactless,
          subscriptions,
          exploreStopOverview,
          exploreBikeShareOverview,
          linesList,
          servicesList,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is written whatever its value, so the output always holds all seventeen names
   * in options order. Reading that output back therefore always takes the direct-constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: ConfigFeatures?) {
    if (value_ == null) {
      // A null value is refused here. A caller that needs to write JSON null must use the nullSafe
      // wrapper the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // beginObject and endObject bracket the seventeen name/value pairs; each writer.name call must
    // be followed by exactly one value.
    writer.beginObject()
    writer.name("exploreLiveBuses")
    booleanAdapter.toJson(writer, value_.exploreLiveBuses)
    writer.name("exploreBikeShare")
    booleanAdapter.toJson(writer, value_.exploreBikeShare)
    writer.name("googlePay")
    booleanAdapter.toJson(writer, value_.googlePay)
    writer.name("operatorNames")
    booleanAdapter.toJson(writer, value_.operatorNames)
    writer.name("sellerNames")
    booleanAdapter.toJson(writer, value_.sellerNames)
    writer.name("passengerDisruptions")
    booleanAdapter.toJson(writer, value_.passengerDisruptions)
    writer.name("timetableAllSwitch")
    booleanAdapter.toJson(writer, value_.timetableAllSwitch)
    writer.name("rewards")
    booleanAdapter.toJson(writer, value_.rewards)
    writer.name("decommissioned")
    booleanAdapter.toJson(writer, value_.decommissioned)
    writer.name("discountCodes")
    booleanAdapter.toJson(writer, value_.discountCodes)
    writer.name("ticketingLocationSort")
    booleanAdapter.toJson(writer, value_.ticketingLocationSort)
    writer.name("contactless")
    booleanAdapter.toJson(writer, value_.contactless)
    writer.name("subscriptions")
    booleanAdapter.toJson(writer, value_.subscriptions)
    writer.name("exploreStopOverview")
    booleanAdapter.toJson(writer, value_.exploreStopOverview)
    writer.name("exploreBikeShareOverview")
    booleanAdapter.toJson(writer, value_.exploreBikeShareOverview)
    writer.name("linesList")
    booleanAdapter.toJson(writer, value_.linesList)
    writer.name("servicesList")
    booleanAdapter.toJson(writer, value_.servicesList)
    // endObject closes the object opened at the start, leaving the writer ready for whatever the
    // enclosing adapter writes next.
    writer.endObject()
  }
}
