/*
 * NewLoginActivity resolves its flavor route (/login/phone_vest) to VestLoginFragment; the typed
 * number is shown 3-4-4, the captcha button is enabled only for 11 digits starting with 1, and a tap
 * with the privacy box ticked asks the server for the account status.
 */
package com.galtenix.login.phone

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.login.NewLoginActivity
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Runs on Robolectric, so the activity, the fragment and the main looper all run on the JVM. Each
 * test starts its own MockWebServer and points the network config at it.
 */
@RunWith(RobolectricTestRunner::class)
class VestLoginFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on its own port.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Resetting the config and NetworkManager after each test keeps this server's base URL out
        // of the next test.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun phoneNumberGatesCaptchaAndAsksAccountStatus() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Reset after baseUrl is set, so any data NetworkManager holds from an earlier base URL is
        // dropped before the activity starts.
        NetworkManager.resetData()
        // The one queued answer is an empty JSON object; the test checks only the request path,
        // not how the answer is handled.
        server.enqueue(MockResponse().setBody("{}"))
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        // The fragment is looked up by the tag "NewLoginFragment" whatever its class, so the class
        // check below is what proves the flavor route.
        val fragment = activity.supportFragmentManager.findFragmentByTag("NewLoginFragment")
        assertEquals(VestLoginFragment::class.java, fragment!!.javaClass)
        val root = fragment.requireView()
        val input = root.findViewById<EditText>(R.id.phone_number_input)!!
        val captcha = root.findViewById<TextView>(R.id.btn_get_captcha)!!

        // Ten digits format as "138 1234 567", one short of eleven, so the captcha button must
        // stay disabled.
        input.setText("1381234567")
        assertEquals("138 1234 567", input.text.toString())
        assertEquals(false, captcha.isEnabled)
        input.setText("13812345678")
        assertEquals("138 1234 5678", input.text.toString())
        assertEquals(true, captcha.isEnabled)

        root.findViewById<CheckBox>(R.id.privacy_check_box)!!.isChecked = true
        captcha.performClick()
        // The click's work is posted to the main looper; idling runs it so the request reaches the
        // server before takeRequest waits up to 10 s.
        shadowOf(Looper.getMainLooper()).idle()
        // takeRequest returns null after its timeout, so a missing request fails as a path
        // mismatch rather than hanging.
        assertEquals("/v3/logouts/account_status", server.takeRequest(10, TimeUnit.SECONDS)?.path)
    }

    /** A space typed after the digits is dropped again, without indexing past the rebuilt text. */
    @Test
    fun aSpaceTypedAfterTheDigitsIsDropped() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        val input = activity.supportFragmentManager.findFragmentByTag("NewLoginFragment")!!
            .requireView().findViewById<EditText>(R.id.phone_number_input)!!
        // "1381" becomes "138 1"; the appended space makes "138 1 ", which the formatter must
        // rebuild without the trailing space.
        input.setText("1381")
        input.append(" ")
        assertEquals("138 1", input.text.toString())
    }
}
