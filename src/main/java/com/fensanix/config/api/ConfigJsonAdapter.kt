/*
 * Converts Config objects to and from JSON, passing each of the ten known keys to a nested Moshi
 * adapter that is looked up once when this adapter is built. fromJson walks the object, matching
 * key names against the options table; the table's index order fixes the when branches. For each
 * property with a Kotlin default that is present, fromJson clears one bit in mask. After the
 * object closes, a mask with all six such bits cleared calls the plain constructor, and any other
 * mask goes through a defaults constructor that is found by reflection and cached in
 * constructorRef. toJson writes the same ten keys in table order.
 */
package com.fensanix.config.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.callumtaylor.geojson.Point

class ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
    /**
     * selectName returns positions in this list, so reordering or inserting a name shifts every
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api", "centre", "features",
        "settings", "modules", "tokens", "experiments", "changelog", "initialRelease", "version")

    private val configApiAdapter: JsonAdapter<ConfigApi> = moshi.adapter(ConfigApi::class.java,
        emptySet(), "api")

    private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, emptySet(),
        "centre")

    private val configFeaturesAdapter: JsonAdapter<ConfigFeatures> =
        moshi.adapter(ConfigFeatures::class.java, emptySet(), "features")

    private val configSettingsAdapter: JsonAdapter<ConfigSettings> =
        moshi.adapter(ConfigSettings::class.java, emptySet(), "settings")

    private val configModulesAdapter: JsonAdapter<ConfigModules> =
        moshi.adapter(ConfigModules::class.java, emptySet(), "modules")

    private val configTokensAdapter: JsonAdapter<ConfigTokens> =
        moshi.adapter(ConfigTokens::class.java, emptySet(), "tokens")

    /**
     * The generic map type has to be built with Types.newParameterizedType, because a class
     * literal carries no type arguments.
     */
    private val mapOfStringNullableConfigExperimentAdapter:
        JsonAdapter<Map<String, ConfigExperiment>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                ConfigExperiment::class.java), emptySet(), "experiments")

    /**
     * javaObjectType asks for boxed java.lang.Boolean values, since a map cannot hold primitive
     * booleans.
     */
    private val mapOfStringMapOfStringNullableBooleanAdapter:
        JsonAdapter<Map<String, Map<String, Boolean>>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                Types.newParameterizedType(MutableMap::class.java, String::class.java,
                    Boolean::class.javaObjectType)), emptySet(), "changelog")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "initialRelease")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<Config>? = null

    /**
     * The capacity 28 equals the length of GeneratedJsonAdapter(Config): 21 characters of prefix,
     * 6 of name and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(28).apply {
        append("GeneratedJsonAdapter(").append("Config").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): Config {
        var api: ConfigApi? = null
        var centre: Point? = null
        var features: ConfigFeatures? = null
        var settings: ConfigSettings? = null
        var modules: ConfigModules? = null
        var tokens: ConfigTokens? = null
        var experiments: Map<String, ConfigExperiment>? = null
        var changelog: Map<String, Map<String, Boolean>>? = null
        var initialRelease: String? = null
        // version starts at 0 rather than null because it is passed to newInstance for a primitive
        // int parameter, and reflection cannot unbox null; when the key is absent, bit 9 stays set
        // and the constructor applies the declared default.
        var version: Int? = 0
        // All bits start set; bit n stands for constructor parameter n, and a set bit tells the
        // defaults constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            // Any key not in options gives -1, and that key's name and value are both skipped, so
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while an absent required key is
                    // only caught after the loop through missingProperty.
                    api = configApiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api",
                        reader)
                }
                1 -> {
                    centre = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centre",
                        "centre", reader)
                }
                2 -> {
                    features = configFeaturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                    // Clearing bit 2 (value 4) marks features, the third parameter, as supplied;
                    // settings, experiments, changelog, initialRelease and version clear bits 3,
                    // 6, 7, 8 and 9 to match their positions.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    settings = configSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    modules = configModulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)
                }
                5 -> {
                    tokens = configTokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens", reader)
                }
                6 -> {
                    experiments = mapOfStringNullableConfigExperimentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    changelog = mapOfStringMapOfStringNullableBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("changelog", "changelog", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    initialRelease = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialRelease", "initialRelease", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc33 is -1 with bits 2, 3, 6, 7, 8 and 9 cleared, so this branch runs only when
        // all six defaulted properties were read, which makes the !! below hold; JSON holding only
        // api, centre, modules and tokens leaves mask at -1 and goes to the reflective branch.
        if (mask == 0xfffffc33.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Config(
                api = api ?: throw Util.missingProperty("api", "api", reader),
                centre = centre ?: throw Util.missingProperty("centre", "centre", reader),
                features = features!!,
                settings = settings!!,
                modules = modules ?: throw Util.missingProperty("modules", "modules", reader),
                tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader),
                experiments = experiments!!,
                changelog = changelog!!,
                initialRelease = initialRelease!!,
                version = version!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: Config::class.java.getDeclaredConstructor(ConfigApi::class.java, Point::class.java,
                    ConfigFeatures::class.java, ConfigSettings::class.java,
                    ConfigModules::class.java, ConfigTokens::class.java,
                    Map::class.java as Class<MutableMap<String, ConfigExperiment>>,
                    Map::class.java as Class<MutableMap<String, MutableMap<String, Boolean>>>,
                    String::class.java, Int::class.javaPrimitiveType, ConfigBoundingBox::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Storing the result means later calls skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // The arguments follow the looked-up signature: the ten properties, where a null for
            // an absent defaulted property is ignored because its bit is set; null for the
            // ConfigBoundingBox parameter, whose bit 10 is never cleared; the mask; and null for
            // the marker.
            return localConstructor.newInstance(
                api ?: throw Util.missingProperty("api", "api", reader),
                centre ?: throw Util.missingProperty("centre", "centre", reader),
                features,
                settings,
                modules ?: throw Util.missingProperty("modules", "modules", reader),
                tokens ?: throw Util.missingProperty("tokens", "tokens", reader),
                experiments,
                changelog,
                initialRelease,
                version,
                null,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written without a presence check, and no key is emitted for the
     * ConfigBoundingBox constructor parameter.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api")
        configApiAdapter.toJson(writer, value_.api)
        writer.name("centre")
        pointAdapter.toJson(writer, value_.centre)
        writer.name("features")
        configFeaturesAdapter.toJson(writer, value_.features)
        writer.name("settings")
        configSettingsAdapter.toJson(writer, value_.settings)
        writer.name("modules")
        configModulesAdapter.toJson(writer, value_.modules)
        writer.name("tokens")
        configTokensAdapter.toJson(writer, value_.tokens)
        writer.name("experiments")
        mapOfStringNullableConfigExperimentAdapter.toJson(writer, value_.experiments)
        writer.name("changelog")
        mapOfStringMapOfStringNullableBooleanAdapter.toJson(writer, value_.changelog)
        writer.name("initialRelease")
        stringAdapter.toJson(writer, value_.initialRelease)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
