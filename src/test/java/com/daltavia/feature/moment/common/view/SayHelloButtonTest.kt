/*
 * F22: a greeting answered for a member (SayHelloApiEvent on the app's bus) turns every attached
 * say-hello button that shows this member into the send-message button; 发消息 on a moment card
 * bound to a member the reader already chats with opens that chat (route /message/conversation,
 * MessageRouteStartConversationConsumer).
 */
package com.daltavia.feature.moment.common.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.account.bean.BaseMemberBean
import event.SayHelloApiEvent
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SayHelloButtonTest {

    @Test
    fun greetingAnswerForShownMemberSwitchesToSendMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = SayHelloButton(activity).setView("moment1", BaseMemberBean().apply { id = "m7" }, null, 0)
        activity.setContentView(button)
        val icon = button.findViewById<ImageView>(R.id.say_hello_bt)!!
        assertEquals(Color.parseColor("#FF9800"), (icon.drawable as GradientDrawable).color!!.defaultColor)

        EventBusManager.post(SayHelloApiEvent(memberId = "m7", conversationId = "c42"))

        assertEquals(Color.parseColor("#2196F3"), (icon.drawable as GradientDrawable).color!!.defaultColor)
        EventBusManager.unregister(button)
    }

    @Test
    fun sendMessageOnAMomentCardOpensTheChat() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val card = MomentCardHeaderView(activity)
        activity.setContentView(card)
        val button = card.momentItemSayHelloBt.setView("moment1", BaseMemberBean().apply { id = "u2" }, "c7", 0)

        button.performClick()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessageUI::class.java.name, opened.component?.className)
        assertEquals("c7", opened.getStringExtra("conversation_id"))
        EventBusManager.unregister(button)
    }
}
