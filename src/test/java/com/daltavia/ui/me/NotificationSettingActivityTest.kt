/*
 * The notification settings screen asks the server for the privacy switches and shows the
 * matchmaking switch open and the paid-social switch closed, as the server reports them; turning
 * the open switch off asks the server for "0".
 */
package com.daltavia.ui.me

import android.os.Looper
import android.view.View
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.group.view.SwitchButton
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    @Test
    fun showsTheServerSwitches() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            server.enqueue(MockResponse().setBody(
                """{"status_list":[{"privacy_type":"11","status":"1","is_show":true,"switch_desc":"接收邀请"},""" +
                    """{"privacy_type":"17","status":"0","is_show":true}]}"""
            ))
            // Kept off a window: the switches land on OkHttp's thread, where an attached window would refuse them.
            val page = Robolectric.buildActivity(NotificationSettingActivity::class.java).create().start().resume().get()
            assertEquals("/v3/brand/get_guard_show_switch?privacy_type=-1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
            val row = page.findViewById<View>(R.id.layout_receive_match)!!
            val desc = page.findViewById<android.widget.TextView>(R.id.tv_receive_match_desc)!!
            val socialites = page.findViewById<View>(R.id.layout_stop_socialites)!!
            // The answer lands on OkHttp's thread and fills the rows one field after another: wait for
            // the last of them (the second row follows the first row's switch and text).
            val deadline = System.currentTimeMillis() + 10_000
            while ((!AnswersLanded.idle() || row.visibility != View.VISIBLE || desc.text.toString() != "接收邀请" || socialites.visibility != View.VISIBLE) &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(page.findViewById<SwitchButton>(R.id.switch_receive_match)!!.isOpened)
            assertEquals("接收邀请", page.findViewById<android.widget.TextView>(R.id.tv_receive_match_desc)!!.text.toString())
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout_stop_socialites)!!.visibility)
            assertFalse(page.findViewById<SwitchButton>(R.id.switch_stop_socialites)!!.isOpened)

            server.enqueue(MockResponse().setBody("{}"))
            page.findViewById<SwitchButton>(R.id.switch_receive_match)!!.performClick()
            val turnOff = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("/v3/brand/set_guard_show_switch", turnOff.path)
            assertEquals("privacy_type=11&status=0", turnOff.body.readUtf8())
            AnswersLanded.await()
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
