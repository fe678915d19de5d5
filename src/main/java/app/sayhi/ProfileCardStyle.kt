/*
 * Card style that binds its own say-hi button. bindSayHiLabel styles a container, a text and an
 * optional icon found in itemView, and bindClickListeners wires the container and the `in` view.
 * The avatar gets taller when the member has moment info, and avatars load with 8 dp rounding and
 * center crop.
 */
package app.sayhi

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import image.ImageScaleType
import me.daltavia.R
import density.DensityUtils

object ProfileCardStyle : CardStyle {
	override fun bindSayHiLabel(itemView: View?, isNoConversation: Boolean): Boolean {
		if (itemView == null) return false
		val sayHiContainer = itemView.findViewById<View>(R.id.qm)
		val sayHiText = itemView.findViewById<TextView>(R.id.WQ)
		val sayHiIcon = itemView.findViewById<ImageView>(R.id.Ag)
		// Both the container and the text must exist; the icon is optional. Each branch sets the
		// text, colour, container background and icon, so a reused view never keeps the other
		// state's look.
		if (sayHiContainer != null && sayHiText != null) {
			sayHiContainer.visibility = View.VISIBLE
			sayHiText.visibility = View.VISIBLE
			if (isNoConversation) {
				sayHiText.text = "打招呼"
				sayHiText.setTextColor(Color.parseColor("#FF5A8C"))
				sayHiContainer.setBackgroundResource(R.drawable.say_hi_profile_bg_new)
				sayHiIcon?.setImageResource(R.drawable.swy)
			} else {
				sayHiText.text = "发消息"
				sayHiText.setTextColor(Color.parseColor("#29D4F6"))
				sayHiContainer.setBackgroundResource(R.drawable.say_hi_profile_bg_sent)
				sayHiIcon?.setImageResource(R.drawable.sxa)
			}
			return true
		}
		// Reached when either required view is missing, which leaves the label to the caller.
		return false
	}

	override fun bindAuthIcon(tvHomeAuthIcon: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.defaultLoadAvatar(this, tvHomeAuthIcon, member)
	}

	override fun applyItemBackground(itemView: View?, position: Int) {
		CardStyleDefaults.defaultItemBackground(this, itemView, position)
	}

	override fun bindClickListeners(itemView: View?, onClick: (View) -> Unit) {
		itemView ?: return
		// Clicks attach to the container rather than the WQ text, and both listeners pass the
		// clicked view to onClick.
		itemView.findViewById<View>(R.id.qm)?.setOnClickListener { onClick(it) }
		itemView.findViewById<View>(R.id.`in`)?.setOnClickListener { onClick(it) }
	}

	override fun setSayHiState(sayHiView: View?, isNoConversation: Boolean) {
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(8),
				scaleType = ImageScaleType.CENTER_CROP
			)
		}
	}

	override fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {
		// Null or empty moment_info gives 60 dp; anything else gives 102 dp, and dp2px then
		// converts the value to pixels.
		val sizeInDp = if (member.moment_info.isNullOrEmpty()) 60 else 102
		val sizeInPx = DensityUtils.dp2px(sizeInDp)
		// The same height is written into the existing layout params of both views; a view with
		// null params keeps its size.
		layoutAvatar?.layoutParams?.apply { height = sizeInPx }
		imgAvatar?.layoutParams?.apply { height = sizeInPx }
	}

	override fun isSayHiEnabled(): Boolean {
		return CardStyleDefaults.defaultSayHiEnabled(this)
	}

	override fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {
		CardStyleDefaults.defaultOnlineIndicator(this, avatarOnlineIndicator, textOnlineView, member)
	}
}
