/*
 * Registers a listener on the shared PushEventDispatcher. Each vendor service is created through
 * Robolectric and fed a message and a token by calling its callbacks directly. The getui message
 * carries its payload as bytes, and it must arrive as the same JSON string together with the task
 * id; the Huawei message is checked only for its vendor tag. The token calls add nothing to
 * received, since it ends up with exactly two entries; the tokens are read back per vendor through
 * clientId.
 */
package com.obrovan.base.push

import android.app.Application
import com.huawei.hms.push.RemoteMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import com.obrovan.base.push.getui.getui.MlGTService
import com.obrovan.base.push.getui.huawei.DaltaviaHWService
import dispatch.PushEventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The vendors' push services hand pass-through messages and tokens to the dispatcher, tagged with the vendor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServicesTest {

    @Test
    fun servicesDispatchMessagesAndTokens() {
        val received = mutableListOf<Pair<PushServiceType, PushData?>>()
        val listener = object : PushEventDispatcher.Listener {
            override fun onMessageReceived(type: PushServiceType, data: PushData?) {
                received += type to data
            }
        }
        PushEventDispatcher.instance.addListener(listener)
        try {
            val getui = Robolectric.buildService(MlGTService::class.java).create().get()
            val payload = """{"type":"msg","content":"hello"}"""
            getui.onReceiveMessageData(getui, GTTransmitMessage("task-1", "msg-1", "cid-1", payload.toByteArray()))
            getui.onReceiveClientId(getui, "cid-1")

            val huawei = Robolectric.buildService(DaltaviaHWService::class.java).create().get()
            huawei.onMessageReceived(RemoteMessage("hw-1", "data", "{}"))
            huawei.onNewToken("hw-token")

            assertEquals(listOf(PushServiceType.GETUI, PushServiceType.HUAWEI), received.map { it.first })
            assertEquals(payload, received[0].second?.payload)
            assertEquals("task-1", received[0].second?.taskId)
            assertEquals("cid-1", PushEventDispatcher.instance.clientId(PushServiceType.GETUI))
            assertEquals("hw-token", PushEventDispatcher.instance.clientId(PushServiceType.HUAWEI))
        } finally {
            // The dispatcher is one shared instance, so the listener is removed even when an
            // assertion fails, which keeps it out of later tests.
            PushEventDispatcher.instance.removeListener(listener)
        }
    }
}
