/*
 * Views of layout ui_screens_new_vip_expose: the exposure VIP banner item: icon, decoration, avatar, title and content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Five views resolve in declaration order at construction. icon, decoration and avatar each need
 * an ImageView under their id, and title and content a TextView, or requireViewById or the cast
 * throws.
 */
class NewVipExposeBinding(val root: View) {
    val ivIcon: ImageView = root.requireViewById(R.id.new_vip_iv_icon)
    val ivDecoration: ImageView = root.requireViewById(R.id.new_vip_iv_decoration)
    val ivAvatar: ImageView = root.requireViewById(R.id.new_vip_iv_avatar)
    val tvTitle: TextView = root.requireViewById(R.id.new_vip_tv_title)
    val tvContent: TextView = root.requireViewById(R.id.new_vip_tv_content)

    companion object {
        // inflate(inflater) alone leaves parent null, so the view stays unattached and gets no
        // layout params. A non-null parent with attachToParent true adds it right after inflation.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NewVipExposeBinding {
            val view = inflater.inflate(R.layout.ui_screens_new_vip_expose, parent, false)
            if (attachToParent) parent?.addView(view)
            return NewVipExposeBinding(view)
        }
    }
}
