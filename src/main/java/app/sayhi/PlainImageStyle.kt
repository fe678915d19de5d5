/*
 * Card style that turns say-hi off through isSayHiEnabled, loads avatars with 20 dp rounding and
 * center crop, and shows the online state only on the avatar indicator. The say-hi icon still
 * follows isNoConversation when an ImageView is passed.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import image.ImageScaleType
import density.DensityUtils
import me.daltavia.R

object PlainImageStyle : CardStyle {
	override fun bindSayHiLabel(itemView: View?, isNoConversation: Boolean): Boolean {
		return CardStyleDefaults.defaultLabelBound(this, itemView, isNoConversation)
	}

	override fun bindAuthIcon(tvHomeAuthIcon: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.defaultLoadAvatar(this, tvHomeAuthIcon, member)
	}

	override fun applyItemBackground(itemView: View?, position: Int) {
		CardStyleDefaults.defaultItemBackground(this, itemView, position)
	}

	override fun bindClickListeners(itemView: View?, onClick: (View) -> Unit) {
		CardStyleDefaults.defaultBindClicks(this, itemView, onClick)
	}

	override fun setSayHiState(sayHiView: View?, isNoConversation: Boolean) {
		// A null view or one that is not an ImageView is ignored.
		val imageView = sayHiView as? ImageView ?: return
		imageView.setImageResource(
			if (isNoConversation) R.drawable.swz else R.drawable.sxa
		)
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		imageView?.let {
			// DensityUtils.dp2px converts the 20 dp radius to pixels for the current screen
			// density.
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(20),
				scaleType = ImageScaleType.CENTER_CROP
			)
		}
	}

	override fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.adjustDefaultAvatar(this, layoutAvatar, imgAvatar, member)
	}

	override fun isSayHiEnabled(): Boolean {
		// Always false, unlike the default true, so callers that check this disable say-hi for
		// this style.
		return false
	}

	override fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {
		// The text indicator is always hidden; the avatar dot shows only for online == 1.
		textOnlineView?.visibility = View.GONE
		avatarOnlineIndicator?.visibility = if (member.online == 1) View.VISIBLE else View.GONE
	}
}
