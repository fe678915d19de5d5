/*
 * Binds a chat-style entry of the pinned strip (say hello, someone nearby, recent visitor, video
 * blind date): the member's avatar, the entry's tag and an unread badge capped at 99+. A tap opens
 * the say-hi list for a say-hello entry and the entry's conversation otherwise, clears the unread
 * count on the bean, hides the badge and reports the click.
 */
package app.conversation.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.relation2.MessageConverter
import app.route.JumpUtils
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import imageloader.loadImage
import me.daltavia.R
import me.daltavia.databinding.ItemViewConversationTopItemChatBinding
import zj.SensorsTracker

internal class ChatTopViewHolder(
    val binding: ItemViewConversationTopItemChatBinding,
    private val isFromLive: Boolean,
    private val sensorTimeName: String?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ConversationTopLiveBean, position: Int) {
        binding.ivAvatar.loadImage(data.member?.avatar_url, R.drawable.img_default_avatar, isCircle = true)
        binding.textEntry.text = data.tag
        val unread = data.unread_count ?: 0
        binding.tvUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvUnreadCount.text = if (unread > 99) "99+" else unread.toString()
        binding.root.setOnClickListener {
            val context = binding.root.context
            if (data.isSayHello()) {
                JumpUtils.openSayHiList(context, data.tag ?: "")
            } else {
                MessageConverter.openConversation(context, data.conversation_id)
            }
            data.unread_count = 0
            binding.tvUnreadCount.visibility = View.GONE
            SensorsTracker.track(
                "mutual_click_template",
                SensorsModel.build().title("消息").mutual_click_type("点击")
                    .mutual_click_refer_page(SensorsTracker.currentReferPage())
                    .mutual_object_type("消息页_置顶横栏")
                    .recom_id(data.recom_id)
                    .element_content(data.tag)
                    .module_index("${position + 1}")
            )
        }
    }
}
