/*
 * The me tab (route /homa_page/tab/me_vest_same_city_friends) lights the settings row's red dot on
 * resume unless the member the server answered with has already put out the secret red dot (a per-uid flag).
 */
package com.galtenix.me

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.PrefKeyHelper
import com.daltavia.utils.Preferences
import com.galtenix.me.view.VestFragMeLineItem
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
import storage.StorageManager
import testsupport.AnswersLanded
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SecretRedDotMeTabTest {
    private val server = MockWebServer()
    @Volatile private var memberId = "m2"

    @After
    fun tearDown() {
        StorageManager.getPrimaryStore().remove("m1setting_secret_reddot")
        ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun settingsDotFollowsTheSecretFlagOfTheAnsweredMember() {
        Preferences.putBoolean(PrefKeyHelper.getKey("m1setting_secret_reddot"), true) // m1 has seen it, m2 not
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) {
                    MockResponse().setBody("""{"id":"$memberId","nickname":"Lan","is_vip":false,"phone_validate":true}""")
                } else {
                    MockResponse().setBody("{}")
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val tab = Router.getFragment("/homa_page/tab/me_vest_same_city_friends") as Fragment
        // Kept off a window: the member's answers land on OkHttp's thread, where an attached window would refuse them.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val dot = tab.requireView().findViewById<VestFragMeLineItem>(R.id.setting_item)!!.imgRedPoint

        awaitMember("m2")
        controller.pause().resume()
        assertEquals(View.VISIBLE, dot.visibility)

        memberId = "m1"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // a later resume refetches after 2 s
        awaitMember("m1")
        controller.pause().resume()
        assertEquals(View.GONE, dot.visibility)
    }

    /** Idles the main looper until the member [id] is cached and its answer has landed whole (10 s by the clock). */
    private fun awaitMember(id: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (ExtCurrentMember.uid() != id || !AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(id, ExtCurrentMember.uid())
    }
}
