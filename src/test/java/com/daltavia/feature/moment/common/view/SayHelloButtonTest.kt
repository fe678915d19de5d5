/*
 * F22: a greeting answered for a member (SayHelloApiEvent on the app's bus) turns every attached
 * say-hello button that shows this member into the send-message button.
 */
package com.daltavia.feature.moment.common.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.daltavia.event.EventBusManager
import com.obrovan.data.account.bean.BaseMemberBean
import event.SayHelloApiEvent
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
