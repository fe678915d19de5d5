/*
 * Binds one entry in the top strip of the conversation list: avatar, tag text and nickname. It
 * then picks the avatar background, tag background, type icon and living-indicator color from
 * whether the entry is a family or union hall, whether it is audio, and the member's gender. Hall
 * status outranks gender in every choice, and a missing member or isFemale falls back to the male
 * resources. The whole card passes its data on click.
 */
package app.conversation.ui

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import imageloader.loadImage
import me.daltavia.R
import me.daltavia.databinding.ItemViewConversationTopItemBinding

/**
 * TopItemViewHolder
 *
 *
 */
internal class TopItemViewHolder(val binding: ItemViewConversationTopItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: ConversationTopLiveBean, onClick: (ConversationTopLiveBean) -> Unit) {
        binding.apply {
            topAvatarBg.loadImage(data.member?.avatar_url, isCircle = true)
            // Cleared for a null or empty URL, so a recycled holder does not keep the previous
            // avatar.
            if (data.member?.avatar_url.isNullOrEmpty()) {
                topAvatarBg.setImageBitmap(null)
            }
            topAvatarTag.text = data.tag
            topAvatarNickname.text = data.member?.nickname
            // Family and union halls share one hall style.
            val isUnionHallBean = data.isFamilyHall || data.isUnionHall

            topAvatarBg.setBackgroundResource(
                if (isUnionHallBean) {
                    R.drawable.bg_top_avatar_hall
                } else if (data.member?.isFemale == true) {
                    R.drawable.bg_top_avatar_female
                } else {
                    R.drawable.bg_top_avatar_male
                }
            )
            // Example: an audio room with a female member gets the female audio icon; a hall that
            // is also audio gets the hall icon, because the hall check comes first.
            val defaultIcon = if (isUnionHallBean) {
                R.drawable.ic_top_type_hall
            } else if (data.isAudio || data.isAudioHall) {  // 音频房图标
                if (data.member?.isFemale == true) R.drawable.ic_top_type_audio_female else R.drawable.ic_top_type_audio_male
            } else {
                if (data.member?.isFemale == true) R.drawable.ic_top_type_video_female else R.drawable.ic_top_type_video_male
            }
            // Chosen by the same hall-then-gender rule as the backgrounds and parsed when bound.
            val defaultIconTitleColor = if (isUnionHallBean) {
                "#26BF9C"
            } else if (data.member?.isFemale == true) {
                "#FD5C89"
            } else {
                "#3C70FE"
            }
            topAvatarLiving.setColor(Color.parseColor(defaultIconTitleColor))

            val bgLayout = if (isUnionHallBean) {
                R.drawable.bg_top_tag_hall
            } else {
                if (data.member?.isFemale == true) R.drawable.bg_top_tag_female else R.drawable.bg_top_tag_male
            }

            topLayoutTag.setBackgroundResource(bgLayout)
            this.topType.setImageResource(defaultIcon)
            // Listener replaced on every bind so a click reports the current item.
            itemView.setOnClickListener {
                onClick.invoke(data)
            }
        }

    }
}
