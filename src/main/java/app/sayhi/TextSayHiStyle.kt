/*
 * Card style with a text say-hi button. setSayHiState sets the button's icon, background, label
 * and colour when it gets a TextView, and only swaps the image when it gets an ImageView. Avatars
 * load with center crop, and the avatar dot follows the member's online flag.
 */
package app.sayhi

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import me.daltavia.R

object TextSayHiStyle : CardStyle {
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
		// as? yields null for a view that is not a TextView, which sends control to the run block
		// below.
		val textView = sayHiView as? TextView
		textView?.let {
			// Every attribute switches on isNoConversation. True gives the say-hi drawable,
			// background, label and first colour. False gives the send-message set. One call
			// therefore replaces the whole look of a reused view.
			val leftDrawable = if (isNoConversation) R.drawable.swz else R.drawable.sxa
			it.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)
			val backgroundRes = if (isNoConversation) R.drawable.say_hi_bg_new else R.drawable.say_hi_bg_sent
			it.setBackgroundResource(backgroundRes)
			val label = if (isNoConversation) "打招呼" else "发消息"
			it.text = label
			val textColor = if (isNoConversation) Color.parseColor("#5708A5") else Color.parseColor("#FF7392")
			it.setTextColor(textColor)
		} ?: run {
			val imageView = sayHiView as? ImageView ?: return
			imageView.setImageResource(
				if (isNoConversation) R.drawable.swz else R.drawable.sxa
			)
		}
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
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
		// Only online == 1 shows the dot; 0 or any other value hides it. textOnlineView is left as
		// it is.
		avatarOnlineIndicator?.visibility = if (member.online == 1) View.VISIBLE else View.GONE
	}
}
