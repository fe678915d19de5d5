/*
 * Checks that initializing PushSdk with vendor-support checking on loads the Vivo provider. The
 * provider reports a non-blank registration id through PushEventDispatcher and reports a
 * successful init, then login, through PushSdk's callbacks. A latch of 1 lets the test thread wait
 * up to 10 s for the VIVO client id.
 */
package app.push2

import com.obrovan.base.push.constant.PushServiceType
import dispatch.PushEventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pushevents.PushCallback
import pushsdk.PushSdk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VivoPushProviderTest {

    @Test
    fun vivoProviderIsLoadedAndReportsItsRegistrationId() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val registered = CountDownLatch(1)
        var regId: String? = null
        // Listeners are added before initialize so no early event is missed.
        PushEventDispatcher.instance.addListener(object : PushEventDispatcher.Listener {
            override fun onClientId(type: PushServiceType, clientId: String?, source: String) {
                // Client ids from other vendors are ignored; only VIVO counts the latch down.
                if (type == PushServiceType.VIVO) { regId = clientId; registered.countDown() }
            }
        })
        PushSdk.addCallback(object : PushCallback {
            override fun onVendorInit(serviceType: PushServiceType, success: Boolean, errorCode: Int, errorMessage: String) {
                events.add("init:$serviceType:$success")
            }
            override fun onVendorLogin(serviceType: PushServiceType, success: Boolean, errorCode: Int, errorMessage: String) {
                events.add("login:$serviceType:$success")
            }
        })

        PushSdk.Config.initialize(app) { setCheckVendorSupport(true) }
        PushSdk.bindAlias("u1")

        assertTrue(registered.await(10, TimeUnit.SECONDS))
        assertTrue(!regId.isNullOrBlank())
        // The exact list requires init before login, both successful, with the type printed as
        // ViPush, and no event from any other vendor.
        assertEquals(listOf("init:ViPush:true", "login:ViPush:true"), events)
    }
}
