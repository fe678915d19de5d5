/*
 * Views of layout ui_screens_new_vip_fit_center: the plain VIP banner item: image, title and content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * image, title and content resolve during construction. requireViewById throws at the first id
 * absent from the root.
 */
class NewVipFitCenterBinding(val root: View) {
    val ivImage: ImageView = root.requireViewById(R.id.new_vip_iv_image)
    val tvTitle: TextView = root.requireViewById(R.id.new_vip_tv_title)
    val tvContent: TextView = root.requireViewById(R.id.new_vip_tv_content)

    companion object {
        // Java callers may omit parent and attachToParent through the generated overloads. Either
        // omission leaves the returned root detached.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NewVipFitCenterBinding {
            val view = inflater.inflate(R.layout.ui_screens_new_vip_fit_center, parent, false)
            if (attachToParent) parent?.addView(view)
            return NewVipFitCenterBinding(view)
        }
    }
}
