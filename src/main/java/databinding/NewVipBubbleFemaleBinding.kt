/*
 * Views of layout ui_screens_new_vip_bubble_female: the female VIP banner item: bubble image, avatar, title and content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * The new_vip_ ids used here also appear in the male bubble and the other NewVip bindings. Each
 * lookup searches only under this root, so the repeated ids do not clash; a missing one throws at
 * construction.
 */
class NewVipBubbleFemaleBinding(val root: View) {
    val ivBubble: ImageView = root.requireViewById(R.id.new_vip_iv_bubble)
    val ivAvatar: ImageView = root.requireViewById(R.id.new_vip_iv_avatar)
    val tvTitle: TextView = root.requireViewById(R.id.new_vip_tv_title)
    val tvContent: TextView = root.requireViewById(R.id.new_vip_tv_content)

    companion object {
        // JvmOverloads also gives Java callers inflate(inflater) and inflate(inflater, parent).
        // Both defaults leave the view unattached, and inflate(inflater) also gives the root no
        // layout params from a parent.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NewVipBubbleFemaleBinding {
            val view = inflater.inflate(R.layout.ui_screens_new_vip_bubble_female, parent, false)
            if (attachToParent) parent?.addView(view)
            return NewVipBubbleFemaleBinding(view)
        }
    }
}
