/*
 * Binds R.layout.role_tag_item, a family role holder: avatar and role tag.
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
 * Instances come only from bind or inflate, since the constructor is private.
 */
class RoleTagItemBinding private constructor(
    private val rootView: View,
    val avatar: ImageView,
    val roleTag: StateTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when an id is missing, so bind either
         * returns a binding with both views set or throws. avatar is looked up before role_tag.
         */
        @JvmStatic
        fun bind(root: View) = RoleTagItemBinding(root, root.requireViewById(R.id.avatar), root.requireViewById(R.id.role_tag))

        /**
         * parent is passed to the inflater only to give the root matching layout params. The view
         * is then added by hand when attachToParent is true; with a null parent nothing is
         * attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.role_tag_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
