/*
 * Declares the hooks a recommendation card uses to bind one card style: say-hi label and state,
 * auth icon, background, clicks, avatar loading and height, say-hi enablement and online
 * indicators. Every view argument is nullable, and the implementing objects keep no state of their
 * own.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean

/**
 * Each shown style fills in either bindSayHiLabel or setSayHiState and leaves the other empty or
 * on its default.
 */
interface CardStyle {
	/**
	 * 设置打招呼按钮文字/状态。
	 * @return true 表示样式自行处理了按钮的显示。
	 */
	fun bindSayHiLabel(itemView: View?, isNoConversation: Boolean): Boolean =
		CardStyleDefaults.defaultLabelBound(this, itemView, isNoConversation)

	/**
	 * 处理用户认证图标显示。
	 */
	fun bindAuthIcon(tvHomeAuthIcon: ImageView?, member: RecommendUserBean) =
		CardStyleDefaults.defaultLoadAvatar(this, tvHomeAuthIcon, member)

	/**
	 * 应用卡片背景。
	 */
	fun applyItemBackground(itemView: View?, position: Int) =
		CardStyleDefaults.defaultItemBackground(this, itemView, position)

	/**
	 * 绑定点击监听。
	 */
	fun bindClickListeners(itemView: View?, onClick: (View) -> Unit) =
		CardStyleDefaults.defaultBindClicks(this, itemView, onClick)

	/**
	 * 设置打招呼按钮的状态（图标/文本）。
	 */
	fun setSayHiState(sayHiView: View?, isNoConversation: Boolean)

	/**
	 * 加载头像。
	 */
	fun loadAvatar(imageView: ImageView?, avatarUrl: String?)

	/**
	 * 调整头像尺寸。
	 */
	fun adjustAvatarSize(layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) =
		CardStyleDefaults.adjustDefaultAvatar(this, layoutAvatar, imgAvatar, member)

	/**
	 * 是否启用打招呼操作。
	 */
	fun isSayHiEnabled(): Boolean = CardStyleDefaults.defaultSayHiEnabled(this)

	/**
	 * 更新在线状态显示。
	 */
	fun updateOnlineIndicator(avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) =
		CardStyleDefaults.defaultOnlineIndicator(this, avatarOnlineIndicator, textOnlineView, member)
}
