package live.event

import account.AccountHelper
import app.melveren.room.MelveRenRepository
import callback.ResultCallback
import chatroom.ChatRoomStatus
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import im.ImManager
import imdata.ImCallbackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The love-video call's IM side: entering a room logs the IM client in, joins the room's chat room
// and posts ChatRoomJoined to the view model; leaving exits the chat room (stand-in IM client that
// the manifest's Application registers through ImManager.koinModules()).
@RunWith(RobolectricTestRunner::class)
class MelveRenIMRepositoryTest {
    @Test
    fun joinLogsInEntersChatRoomAndExitLeavesIt() {
        AccountHelper.getAccountService().apply { id = "1001"; token = "tk" }
        val repo = MelveRenIMRepository(MelveRenRepository())
        val events = mutableListOf<ChannelEvent>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { repo.stateFlow().collect { events.add(it) } }
        val room = MelveRenRoom().apply { room_id = "9"; chat_room_id = "room9" }

        repo.joinVideoLiveRoom(room)
        assertEquals(ChatRoomStatus.LOGINED, ImManager.getService()!!.getStatus())
        assertTrue(events.any { it is ChannelEvent.ChatRoomJoined })
        assertEquals("joined", roomState("room9"))

        repo.exitVideoLiveRoom(room)
        assertEquals("left", roomState("room9"))
        job.cancel()
    }

    private fun roomState(chatRoomId: String): String? {
        var state: String? = null
        ImManager.getService()!!.fetchRoomState(chatRoomId, object : ResultCallback<ImCallbackData> {
            override fun onSuccess(param: ImCallbackData) { state = param.data }
        })
        return state
    }
}
