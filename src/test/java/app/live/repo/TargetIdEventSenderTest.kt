package app.live.repo

import com.daltavia.model.live.custom.CustomMsg
import com.obrovan.core.liveroom.event.TargetIdEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// D (chat-room message buttons): a tap on a message's text button posts the message's target on the event bus,
// read from the message at tap time.
@RunWith(RobolectricTestRunner::class)
class TargetIdEventSenderTest {

    private val received = mutableListOf<TargetIdEvent>()

    @Subscribe
    fun onTarget(event: TargetIdEvent) {
        received.add(event)
    }

    @Test
    fun tapPostsTheMessageTarget() {
        val msg = Ref.ObjectRef<CustomMsg>().apply { element = CustomMsg() }
        val onClick = TargetIdEventSender(msg)
        msg.element.target_id = "m9"
        EventBus.getDefault().register(this)
        try {
            onClick(Unit)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf(TargetIdEvent("m9", true)), received)
    }
}
