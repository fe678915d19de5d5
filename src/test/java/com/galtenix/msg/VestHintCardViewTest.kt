/*
 * The chat page's hint card layout (ui_layout_item_hint_card) holds the vest hint card; setHintCard
 * shows the other side's name and, for a message of mine, the target's monologue and label chips.
 */
package com.galtenix.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrovan.data.message.bean.HintCard
import com.obrovan.data.message.bean.HintCardMember
import com.obrovan.data.message.db.table.MessageMemberEntity
import conversation.Conversation
import me.daltavia.R
import me.daltavia.databinding.UiLayoutItemHintCardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VestHintCardViewTest {

    @Test
    fun myMessageShowsTheTargetsMonologueAndLabels() {
        // The activity serves only as a themed context for inflating; the card is never added to
        // it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layout is inflated without a parent, and the test works on its vest hint card view.
        val card = UiLayoutItemHintCardBinding.inflate(LayoutInflater.from(activity)).layoutHintCardVest

        // This member is used only by the second call, where its empty monologue must hide the
        // monologue view.
        val member = HintCardMember().apply { monologue = "" }
        val target = HintCardMember().apply {
            monologue = "hello there"
            // Label order is kept, and the chips are expected in the same order, tall then cook.
            member_labels = listOf("tall", "cook").map { HintCardMember.Label().apply { value = it } }
        }
        val other = MessageMemberEntity().apply { nickname = "Lin" }
        // The last argument marks the message as mine, which selects the target's monologue and
        // labels.
        card.setHintCard(HintCard().apply { this.member = member; this.target = target }, Conversation(otherSide = other), true)

        // Neither card member has a nickname, so "Lin" can only come from the conversation's other
        // side.
        assertEquals("Lin", card.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        val monologue = card.findViewById<TextView>(R.id.tv_monologue)!!
        assertEquals(View.VISIBLE, monologue.visibility)
        assertEquals("hello there", monologue.text.toString())
        val tags = card.findViewById<ViewGroup>(R.id.layout_tags)!!
        assertEquals(listOf("tall", "cook"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })

        // The other side's message takes the card member, whose empty monologue is hidden.
        card.setHintCard(HintCard().apply { this.member = member; this.target = target }, Conversation(otherSide = other), false)
        // The same view references are checked after the second call, so the card must update its
        // existing views in place.
        assertEquals(View.GONE, monologue.visibility)
        // No chips remain, so the first call's tall and cook chips were cleared rather than
        // appended to.
        assertEquals(0, tags.childCount)
    }
}
