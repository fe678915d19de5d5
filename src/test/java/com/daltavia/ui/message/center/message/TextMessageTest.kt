/*
 * Sends chat messages through TextMessage and FileMessage against a MockWebServer. Each test
 * installs a dispatcher, builds a MessageParam, calls send() and then reads the recorded chat
 * request, the resultListener outcome, or both. setUp starts the server and points the network
 * config at it, and tearDown resets that config and shuts the server down. Requests from other
 * work can also reach the server, so the tests pick out the one whose path starts with /v3/chat/.
 */
package com.daltavia.ui.message.center.message

import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.message.db.table.MessageEntity
import messaging.MessageParam
import messaging.MessageType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A text chat message goes to the appeal service as the "meta[content]" part, and the sent message comes back. */
@RunWith(RobolectricTestRunner::class)
class TextMessageTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun textIsSentAndResultReported() {
        // Work left running by earlier tests may also call the current server: only the chat path answers the message.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.startsWith("/v3/chat/")) """{"msg_id":"m1"}""" else "{}")
        }
        // Stays null until resultListener runs. The polling below reads it from the test thread.
        var result: Pair<Boolean, MessageEntity?>? = null
        val param = MessageParam().apply {
            fromId = "c7"
            toId = "42"
            messageType = MessageType.TEXT
            content = "你好"
            resultListener = { ok, entity -> result = ok to entity }
        }

        TextMessage(param).send()

        // Keeps taking requests until one is a chat request. A 10 s timeout returns null, which
        // ends the sequence, and first() then throws, failing the test.
        val request = generateSequence { server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS) }.first { it.path!!.startsWith("/v3/chat/") }
        // fromId c7 becomes the path segment, toId 42 becomes member_id, and TEXT is sent as
        // meta_type=text.
        assertTrue(request.path!!.startsWith("/v3/chat/c7/msgs?member_id=42&meta_type=text"))
        val body = request.body.readUtf8()
        // A multipart body: the content goes in a part named meta[content].
        assertTrue(body.contains("name=\"meta[content]\"") && body.contains("你好"))
        // At most 500 passes of 20 ms each, about 10 s. Each pass idles the main looper so a
        // listener posted there can run, and the passes do nothing once result is set.
        repeat(500) { if (result == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertEquals(true, result?.first)
        // The entity takes its msg_id, "m1", from the server's answer.
        assertEquals("m1", result?.second?.msg_id)
    }

    /** A message the server refuses (an HTTP error) is reported as not sent, as a failed call is. */
    @Test
    fun aRefusedTextIsReportedAsNotSent() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/v3/chat/")) MockResponse().setResponseCode(500).setBody("{}") else MockResponse().setBody("{}")
        }
        var result: Pair<Boolean, MessageEntity?>? = null
        TextMessage(MessageParam().apply {
            fromId = "c7"; toId = "42"; messageType = MessageType.TEXT; content = "你好"
            resultListener = { ok, entity -> result = ok to entity }
        }).send()

        repeat(500) { if (result == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // A 500 must produce Pair(false, null), which is the same outcome the test's name gives
        // for a failed call.
        assertEquals(false to null, result)
    }

    /** A voice message (FileMessage) uploads its file as the "meta[content]" part; a set file wins over the text. */
    @Test
    fun fileIsUploadedInPlaceOfContent() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        // A temporary file with known bytes, so that its contents can be found in the multipart
        // body.
        val voice = java.io.File.createTempFile("voice", ".aac").apply { writeText("AUDIO-BYTES"); deleteOnExit() }
        FileMessage(MessageParam().apply {
            // Both content "text" and a file are set, in order to show which of the two is sent.
            fromId = "c7"; toId = "42"; messageType = MessageType.AUDIO; content = "text"; file = voice
        }).send()

        val request = generateSequence { server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS) }.first { it.path!!.startsWith("/v3/chat/") }
        assertTrue(request.path!!.contains("meta_type=audio"))
        val body = request.body.readUtf8()
        // The meta[content] part carries the file's own name as its filename, followed by the
        // file's bytes.
        assertTrue(body.contains("name=\"meta[content]\"; filename=\"${voice.name}\"") && body.contains("AUDIO-BYTES"))
        // Headers end with a blank line, so "\r\n\r\ntext\r\n" would be a part whose value is
        // exactly text. It must not appear.
        assertTrue(!body.contains("\r\n\r\ntext\r\n"))
    }
}
