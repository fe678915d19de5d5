/*
 * Card style that shows say-hi as an image icon and loads avatars with a 4 dp corner radius. The
 * label, auth icon, background, clicks, sizing and enablement go to the CardStyleDefaults helpers,
 * and the online indicators are not touched.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import density.DensityUtils
import me.daltavia.R

object ImageSayHiStyle : CardStyle {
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
		// A null view or one that is not an ImageView is ignored; otherwise the icon switches
		// between two drawables on isNoConversation.
		val imageView = sayHiView as? ImageView ?: return
		imageView.setImageResource(
			if (isNoConversation) R.drawable.swz else R.drawable.sxa
		)
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		// A null image view skips the load; the 4 dp radius is converted to pixels by
		// DensityUtils.dp2px before it is passed to the loader.
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(4)
			)
		}
	}

	override fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.adjustDefaultAvatar(this, layoutAvatar, imgAvatar, member)
	}

	override fun isSayHiEnabled(): Boolean {
		return CardStyleDefaults.defaultSayHiEnabled(this)
	}

	/**
	 * The body is empty, so both online views keep whatever visibility they already had.
	 */
	override fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {
	}
}
