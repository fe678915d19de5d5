package app.live.repo

import android.os.Looper
import chat.ChatPayloadImpl
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import im.chat.StandInImService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.liveroom.api.LiveRoomService
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import kotlinx.coroutines.runBlocking
import ktv.MicSeatMapper

// A chat-room message arriving in the IM chat room (through the Koin ImDataSource) comes out of
// the room's chat repository as the typed chat row the chat list shows.
@RunWith(RobolectricTestRunner::class)
class ChatMsgRepoImplTest {

    @Test
    fun chatRoomMessageBecomesTextRow() {
        val row = firstRow("""{"msgType":"CHAT_ROOM_MSG","content":"hello","member":{"id":"9","nickname":"Ann"}}""")
        assertTrue(row is TextBtnChatRoomMsg)
        assertEquals(mapOf("hello" to "#FED88F"), (row as TextBtnChatRoomMsg).contentMap)
        assertEquals("Ann", row.nickname)
        assertEquals("9", row.id)
    }

    // A friend request to the member on the male guest's video seat (seat type from the room's
    // member list) is shown as one to the male guest.
    @Test
    fun friendApplyToMaleGuestSeatNamesTheMaleGuest() {
        val guest = RoomMemberBean().apply { id = "m1"; sex = 0; mic_id = 2; mic_type = "video" }
        val owner = RoomMemberBean().apply { id = "h1"; sex = 1; mic_id = 1; mic_type = "video" }
        runBlocking {
            GlobalContext.get().get<LiveRoomService>().inviteMembers(listOf(MicSeatMapper.toSeat(owner, true), MicSeatMapper.toSeat(guest, false)))
        }

        val row = firstRow("""{"msgType":"FRIEND_APPLY","content":"hi","member":{"id":"9","nickname":"Ann"},"target":{"id":"m1"}}""")

        assertEquals(mapOf("Ann" to "#A4DFEB", "向男嘉宾发起了好友申请" to "#FFD88F"), (row as TextBtnChatRoomMsg).contentMap)
    }

    private fun firstRow(json: String): AbsChatRoomMsg {
        val koin = GlobalContext.get()
        val repo = koin.get<ChatRoomMsgRepository>()
        val im = koin.get<StandInImService>()
        val got = CompletableDeferred<AbsChatRoomMsg>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { got.complete(repo.getChatMsgFlow().first()) }

        val payload = ChatPayloadImpl(json)
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()
        return got.getCompleted()
    }
}
