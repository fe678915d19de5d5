/*
 * Variants: the MiYou and same-city profile forms come from their routes
 * (/login/create/member_vest_miyou, /login/create/member_vest_same_city_friends). A sex tap fills
 * the member's suggested nickname, the save button asks for the age first, and the filled form
 * creates the member with the sex last tapped and moves on to the avatar upload.
 */
package com.galtenix.login.member_create

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import org.robolectric.shadows.ShadowAlertDialog
import router.Router
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VestCreateVariantFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun miYouFormCreatesTheMemberWithTheSuggestedNickname() {
        val sent = createThroughRoute("/login/create/member_vest_miyou", MiyouVestCreateFragment::class.java, R.id.vest_create_male_rl)
        assertTrue(sent, sent.contains("\"nickname\":\"Lan\"") && sent.contains("\"sex\":0"))
    }

    @Test
    fun sameCityFormSendsMaleAfterSwitchingBackFromFemale() {
        val sent = createThroughRoute(
            "/login/create/member_vest_same_city_friends", FriendsVestCreateFragment::class.java,
            R.id.vest_create_female_ll, R.id.vest_create_male_ll
        )
        assertTrue(sent, sent.contains("\"nickname\":\"Mei\"") && sent.contains("\"sex\":0"))
    }

    private fun createThroughRoute(route: String, target: Class<out Fragment>, vararg sexTaps: Int): String {
        ExtCurrentMember.save(null, CurrentMember().apply { nickname = "Lan"; female_nickname = "Mei" })
        // The other answers (the configuration first) wait until the form has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/members_new/create") MockResponse().setBody("""{"user_id":"u7","token":"t7"}""")
                else MockResponse().setBody("{}").also { offWindow.await(10, TimeUnit.SECONDS) }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val fragment = Router.getRouteTarget(route) as Fragment
        assertEquals(target, fragment.javaClass)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        // Off a device Retrofit answers on OkHttp's thread: the form leaves the window before the
        // configuration (and later the created member) lands and fills it.
        (root.parent as ViewGroup).removeView(root)
        offWindow.countDown()
        val blocks = root.findViewById<ViewGroup>(R.id.daltavia_infos_block_list)!!
        val configured = System.currentTimeMillis() + 10_000
        while ((blocks.childCount < 3 || !AnswersLanded.idle()) && System.currentTimeMillis() < configured) { // nickname, age, education rows
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        sexTaps.forEach { root.findViewById<View>(it)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val save = root.findViewById<View>(R.id.daltavia_infos_btn_save)!!
        save.performClick() // no age yet: the age picker opens
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the save button's double-tap window
        save.performClick()

        var next: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(UploadAvatarActivity::class.java.name, next?.component?.className)
        assertEquals("register", next?.getStringExtra("upload_avatar_from"))
        return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.path == "/v3/members_new/create" }.body.readUtf8()
    }
}
