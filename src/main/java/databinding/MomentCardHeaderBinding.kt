/*
 * Views of a moment card's header (layout moment_card_header).
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.business.moment.view.MomentContentTextView
import com.daltavia.business.moment.view.MomentLikeButton
import com.daltavia.feature.moment.common.view.SayHelloButton
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import com.obrovan.core.uikit.view.avatar.AvatarView
import me.daltavia.R

/**
 * Takes an already inflated header view. The properties below resolve in declaration order during
 * construction, and requireViewById throws at the first id the view lacks, so a constructed
 * binding has all fourteen views. Each property's declared type sets the lookup's type, so a view
 * of another class fails the cast at that property.
 */
class MomentCardHeaderBinding(val root: View) {
    val imgAvatar: AvatarView = root.requireViewById(R.id.img_avatar)
    val imgRole: ImageView = root.requireViewById(R.id.img_role)
    val manageSvgIv: UiKitSVGAImageView = root.requireViewById(R.id.manage_svg_iv)
    val imgMedalSuit: ImageView = root.requireViewById(R.id.img_medal_suit)
    val textNickname: TextView = root.requireViewById(R.id.text_nickname)
    val memberInfoLayout: TextView = root.requireViewById(R.id.member_info_layout)
    val textPublishTime: TextView = root.requireViewById(R.id.text_publish_time)
    val liveStatusView: TextView = root.requireViewById(R.id.live_status_view)
    val momentItemSayHelloBt: SayHelloButton = root.requireViewById(R.id.moment_item_say_hello_bt)
    val btnLike: MomentLikeButton = root.requireViewById(R.id.btn_like)
    val moreButton: ImageView = root.requireViewById(R.id.more_button)
    val textContent: MomentContentTextView = root.requireViewById(R.id.text_content)
    val textToggle: TextView = root.requireViewById(R.id.text_toggle)
    val viewContentSpace: View = root.requireViewById(R.id.view_content_space)

    companion object {
        // Inflates against parent with attachToRoot false so the root picks up the parent's layout
        // params, adds it to parent only when attachToParent is true and parent is non-null, then
        // builds the binding. With a null parent the root gets no layout params from inflation.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MomentCardHeaderBinding {
            val view = inflater.inflate(R.layout.moment_card_header, parent, false)
            if (attachToParent) parent?.addView(view)
            return MomentCardHeaderBinding(view)
        }
    }
}
