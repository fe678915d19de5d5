/*
 * Robolectric test of EmojiDownloader.downloadResFiles in two calls. The first has no callback and
 * a URL on the reserved .invalid domain, which cannot resolve, yet it must have filled EmojiCache
 * from the values stored beforehand by the time it returns. The second is aimed at MockWebServer
 * and must fetch that URL and hand the served body to the Retrofit callback.
 */
package uikit

import android.os.Looper
import app.network3.NetworkManager
import emoji.EmojiCache
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.StorageManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmojiDownloaderTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        NetworkManager.resetData()
        server.start()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun knownZipReloadsTheCacheAndANewZipIsDownloaded() {
        // The stored emoji list holds the key [smile], and emoji_tab7 holds pack1, the same name
        // as the zip in the first URL.
        StorageManager.getSecondaryStore().putString("pref_emoji_list", """[{"key":"[smile]"}]""")
        StorageManager.getPrimaryStore().putString("emoji_tab7", "pack1")

        EmojiDownloader.downloadResFiles("emoji_tab", "7", "https://cdn.invalid/res/pack1.zip", null)
        assertNotNull(EmojiCache.getEmojiMap()["[smile]"])

        server.enqueue(MockResponse().setBody("zip-bytes"))
        var body: String? = null
        EmojiDownloader.downloadResFiles("emoji_tab", "7", server.url("/res/pack2.zip").toString(), object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                body = response.body()?.string()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                body = "failed: $t"
            }
        })
        // The loop idles the main looper so a callback posted there can run, and it polls every 20
        // ms for up to ten seconds; on a timeout body stays null and the check below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (body == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }

        assertEquals("zip-bytes", body)
        assertEquals("/res/pack2.zip", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
