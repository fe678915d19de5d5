/*
 * The home recommend cards drawn in one card style. It binds each card as RecommendAdapter does,
 * then lets the style restyle it: the card background, the say-hi label (a style that binds its
 * own label leaves the vest say-hi image to it), the avatar and the auth icon. Without a style it
 * uses the default image say-hi style, as the plain and grid layouts do.
 */
package card

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sayhi.CardStyle
import app.sayhi.ImageSayHiStyle
import com.daltavia.ui.home.recommend.RecommendAdapter
import com.daltavia.ui.home.repository.bean.RecommendUserBean

open class StyledCardAdapter(
    context: Context?,
    list: ArrayList<RecommendUserBean>,
    val cardStyle: CardStyle = ImageSayHiStyle,
) : RecommendAdapter(requireNotNull(context), list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val member = getItems()?.getOrNull(position) ?: return
        val binding = (holder as? RecommendViewHolder)?.binding ?: return
        cardStyle.applyItemBackground(holder.itemView, position)
        // The say-hi state: no conversation yet, or a received match message.
        val conversationId = member.conversation_id
        val sendHiState = member.recommended_match_message == "1" || conversationId.isNullOrEmpty() || conversationId == "0"
        if (!cardStyle.bindSayHiLabel(holder.itemView, sendHiState)) {
            cardStyle.setSayHiState(binding.imageVestSayHi, sendHiState)
        } else {
            binding.imageVestSayHi.visibility = View.GONE
        }
        cardStyle.adjustAvatarSize(binding.layoutAvatar, binding.imgAvatar, member)
        cardStyle.loadAvatar(binding.imgAvatar, member.avatar_url)
        cardStyle.bindAuthIcon(binding.tvHomeAuthIcon, member)
        cardStyle.updateOnlineIndicator(binding.imgAvatarOnlineStatus, binding.layoutOnlineNew, member)
    }
}
