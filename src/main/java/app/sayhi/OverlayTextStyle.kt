/*
 * Card style that binds its label, backgrounds and clicks by looking up child views inside
 * itemView instead of using a passed say-hi view. Backgrounds cycle through three drawable pairs
 * by position. Avatars load with 12 dp rounding and center crop. setSayHiState and the online
 * indicators do nothing.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import image.ImageLoadUtils
import image.ImageScaleType
import me.daltavia.R
import density.DensityUtils

object OverlayTextStyle : CardStyle {
	override fun bindSayHiLabel(itemView: View?, isNoConversation: Boolean): Boolean {
		if (itemView == null) return false
		val sayHiView = itemView.findViewById<TextView>(R.id.WQ)
		val liveIndicator = itemView.findViewById<View>(R.id.`in`)
		// Returns false when itemView or the WQ text is missing, so the caller handles the label.
		// The `in` view is optional and is shown only if it is found.
		if (sayHiView == null) return false
		sayHiView.visibility = View.VISIBLE
		liveIndicator?.visibility = View.VISIBLE
		sayHiView.text = if (isNoConversation) "打招呼" else "发消息"
		return true
	}

	override fun bindAuthIcon(tvHomeAuthIcon: ImageView?, member: RecommendUserBean) {
		CardStyleDefaults.defaultLoadAvatar(this, tvHomeAuthIcon, member)
	}

	override fun applyItemBackground(itemView: View?, position: Int) {
		itemView ?: return
		// position % 3 picks a matching card and button background: position 4 gives 1, so swt and
		// sww, and position 5 gives the else pair. A negative position leaves a negative remainder
		// and also falls to else.
		val backgroundRes = when (position % 3) {
			0 -> R.drawable.sws
			1 -> R.drawable.swt
			else -> R.drawable.swu
		}
		val sayHiBg = when (position % 3) {
			0 -> R.drawable.swv
			1 -> R.drawable.sww
			else -> R.drawable.swx
		}
		itemView.findViewById<View>(R.id.Fk)?.setBackgroundResource(backgroundRes)
		itemView.findViewById<TextView>(R.id.WQ)?.setBackgroundResource(sayHiBg)
	}

	override fun bindClickListeners(itemView: View?, onClick: (View) -> Unit) {
		itemView ?: return
		// Both views forward the clicked view to the same onClick, so the caller tells them apart
		// by the view it receives.
		itemView.findViewById<TextView>(R.id.WQ)
			?.setOnClickListener { onClick(it) }
		itemView.findViewById<View>(R.id.`in`)
			?.setOnClickListener { onClick(it) }
	}

	override fun setSayHiState(sayHiView: View?, isNoConversation: Boolean) {
	}

	override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
		imageView?.let {
			ImageLoadUtils.loadImage(
				imageView = it,
				url = avatarUrl,
				roundingRadius = DensityUtils.dp2px(12),
				scaleType = ImageScaleType.CENTER_CROP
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
		CardStyleDefaults.defaultOnlineIndicator(this, avatarOnlineIndicator, textOnlineView, member)
	}
}
