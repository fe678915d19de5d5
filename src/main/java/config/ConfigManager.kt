/*
 * Config helpers shared by the beans: JsonParser is the app's Gson instance for config/sign strings.
 */
package config

import com.google.gson.Gson

object ConfigManager {
    object JsonParser {
        private val gson = Gson()

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }
}
