/*
 * Binds the small-team entry at the top of the conversation list. It shows a label whose text
 * comes from configuration and forwards clicks with its data.
 */
package app.conversation.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import util.StringUtils
import me.daltavia.databinding.ItemViewConversationTopItemStBinding

/**
 * TopTeamViewHolder
 *
 *
 */
internal class TopTeamViewHolder(val binding: ItemViewConversationTopItemStBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: ConversationTopLiveBean, onClick: (ConversationTopLiveBean) -> Unit) {
        binding.apply {
            // Vest-app builds always get null text here, so the label is hidden for them.
            val text = if (VestAppUtils.isVestApp()) {
                null
            } else {
                ConfigHolder.getConfiguration()?.solidify_family_test_setting?.im_entry_title
            }
            // Hidden whenever the configured title is missing or empty.
            tvTopTeamLabel.visibility = if (StringUtils.isNullOrEmpty(text)) View.GONE else View.VISIBLE
            tvTopTeamLabel.text = text
            itemView.setOnClickListener {
                onClick(data)
            }
        }
    }

}
