/*
 * Reads the link a launch carried (a push's or a deep link's schema) and turns its query into
 * JSON for the market reports; a parameter whose value is a JSON object (system_push_params) is
 * kept as an object.
 */
package push

import android.content.Intent
import android.net.Uri
import org.json.JSONObject

object PushSchemaParser {

    /** The schema the launch carried: the "schema" extra, else the intent's data URI. */
    @JvmStatic
    fun extract(intent: Intent?): String? = intent?.getStringExtra("schema") ?: intent?.dataString

    @JvmStatic
    fun parse(schema: String?): JSONObject {
        val json = JSONObject()
        if (schema.isNullOrEmpty()) return json
        val uri = Uri.parse(schema)
        if (!uri.isHierarchical) return json
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name) ?: continue
            val nested = if (value.trimStart().startsWith("{")) runCatching { JSONObject(value) }.getOrNull() else null
            json.put(name, nested ?: value)
        }
        return json
    }
}
