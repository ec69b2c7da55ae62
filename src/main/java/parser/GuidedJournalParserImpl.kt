/*
 * Parses the guide JSON with Gson. Top-level fields are read through two helpers that return null
 * for absent or JSON-null keys, so missing fields stay null and flowcnt keeps the GaldeMexData
 * default. Each entry in root is converted to the page class chosen from its "type" string. A
 * document whose top level is not a JSON object throws from asJsonObject instead of returning.
 */
package parser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorvotro.galdemex.DataTypes.GaldeMexData
import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.Handwritten
import com.lorvotro.galdemex.DataTypes.Types.HandwrittenValidation
import com.lorvotro.galdemex.DataTypes.Types.OverideType
import com.lorvotro.galdemex.DataTypes.Types.Select
import com.lorvotro.galdemex.DataTypes.Types.Slider
import com.lorvotro.galdemex.DataTypes.Types.Text

/**
 * Parses a guide document: a JSON object with name, guide_id, flowcnt, idx, variable_list,
 * variable, override and root. Each page in root names its kind in "type" (Text, Select, Slider,
 * Handwritten, HandwrittenValidation; case and underscores ignored); pages of another kind are
 * left out.
 */
class GuidedJournalParserImpl : GuidedJournalParser {
    /**
     * One Gson instance is reused for the whole parse, including inside readAs.
     */
    private val gson = Gson()

    override fun parse(document: String): GaldeMexData {
        // Throws for text that is not JSON or whose top level is not an object.
        val json = JsonParser.parseString(document).asJsonObject
        val data = GaldeMexData()
        data.name = json.stringOrNull("name")
        data.guide_id = json.stringOrNull("guide_id")
        // Left at the default when absent or null; asInt throws if the value is not numeric.
        if (json.has("flowcnt") && !json.get("flowcnt").isJsonNull) data.flowcnt = json.get("flowcnt").asInt
        // The anonymous TypeToken subclasses keep the generic types, so Gson builds a list of
        // strings and maps with typed values.
        data.idx = json.readAs("idx", object : TypeToken<ArrayList<String>>() {})
        data.variable_list = json.readAs("variable_list", object : TypeToken<ArrayList<String>>() {})
        data.variable = json.readAs("variable", object : TypeToken<HashMap<String, String>>() {})
        data.override = json.readAs("override", object : TypeToken<HashMap<String, OverideType>>() {})

        // When root is missing or not an object, data.root is left untouched.
        if (json.has("root") && json.get("root").isJsonObject) {
            val root = HashMap<String, GaldeMexType>()
            for ((id, page) in json.getAsJsonObject("root").entrySet()) {
                // Entries that are not objects, have no string type, or have an unknown type are
                // skipped silently, not reported as errors.
                if (!page.isJsonObject) continue
                val type = page.asJsonObject.stringOrNull("type") ?: continue
                val pageClass = pageClassFor(type) ?: continue
                // Each page is stored under its key in root.
                root[id] = gson.fromJson(page, pageClass)
            }
            data.root = root
        }
        return data
    }

    private fun pageClassFor(type: String): Class<out GaldeMexType>? =
        when (type.replace("_", "").lowercase()) {
            "text" -> Text::class.java
            "select" -> Select::class.java
            "slider" -> Slider::class.java
            "handwritten" -> Handwritten::class.java
            "handwrittenvalidation" -> HandwrittenValidation::class.java
            else -> null
        }

    private fun JsonObject.stringOrNull(key: String): String? =
        if (has(key) && get(key).isJsonPrimitive) get(key).asString else null

    private fun <T> JsonObject.readAs(key: String, type: TypeToken<T>): T? =
        if (has(key) && !get(key).isJsonNull) gson.fromJson(get(key), type.type) else null
}
