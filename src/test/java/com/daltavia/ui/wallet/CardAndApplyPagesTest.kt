/*
 * The ID card upload that a web page opens (web_showIDCardCertification): each side of the card is
 * picked from the device's images and uploaded, and the page closes once both are taken. The
 * under-review applications list shows a row whose applicant has no avatar.
 */
package com.daltavia.ui.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.wallet.fragment.ApplyingFragment
import com.daltavia.ui.webview.manager.WebFunManager
import me.daltavia.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Covers two wallet screens against one path-switching MockWebServer: the ID card upload page
 * reached from the web bridge, and the under-review applications fragment.
 */
@RunWith(RobolectricTestRunner::class)
class CardAndApplyPagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds the UTF-8 text of each upload body, written on the server's threads and read by the
     * test.
     */
    private val uploads = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The switch is on encodedPath, so query strings do not affect which branch answers.
            // Unknown paths get 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/rc/id_card_image/upload" -> {
                    // The multipart body is read as text so the test can look for the picked
                    // photo's bytes and the type field.
                    uploads += request.body.readUtf8()
                    MockResponse().setBody("""{"code":0}""")
                }
                "/v2/cupids/checking" -> MockResponse().setBody("""[{"id":"a1","nickname":"小美","created_at":"2026-05-01"}]""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Waits through AnswersLanded before the server shuts down and the network settings reset.
        AnswersLanded.await()
        server.shutdown()
        NetworkService.config.reset()
        NetworkManager.resetData()
    }

    /**
     * Tries up to 500 times, each after AnswersLanded.await() and followed by a 20 ms sleep,
     * returning the first non-null value get gives. The return inside repeat's inline lambda
     * leaves until directly. If no value comes, it throws an AssertionError naming what.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    @Test
    fun idCardSidesArePickedAndUploaded() {
        // A plain AppCompatActivity stands in as the web page hosting the bridge. It receives the
        // activity that the bridge call starts.
        val web = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The realName in the JSON argument is expected in the card page's name field.
        WebFunManager(web, null).web_showIDCardCertification("""{"realName":"张三"}""")
        val card = Robolectric.buildActivity(UploadingCardActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        assertEquals("张三", card.requireViewById<TextView>(R.id.card_name).text.toString())

        // Pairs each side's view id with the type string used in the photo uri, in its bytes and
        // in the expected form field.
        listOf(R.id.card_front to "front", R.id.card_back to "back").forEach { (side, type) ->
            val photo = Uri.parse("content://media.local/images/$type")
            // The content resolver returns "photo-front" or "photo-back" for that uri, so each
            // upload body can be matched to its side.
            shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream("photo-$type".toByteArray()) }
            card.requireViewById<android.view.View>(side).performClick()
            // Pops the pick request the side click started; it must be a GET_CONTENT intent.
            val pick = shadowOf(card).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // Feeds the photo uri back as an OK result, as if the member had picked it.
            shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
            // Uploads are matched by their bytes, not by order, so front and back are told apart.
            val body = until("the $type upload") { uploads.firstOrNull { "photo-$type" in it } }
            // A multipart field named type must carry the side as its value, e.g. a blank line,
            // then "front", then CRLF.
            assertTrue(body, body.contains("name=\"type\"") && body.contains("\r\n\r\n$type\r\n"))
        }
        // takeIf turns false into null, so until keeps polling until the page is finishing.
        until("the page to close") { card.isFinishing.takeIf { it } }
    }

    @Test
    fun underReviewListShowsARowWithoutAvatar() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, before the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ApplyingFragment()).commitNow()
        // Off a device Retrofit answers on OkHttp's thread: the answer lands before the main looper lays the page
        // out, as a device's main-thread answer would, so the loading view it hides is not touched from a laid-out tree.
        val deadline = System.currentTimeMillis() + 10_000
        // This loop has no assertion: on timeout it moves on and the until below reports the
        // failure.
        while (!AnswersLanded.idle() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val list = host.requireViewById<RecyclerView>(R.id.apply_recycler_view)
        // findViewHolderForAdapterPosition stays null until row 0 is bound, so until keeps
        // polling.
        val name = until("the row") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.apply_item_name) }
        assertEquals("小美", name.text.toString())
    }
}
