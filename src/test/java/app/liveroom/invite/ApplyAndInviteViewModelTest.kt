package app.liveroom.invite

import android.os.Looper
import app.liveroom.service.LiveRoomHolder
import chat.ChatPayloadImpl
import com.obrovan.core.liveroom.repo.bean.ApplyConfig
import com.obrovan.data.live.bean.LiveRoom
import im.chat.StandInImService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A join-group invite that arrives in the IM chat room reaches the invite view model from Koin
// (through the room's control-message source) and comes out on its join-invite flow as JSON.
@RunWith(RobolectricTestRunner::class)
class ApplyAndInviteViewModelTest {

    @Test
    fun joinGroupInviteFromChatRoomIsHandedOnAsJson() {
        val koin = GlobalContext.get()
        val vm = koin.get<ApplyAndInviteViewModel>()
        val im = koin.get<StandInImService>()
        val got = CompletableDeferred<String>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { got.complete(vm.getJoinInviteFlow().first()) }

        val payload = ChatPayloadImpl("""{"msgType":"JOIN_GROUP_INVITE","messageId":"m7"}""")
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()

        val json = JSONObject(got.getCompleted())
        assertEquals("JOIN_GROUP_INVITE", json.getString("rawType"))
        assertEquals("m7", json.getString("messageId"))
    }

    // An apply request from the chat room (msgType receive_apply) comes out on the apply flow for the
    // current room, with the target's fields and whether the seat for the target's sex is free.
    @Test
    fun applyRequestFromChatRoomComesOutForTheCurrentRoom() {
        val koin = GlobalContext.get()
        val vm = koin.get<ApplyAndInviteViewModel>()
        val im = koin.get<StandInImService>()
        val room = LiveRoom().apply { roomId = 31 }
        LiveRoomHolder.setRoom(room, "test")
        val got = CompletableDeferred<ApplyConfig>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { got.complete(vm.getApplyFlow().first()) }
        try {
            val payload = ChatPayloadImpl("""{"msgType":"receive_apply","micId":"2","micType":"audio",""" +
                    """"target":{"id":"u9","nickname":"Ann","sex":1}}""")
            val end = System.currentTimeMillis() + 10_000
            while (!got.isCompleted && System.currentTimeMillis() < end) {
                im.receive(payload)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            scope.cancel()
            LiveRoomHolder.setRoom(null, "test")
        }

        val config = got.getCompleted()
        assertSame(room, config.room)
        assertEquals("u9", config.memberId)
        assertEquals("Ann", config.nickname)
        assertEquals("2", config.micId)
        assertTrue(config.seatEmpty)
    }
}
