/*
 * Keeps the decrypted server key and its settings in the app's private preferences, so a started
 * app signs at once with the last key until it is refreshed.
 */
package app.sign2

import android.content.Context
import com.google.gson.Gson

class SignKeyStorage(context: Context) {

    /** What is saved for one server key. */
    data class KeyInfo(
        val key: String,
        val keyVersion: String,
        val expireAt: Long,
        val extraHeaders: List<String>?,
        val domains: List<String>?,
        val exemptPaths: List<String>?,
        val clientRefreshInterval: Int
    )

    private val prefs = context.getSharedPreferences("sign_key_storage", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadServerKey(): KeyInfo? =
        prefs.getString(KEY, null)?.let { runCatching { gson.fromJson(it, KeyInfo::class.java) }.getOrNull() }

    fun saveServerKey(
        key: String,
        keyVersion: String,
        expireAt: Long,
        extraHeaders: List<String>?,
        domains: List<String>?,
        exemptPaths: List<String>?,
        clientRefreshInterval: Int
    ) {
        val info = KeyInfo(key, keyVersion, expireAt, extraHeaders, domains, exemptPaths, clientRefreshInterval)
        prefs.edit().putString(KEY, gson.toJson(info)).apply()
    }

    /** The header names the server asked to include in signatures. */
    fun getExtraHeaders(): List<String> = loadServerKey()?.extraHeaders.orEmpty()

    private companion object {
        const val KEY = "server_key"
    }
}
