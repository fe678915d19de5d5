/*
 * Checks that LiveTopMsgViewModel from Koin passes a MsgEvent posted on the default EventBus
 * through to its messages flow when the current member is saved as a matchmaker. The member is
 * saved before the view model is fetched. The collector is started and the main looper drained
 * before the post, so the first message is awaited from the start.
 */
package app.live.topmsg

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.bean.v1.event.MsgEvent
import com.obrovan.data.message.db.table.MessageEntity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A new chat message posted on the EventBus reaches the top-message strip of a matchmaker.
@RunWith(RobolectricTestRunner::class)
class LiveTopMsgViewModelTest {

    @Test
    fun matchmakerGetsPostedMessageOnTheStrip() {
        ExtCurrentMember.save(null, CurrentMember().apply { isMatchmaker = true })
        val vm = GlobalContext.get().get<LiveTopMsgViewModel>()
        val got = CompletableDeferred<MessageEntity>()
        vm.viewModelScope.launch { got.complete(vm.messages.first()) }
        // viewModelScope runs on the main dispatcher, which under Robolectric runs only when the
        // main looper is idled. Without this step the collector would not yet be waiting.
        shadowOf(Looper.getMainLooper()).idle()

        val entity = MessageEntity().apply { content = "hello" }
        EventBus.getDefault().post(MsgEvent(entity))
        // Idling again delivers the emission to the collector, so getCompleted does not throw.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("hello", got.getCompleted().content)
    }
}
