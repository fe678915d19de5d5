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

// D4: a chat-room message arriving in the IM chat room (through the Koin ImDataSource) comes out of
// the room's chat repository as the typed chat row the chat list shows.
@RunWith(RobolectricTestRunner::class)
class ChatMsgRepoImplTest {

    @Test
    fun chatRoomMessageBecomesTextRow() {
        val koin = GlobalContext.get()
        val repo = koin.get<ChatRoomMsgRepository>()
        val im = koin.get<StandInImService>()
        val got = CompletableDeferred<AbsChatRoomMsg>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { got.complete(repo.getChatMsgFlow().first()) }

        val payload = ChatPayloadImpl("""{"msgType":"CHAT_ROOM_MSG","content":"hello","member":{"id":"9","nickname":"Ann"}}""")
        val end = System.currentTimeMillis() + 5000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()

        val row = got.getCompleted()
        assertTrue(row is TextBtnChatRoomMsg)
        assertEquals(mapOf("hello" to "#FED88F"), (row as TextBtnChatRoomMsg).contentMap)
        assertEquals("Ann", row.nickname)
        assertEquals("9", row.id)
    }
}
