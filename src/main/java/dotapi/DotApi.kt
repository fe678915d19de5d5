/*
 * Sends a dot (a server-side counting event) for a path, with the fields filled on a DotApiModel,
 * through the app's action tracker.
 */
package dotapi

import com.google.gson.Gson
import com.obrovan.base.dot.model.DotApiModel
import tracker.ActionTracker

class DotApi private constructor() {

    fun dot(path: String, model: DotApiModel?) {
        @Suppress("UNCHECKED_CAST")
        val fields = model?.let { Gson().fromJson(Gson().toJson(it), Map::class.java) as Map<String, Any?> } ?: emptyMap()
        ActionTracker.getInstance().track("/dot$path") {
            fields.forEach { (key, value) -> if (value != null) put(key, value.toString()) }
        }
    }

    companion object {
        private val instance = DotApi()

        @JvmStatic
        fun getInstance(): DotApi = instance
    }
}
