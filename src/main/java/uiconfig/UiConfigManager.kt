/*
 * Texts of the home tabs that the remote UI configuration may replace; a key without a value
 * gives the default.
 */
package uiconfig

object UiConfigManager {
    private val texts = HashMap<String, String>()

    @JvmStatic
    fun putText(key: String, text: String) {
        texts[key] = text
    }

    @JvmStatic
    fun getText(default: String, key: String): String = texts[key]?.takeIf { it.isNotEmpty() } ?: default
}
