/*
 * Builds protobuf-encoded offline message and conversation payloads by hand and serves them
 * base64-wrapped from a mock server routed by path. It then runs the IM login with sync and polls
 * the local store until the message, the conversation row and the saved cursor all appear. Polling
 * runs on one worker thread and gives up after ten seconds. The assertions then report whatever
 * was stored by that time.
 */
package im

import account.AccountHelper
import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.google.protobuf.CodedOutputStream
import com.obrovan.base.miim.db.AppDatabase
import im.store.ImDatabaseManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.KeyValueStore
import testsupport.SignedInApp
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

/**
 * An IM login (ImManager.login, as the room screens call it) pulls the conversation list and the
 * messages that arrived while away (MsgRepository) into the local IM store (ImDatabaseManager),
 * which lists them back; the offline cursor is saved for the member.
 */
@RunWith(RobolectricTestRunner::class)
class ImLoginSyncTest {
    private val server = MockWebServer()
    /**
     * Goes into the encoded header as field 7 and is also the time passed to loadMessages.
     */
    private val sendTime = 1_700_000_000_000L

    /**
     * Runs the given writes on a CodedOutputStream over a byte buffer. The flush is needed because
     * the stream buffers its output until flushed.
     */
    private fun proto(write: CodedOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).apply(write).flush() }.toByteArray()

    /**
     * NO_WRAP keeps the encoded text on one line, so it can sit inside a JSON string literal.
     */
    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun loginStoresOfflineMessagesAndConversations() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        AccountHelper.getAccountService().apply { id = "u7"; token = "tk7" }
        // Field 4 holds the conversation id u7_u8, and field 9 holds 12, the same number the test
        // later expects under zy_box_v1u7.
        val header = proto {
            writeInt64(1, 901); writeString(2, "u8"); writeString(3, "u7"); writeString(4, "u7_u8")
            writeString(5, "c-901"); writeInt32(6, 1); writeInt64(7, sendTime); writeInt64(8, 777)
            writeInt64(9, 12); writeInt64(10, 0x8)
        }
        val message = proto { writeByteArray(1, header); writeByteArray(2, "hello".toByteArray()) }
        // One nested entry carries u7_u8 in field 1, matching the header's conversation id.
        val conversations = proto { writeByteArray(1, proto { writeString(1, "u7_u8"); writeString(4, "hello") }) }
        // A dispatcher answers by path, so the order and number of the two calls don't matter, and
        // any other path gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v1/im/messages/offline" -> MockResponse().setBody(
                    """{"code":0,"data":{"list":["${b64(message)}"],"is_end":true,"system_time":0}}""")
                "/v1/im/conversations" -> MockResponse().setBody(
                    """{"code":0,"data":{"data":"${b64(conversations)}","last_conv_time":5,"is_end":true}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The server starts only after the dispatcher is set, and the base URL is in place before
        // login runs.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()

        ImManager.login(loginForce = false, sync = true, callback = null)

        // Room refuses the main thread, as the IM code reads it off the main thread.
        val io = Executors.newSingleThreadExecutor()
        val deadline = System.currentTimeMillis() + 10_000
        var stored = emptyList<im.store.Message2>()
        var conversationRows = 0
        while (System.currentTimeMillis() < deadline) {
            stored = io.submit<List<im.store.Message2>> { ImDatabaseManager.loadMessages("u7_u8", sendTime, 0) }.get()
            conversationRows = io.submit<Int> { AppDatabase.getInstance().conversationDao().countById("u7_u8") }.get()
            // The loop leaves early only when all three results are present, since the message,
            // the conversation and the cursor are checked separately.
            if (stored.isNotEmpty() && conversationRows == 1 && KeyValueStore.getLong("zy_box_v1u7") == 12L) break
            Thread.sleep(50)
        }
        io.shutdown()
        assertEquals(listOf("hello"), stored.map { it.content })
        // The from field records how the message arrived, and the pull at login is expected to
        // mark it offline.
        assertEquals("offline", stored.single().from)
        assertEquals(1, conversationRows)
        assertEquals(12L, KeyValueStore.getLong("zy_box_v1u7"))
    }
}
