/*
 * Binds R.layout.activity_vip_manager_center: the title bar and the auto-renewal and bubble shop
 * entries of the VIP privileges management page.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.TitleBar2
import me.daltavia.R

/**
 * Instances come only from inflate, because the constructor is private; the binding keeps the root
 * plus three views found inside it.
 */
class ActivityVipManagerCenterBinding private constructor(
    private val rootView: View,
    val titleBar: TitleBar2,
    val renewalEntry: View,
    val bubbleEntry: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityVipManagerCenterBinding {
            // With a null parent and no attaching, the root's layout params from the XML are
            // dropped until the caller adds it to a container.
            val root = inflater.inflate(R.layout.activity_vip_manager_center, null, false)
            // Each lookup is forced with !!, so a layout missing title_bar, renewal_entry or
            // bubble_entry throws a NullPointerException here rather than later.
            return ActivityVipManagerCenterBinding(
                root, root.findViewById<TitleBar2>(R.id.title_bar)!!, root.findViewById<View>(R.id.renewal_entry)!!,
                root.findViewById<View>(R.id.bubble_entry)!!
            )
        }
    }
}
