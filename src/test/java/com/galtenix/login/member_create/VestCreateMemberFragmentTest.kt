/*
 * G4: NewUIBaseInfoActivity takes its profile form from the flavor route
 * /login/create/member_vest (VestCreateMemberFragment); the save button checks sex first, then the
 * nickname, before anything is sent.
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
import org.robolectric.shadows.ShadowToast
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable

@RunWith(RobolectricTestRunner::class)
class VestCreateMemberFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The route table outlives the test: take the flavor route off so other tests get the default screen.
        (RouteTable.instance.get().routeMap() as MutableMap).remove("/login/create/member_vest")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun saveAsksForSexThenNickname() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        server.enqueue(MockResponse().setBody("{}"))
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/login/create/member_vest"] = RouteItem(
                "/login/create/member_vest", InjectionType.FRAGMENT, VestCreateMemberFragment::class.java)
        })
        val activity = Robolectric.buildActivity(NewUIBaseInfoActivity::class.java).setup().get()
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
}
