/*
 * Card style that shows say-hi as an image icon, loads avatars with center crop, and shows the
 * online state only on the avatar indicator. The label, auth icon, background, clicks, sizing and
 * enablement go to CardStyleDefaults.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import me.daltavia.R

object ImageOnlineStyle : CardStyle {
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
		// A null view or one that is not an ImageView is ignored; otherwise the icon switches on
		// isNoConversation.
		val imageView = sayHiView as? ImageView ?: return
		imageView.setImageResource(
			if (isNoConversation) R.drawable.swz else R.drawable.sxa
		)
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		// A null image view skips the load entirely.
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				centerCrop = true
			)
		}
	}

	override fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.adjustDefaultAvatar(this, layoutAvatar, imgAvatar, member)
	}

	override fun isSayHiEnabled(): Boolean {
		return CardStyleDefaults.defaultSayHiEnabled(this)
	}

	override fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {
		// The text indicator is always hidden here. Only online == 1 shows the avatar dot; 0 or
		// any other value hides it.
		textOnlineView?.visibility = View.GONE
		avatarOnlineIndicator?.visibility = if (member.online == 1) View.VISIBLE else View.GONE
	}
}
