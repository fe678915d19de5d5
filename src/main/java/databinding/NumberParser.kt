/*
 * Views of layout stage_member_item, one seat of an audio room's stage list (stage/MemberViewHolder):
 * the avatar with its wreath, the speaking effect, the admin badge, the mic icon area and the
 * own-seat label.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import com.obrovan.core.uikit.view.avatar.Avatar
import me.daltavia.R

class NumberParser(val root: View) {
    val avatarView: Avatar = root.requireViewById(R.id.stage_member_avatar)
    val micEffectView: UiKitSVGAImageView = root.requireViewById(R.id.stage_member_mic_effect)
    val managerBadge: TextView = root.requireViewById(R.id.stage_member_manager_badge)
    val micContainer: View = root.requireViewById(R.id.stage_member_mic_container)
    val micIconView: ImageView = root.requireViewById(R.id.stage_member_mic_icon)
    val selfLabel: TextView = root.requireViewById(R.id.stage_member_self_label)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NumberParser {
            val view = inflater.inflate(R.layout.stage_member_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return NumberParser(view)
        }
    }
}
