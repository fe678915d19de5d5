/*
 * PhoneValidateActivity resolves its flavor route (/login/phone_validate_vest) to
 * VestPhoneValidateFragment; the page shows the number, locks resend for the 60 s countdown, and
 * four typed digits send phone and code to the server; a known user then goes to MainActivity.
 */
package com.galtenix.login.phone

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.PhoneValidateActivity
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Each test drives PhoneValidateActivity against a MockWebServer. It reads requests off the server
 * and polls the main looper against a 10 s wall-clock deadline for answers that arrive on another
 * thread.
 */
@RunWith(RobolectricTestRunner::class)
class VestPhoneValidateFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember()) // the fetched or logged-in member stays cached otherwise
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun fourDigitsLogInWithPhoneAndCode() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The answer's action "login", with a user id and token, is what marks a known user and
        // leads to MainActivity below.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"action":"login","user_id":"u1","token":"t1"}}"""))
        // The number travels as the page_phone_num extra; the page shows it and sends it with the
        // code.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhoneValidateActivity::class.java)
            .putExtra("page_phone_num", "13812345678")
        val activity = Robolectric.buildActivity(PhoneValidateActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PhoneValidateFragment")!!
        assertEquals(VestPhoneValidateFragment::class.java, fragment.javaClass)
        val root = fragment.requireView()
        assertTrue(root.findViewById<TextView>(R.id.daltavia_text_phone)!!.text.contains("13812345678"))
        // Resend starts disabled because the countdown runs from the moment the page opens.
        assertEquals(false, root.findViewById<TextView>(R.id.daltavia_btn_captcha)!!.isEnabled)

        val buffer = root.findViewById<EditText>(R.id.edit_code)!!
        "1234".forEach { buffer.setText(it.toString()) }
        // Waits up to 10 s; the !! turns a timeout's null into an immediate failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The path is the assertion message, so a failure prints the whole query string.
        assertTrue(request.path!!, request.path!!.contains("code=1234"))
        assertTrue(request.path!!, request.path!!.contains("phone=13812345678"))

        // The login answer's follow-up is posted to the main looper from another thread. The loop
        // therefore alternates idling with 20 ms sleeps until an activity start shows up or 10 s
        // pass.
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            // nextStartedActivity consumes the recorded start, so the first non-null intent is the
            // one checked.
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** A resend that the server refuses ends the countdown, so the button offers resending again. */
    @Test
    fun aRefusedResendUnlocksTheButton() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // A 500 status is the only queued answer, so the send_captcha request fails.
        server.enqueue(MockResponse().setResponseCode(500))
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhoneValidateActivity::class.java)
            .putExtra("page_phone_num", "13812345678")
        val activity = Robolectric.buildActivity(PhoneValidateActivity::class.java, intent).setup().get()
        val button = activity.supportFragmentManager.findFragmentByTag("PhoneValidateFragment")!!
            .requireView().findViewById<TextView>(R.id.daltavia_btn_captcha)!!
        // performClick calls the click listener even while the countdown keeps the button
        // disabled, so the resend request goes out.
        button.performClick()
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.contains("send_captcha"))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the failure path to re-enable the button, idling the main looper between
        // sleeps, for at most 10 s.
        while (!button.isEnabled && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(true, button.isEnabled)
        // The label must switch to the resend text as well; an enabled button alone does not pass.
        assertEquals("重新发送", button.text.toString())
    }
}
