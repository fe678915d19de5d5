/*
 * Card style that shows a sized verification badge for one verification type, turns say-hi off,
 * and reports the online state only through the text indicator. The say-hi image swaps on
 * isNoConversation, and avatars load with 8 dp rounding.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import me.daltavia.R
import density.DensityUtils
import verify.VerifyIcons

object AuthBadgeStyle : CardStyle {
	override fun bindSayHiLabel(itemView: View?, isNoConversation: Boolean): Boolean {
		return CardStyleDefaults.defaultLabelBound(this, itemView, isNoConversation)
	}

	override fun bindAuthIcon(tvHomeAuthIcon: ImageView?, member: RecommendUserBean) {
		// Only the exact string "3" shows the badge; any other value hides the view, so every call
		// sets the icon's visibility.
		if (member.user_verification_type == "3") {
			// Sets 105 by 24 dp, converted to pixels, on the existing layout params before the
			// image is assigned; null params leave the size as it is.
			tvHomeAuthIcon?.layoutParams?.apply {
				width = DensityUtils.dp2px(105)
				height = DensityUtils.dp2px(24)
			}
			tvHomeAuthIcon?.setImageResource(VerifyIcons.authBadge)
			tvHomeAuthIcon?.visibility = View.VISIBLE
		} else {
			tvHomeAuthIcon?.visibility = View.GONE
		}
	}

	override fun applyItemBackground(itemView: View?, position: Int) {
		CardStyleDefaults.defaultItemBackground(this, itemView, position)
	}

	override fun bindClickListeners(itemView: View?, onClick: (View) -> Unit) {
		CardStyleDefaults.defaultBindClicks(this, itemView, onClick)
	}

	override fun setSayHiState(sayHiView: View?, isNoConversation: Boolean) {
		val imageView = sayHiView as? ImageView ?: return
		imageView.setImageResource(
			if (isNoConversation) R.drawable.swz else R.drawable.sxa
		)
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(8)
			)
		}
	}

	override fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.adjustDefaultAvatar(this, layoutAvatar, imgAvatar, member)
	}

	override fun isSayHiEnabled(): Boolean {
		// Always false, overriding the default true.
		return false
	}

	override fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {
		// The reverse of ImageOnlineStyle: the avatar dot is always hidden, and the text indicator
		// shows only for online == 1.
		avatarOnlineIndicator?.visibility = View.GONE
		textOnlineView?.visibility = if (member.online == 1) View.VISIBLE else View.GONE
	}
}
