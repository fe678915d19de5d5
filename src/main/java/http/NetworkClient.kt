/*
 * Posts a JSON body with extra headers and returns the answer's body text; an HTTP error status
 * throws an IOException.
 */
package http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

object NetworkClient {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun post(url: String, json: String, headers: Map<String, String>): String {
        val request = Request.Builder().url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return response.body?.string().orEmpty()
        }
    }
}
