/*
 * Card style with a text say-hi button. setSayHiState sets the button's icon, background, label
 * and colour, and also forces it visible. Avatars load with 12 dp rounding. The label, auth icon,
 * background, clicks, sizing, enablement and online indicators go to CardStyleDefaults.
 */
package app.sayhi

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import me.daltavia.R
import density.DensityUtils

object TextStatusStyle : CardStyle {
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
		// Only a TextView is styled; a null view or any other type leaves everything unchanged,
		// including its visibility.
		val textView = sayHiView as? TextView ?: return
		val context = textView.context
		textView.visibility = View.VISIBLE
		// Both branches set all four attributes, so a reused view switches fully between states.
		// The say-hi colour comes from a colour resource, the other from a fixed hex value.
		if (isNoConversation) {
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.swz, 0, 0, 0)
			textView.setBackgroundResource(R.drawable.say_hi_bg_new)
			textView.text = "打招呼"
			textView.setTextColor(context.resources.getColor(R.color.sai))
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sxa, 0, 0, 0)
			textView.setBackgroundResource(R.drawable.say_hi_bg_sent)
			textView.text = "发消息"
			textView.setTextColor(Color.parseColor("#FF441E"))
		}
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(12)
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
		// Delegates to an empty default, so neither online view changes.
		CardStyleDefaults.defaultOnlineIndicator(this, avatarOnlineIndicator, textOnlineView, member)
	}
}
