/*
 * Takes the IM service from ImManager and expects every call to answer before it returns. Each
 * callback sets a local variable that is checked right after the call. The test covers login,
 * joining a room and reading its info, and a message pushed through the Koin-provided
 * StandInImService reaching a listener added on the service.
 */
package im

import account.AccountHelper
import callback.ResultCallback
import chat.ChatPayloadImpl
import chatroom.ChatRoomStatus
import com.obrovan.core.im.common.bean.ImChatRoomInfo
import com.obrovan.core.im.common.bean.ImLoginBean
import events.EventCallback2
import im.chat.StandInImService
import imdata.ChatPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The manifest's Application starts Koin with ImManager.koinModules(), as AppDelegate does.
@RunWith(RobolectricTestRunner::class)
class ImManagerTest {
    @Test
    fun loginJoinRoomAndReceiveMessages() {
        val service = ImManager.getService()!!
        AccountHelper.getAccountService().apply { id = "1001"; token = "tk" }
        var login: ImLoginBean? = null
        // The resulting login bean is expected to echo the account id and token set just above.
        service.login(strict = false, checkLogin = true, callback = object : ResultCallback<ImLoginBean> {
            override fun onSuccess(param: ImLoginBean) { login = param }
        })
        assertEquals(ImLoginBean("1001", "tk"), login)
        assertEquals(ChatRoomStatus.LOGINED, service.getStatus())

        var joined = false
        // Only the room id room9 is checked afterwards, through fetchRoomInfo.
        ImManager.getChatRoomApi()!!.joinLiveChatRoom("room9", "1001", "9", "90", "audio", hashMapOf(),
            object : ResultCallback<Unit> { override fun onSuccess(param: Unit) { joined = true } })
        var info: ImChatRoomInfo? = null
        service.fetchRoomInfo("room9", object : ResultCallback<ImChatRoomInfo> {
            override fun onSuccess(param: ImChatRoomInfo) { info = param }
        })
        assertEquals(true, joined)
        // One online user is expected after this member joined room9.
        assertEquals(1, info!!.onlineUserCount)

        val received = mutableListOf<String?>()
        service.addMessageListener(object : EventCallback2<ChatPayload> {
            override fun onEvent(t: ChatPayload) { received.add(t.text()) }
        })
        // Pushing through StandInImService is expected to reach the listener registered on the
        // service.
        val client = GlobalContext.get().get<StandInImService>()
        client.receive(ChatPayloadImpl("""{"params":{"type":"gift"}}"""))
        // The listener gets the payload's raw text unchanged.
        assertEquals(listOf<String?>("""{"params":{"type":"gift"}}"""), received)
        assertNotNull(service.getCacheDir())
    }
}
