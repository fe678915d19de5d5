/*
 * Provides the fallback bodies that card styles delegate to when they have no behaviour of their
 * own; all except the two Boolean methods do nothing.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import com.daltavia.ui.home.repository.bean.RecommendUserBean

object CardStyleDefaults {
    /**
     * Returning false tells the caller that the style did not handle the say-hi label itself.
     */
    fun defaultLabelBound(style: CardStyle, itemView: View?, isNoConversation: Boolean): Boolean = false
    fun defaultItemBackground(style: CardStyle, itemView: View?, position: Int) {}
    fun defaultBindClicks(style: CardStyle, itemView: View?, onClick: (View) -> Unit) {}
    /**
     * Takes the member rather than a URL and does nothing, so styles that route bindAuthIcon here
     * leave the icon untouched.
     */
    fun defaultLoadAvatar(style: CardStyle, imageView: ImageView?, member: RecommendUserBean) {}
    fun defaultOnlineIndicator(style: CardStyle, avatarOnlineIndicator: View?, textOnlineView: View?, member: RecommendUserBean) {}
    /**
     * Returns true, so say-hi stays enabled unless a style overrides isSayHiEnabled.
     */
    fun defaultSayHiEnabled(style: CardStyle): Boolean = true
    fun adjustDefaultAvatar(style: CardStyle, layoutAvatar: View?, imgAvatar: ImageView?, member: RecommendUserBean) {}
}
