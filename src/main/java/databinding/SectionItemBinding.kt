/*
 * Binds R.layout.section_item, a family member list section header: title and subtitle.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.obrovan.core.uikit.view.stateview.StateTextView
import me.daltavia.R

/**
 * The private constructor leaves bind and inflate as the only ways to get an instance.
 */
class SectionItemBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val subtitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both lookups use requireViewById, so a layout without title or subtitle makes bind throw
         * IllegalArgumentException at the first one missing, title first.
         */
        @JvmStatic
        fun bind(root: View) = SectionItemBinding(root, root.requireViewById(R.id.title), root.requireViewById(R.id.subtitle))

        /**
         * Inflates without attaching, then adds the view to parent only when attachToParent is
         * true and parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.section_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
