/*
 * Binds the pinned like-me entry: an animated head effect, an unread badge, a liked count and a
 * tag label. A tap logs the action, sets the refer and source pages and opens
 * SayHiCardListActivity for the conversation. It then clears the unread count on the bean, hides
 * the badge at once without waiting for a rebind, updates the red dot and reports the click to two
 * tracking calls.
 */
package app.conversation.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import app.delegate.AppDelegate
import app.relation2.MessageConverter
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import me.daltavia.databinding.ItemViewConversationTopItemLikeMeBinding

class LikeMeTopViewHolder(
    private val binding: ItemViewConversationTopItemLikeMeBinding,
    private val isFromLive: Boolean,
    private val sensorTimeName: String?,
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context

    fun bind(data: ConversationTopLiveBean, position: Int) {
        binding.svgaHead.apply {
            setmLoops(-1)
            // Which effect file plays depends only on the current member's isFemale flag.
            val svgaName = if (ExtCurrentMember.mine(AppDelegate.getApplicationContext()).isFemale) {
                "avatar_banner_message_male.svga"
            } else {
                "avatar_banner.svga"
            }

            showEffect(svgaName, null)
        }

        binding.tvUnreadCount.apply {
            visibility = if ((data.unread_count ?: 0) > 0) View.VISIBLE else View.GONE
            // A null or zero count hides the badge, and counts above 99 collapse to 99+, so 150
            // shows 99+ and 5 shows 5.
            text = (if ((data.unread_count ?: 0) > 99) "99+" else data.unread_count).toString()
        }

        (data.like_count ?: 0).let { count ->
            binding.tvBelikedNum.visibility = if (count <= 0) View.GONE else View.VISIBLE
            // This uses the same cap as the unread badge, but through takeIf: 100 fails the test
            // and becomes 99+, while 99 is kept.
            val text = (count.takeIf { it <= 99 } ?: "99+").toString()
            binding.tvBelikedNum.text = text
        }

        binding.textEntry.setText(data.tag)
        binding.root.setOnClickListener {
            ActionLog.logAction(ActionLog.ActionType.LIKE_ME)
            SensorsReferTracker.setReferPage(SensorsReferTracker.ReferPage.LIKE_ME.pageName)
            SensorsReferTracker.setSourcePage(SensorsReferTracker.ReferPage.OTHER.pageName)
            val intent = Intent(context, SayHiCardListActivity::class.java)
            intent.putExtra("conversation_id", data.conversation_id)
            context.startActivity(intent)

            // Setting the count on data changes the bean object itself, so a later bind of the
            // same bean keeps the badge hidden.
            data.unread_count = 0
            binding.tvUnreadCount.visibility = View.GONE

            MessageConverter.updateRedDot("我喜欢的人", (data.unread_count ?: 0) > 0)

            // module_index is 1-based, so the row at position 0 reports 1.
            SensorsTracker.track(
                "mutual_click_template",
                SensorsModel.build().title("消息").mutual_click_type("点击")
                    .mutual_click_refer_page(SensorsTracker.currentReferPage())
                    .mutual_object_type("消息页_置顶横栏")
                    .recom_id(data.recom_id)
                    .element_content("喜欢我的人")
                    .module_index("${position + 1}")
            )


            // A null tag or member id falls back to an empty string, and recom_id is passed as it
            // is.
            MessageConverter.trackEvent(
                null,
                "top_module_click",
                linkedMapOf(
                    "name" to (data.tag ?: ""),
                    "target_id" to (data.member?.id ?: ""),
                    "title" to "消息",
                    "operation" to "点击",
                    "unread_count" to "${data.unread_count ?: 0}",
                    "module_index" to "${position + 1}",
                    "recom_id" to data.recom_id,
                )
            )
        }
    }
}
