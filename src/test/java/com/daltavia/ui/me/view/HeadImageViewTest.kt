/*
 * The me tab's header avatar (HeadImageView in the vest me layout): for a member without a photo a
 * tap on the avatar opens the avatar upload screen (status 0 with no URL: the tab itself prompts nothing).
 */
package com.daltavia.ui.me.view

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.AnswersLanded

/**
 * The test starts its own server inside the test body. tearDown clears the member, the config and
 * the network data, and shuts the server down.
 */
@RunWith(RobolectricTestRunner::class)
class HeadImageViewTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun avatarTapWithoutPhotoOpensAvatarUpload() {
        // Only paths starting with /v3/members/info get the member: nickname "Lan", empty
        // avatar_url and avatar_status 0. Everything else gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path?.startsWith("/v3/members/info") == true)
                    """{"id":"m1","nickname":"Lan","avatar_url":"","avatar_status":0,"phone_validate":true}""" else "{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // The me tab comes from the router by its route path. The cast fails if that route gives
        // anything but a Fragment.
        val tab = Router.getFragment("/homa_page/tab/me_vest") as Fragment
        // Kept off a window: Retrofit answers on OkHttp's thread here.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        val activity = controller.get()
        // commitNow attaches the tab synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val nickname = tab.requireView().findViewById<TextView>(R.id.miMyNickname)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to 10 s, idling the main looper every 20 ms, until the nickname reads "Lan" and
        // AnswersLanded is idle. This shows the member answer has been applied.
        while (System.currentTimeMillis() < deadline && (nickname.text.toString() != "Lan" || !AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Lan", nickname.text.toString())

        // The tap goes to the child with id R.id.id inside the HeadImageView, not to the
        // HeadImageView itself.
        tab.requireView().findViewById<HeadImageView>(R.id.headImg)!!.findViewById<android.view.View>(R.id.id)!!.performClick()
        // Pops started intents one by one until it finds the upload screen. The sequence ends at
        // the first null, so other pages started before it are skipped.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == UploadAvatarActivity::class.java.name }
        assertEquals(UploadAvatarActivity::class.java.name, started?.component?.className)
        controller.pause().stop().destroy() // the tab leaves the app's event bus
    }
}
