/*
 * NewUIBaseInfoActivity takes its profile form from the flavor route
 * /login/create/member_vest (VestCreateMemberFragment); the save button checks sex first, then the
 * nickname, before anything is sent; with sex, nickname and the picked age it creates the member
 * and moves on to the avatar upload.
 */
package com.galtenix.login.member_create

import android.os.Looper
import android.view.View
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.login.NewUIBaseInfoActivity
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import org.robolectric.shadows.ShadowToast
import testsupport.findEdit

@RunWith(RobolectricTestRunner::class)
class VestCreateMemberFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember()) // the fetched or logged-in member stays cached otherwise
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun saveAsksForSexThenNickname() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody("{}")
        }
        // Kept off a window: the configuration lands on OkHttp's thread (whole, before the taps).
        val activity = Robolectric.buildActivity(NewUIBaseInfoActivity::class.java).create().start().resume().get()
        AnswersLanded.await()
        val fragment = activity.supportFragmentManager.findFragmentByTag("NewUIBaseInfoFragment")!!
        assertEquals(VestCreateMemberFragment::class.java, fragment.javaClass)
        val root = fragment.requireView()
        val save = root.findViewById<View>(R.id.daltavia_infos_btn_save)!!

        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("先选择性别才能进行下一步", ShadowToast.getTextOfLatestToast())

        root.findViewById<View>(R.id.image_sex_male)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the save button's double-tap window
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast())
        assertEquals(true, server.requestCount <= 1) // only the configuration request, no member created
    }

    @Test
    fun filledProfileIsCreatedAndOpensAvatarUpload() {
        // The other answers (the configuration first) wait until the page has left the window (released below).
        val offWindow = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse =
                if (request.path == "/v3/members_new/create") MockResponse().setBody("""{"user_id":"u7","token":"t7"}""")
                else MockResponse().setBody("{}").also { offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS) }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        val activity = Robolectric.buildActivity(NewUIBaseInfoActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("NewUIBaseInfoFragment")!!
        val root = fragment.requireView()
        // Off a device Retrofit answers on OkHttp's thread: the page leaves the window before the
        // configuration (and later the created member) lands and fills it.
        (root.parent as android.view.ViewGroup).removeView(root)
        offWindow.countDown()
        val blocks = root.findViewById<android.view.ViewGroup>(R.id.daltavia_infos_block_list)!!
        val shown = System.currentTimeMillis() + 10_000
        while ((blocks.childCount < 3 || !AnswersLanded.idle()) && System.currentTimeMillis() < shown) { // nickname, age, education rows
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nickname = findEdit(blocks)
        root.findViewById<View>(R.id.image_sex_male)!!.performClick()
        nickname!!.setText("Lan")
        nickname.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val save = root.findViewById<View>(R.id.daltavia_infos_btn_save)!!
        save.performClick() // no age yet: the age picker opens
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        save.performClick()

        var next: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        val sent = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.path == "/v3/members_new/create" }.body.readUtf8()
        assertEquals(true, sent.contains("\"nickname\":\"Lan\"") && sent.contains("\"sex\":0"))
        assertEquals(com.daltavia.ui.me.UploadAvatarActivity::class.java.name, next?.component?.className)
        assertEquals("register", next?.getStringExtra("upload_avatar_from"))
    }

    /** A code that the server reports as not valid is refused with a notice, not offered for binding. */
    @Test
    fun anInviteCodeTheServerRefusesIsNotOfferedForBinding() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/invite_codes/check")) """{"is_valid":false}""" else "{}")
        }
        val activity = Robolectric.buildActivity(NewUIBaseInfoActivity::class.java).create().start().resume().get()
        AnswersLanded.await()
        val root = activity.supportFragmentManager.findFragmentByTag("NewUIBaseInfoFragment")!!.requireView()
        root.findViewById<View>(R.id.tv_invite_code)!!.performClick()
        val input = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.daltavia.ui.login.dialog.InputInviteCodeDialog
        input.etInviteCode!!.setText("AB12")
        val ok = ArrayList<View>().also { input.window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }
        ok.single().performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "邀请码无效" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast())
        assertEquals(input, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }
}
