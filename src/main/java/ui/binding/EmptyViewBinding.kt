/*
 * Binds R.layout.empty_view, the shared empty placeholder: image, hint text and action button.
 */
package ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * Only wraps a root that is already inflated. There is no inflate, so the caller obtains the view
 * and passes it to bind.
 */
class EmptyViewBinding private constructor(
    private val rootView: View,
    val emptyLayout: View,
    val emptyImage: ImageView,
    val emptyText: TextView,
    val emptyAction: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is forced with !!, so a missing ID throws NullPointerException without
         * saying which one was absent.
         */
        @JvmStatic
        fun bind(root: View) = EmptyViewBinding(
            root, root.findViewById<View>(R.id.empty_layout)!!, root.findViewById<ImageView>(R.id.empty_image)!!,
            root.findViewById<TextView>(R.id.empty_text)!!, root.findViewById<TextView>(R.id.empty_action)!!
        )
    }
}
