/*
 * Binds R.layout.role_member_item, a family member row by role: avatar, role tag, nickname, online badge, score.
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
 * The constructor is private, so instances come from bind or inflate only after every child is
 * found.
 */
class RoleMemberItemBinding private constructor(
    private val rootView: View,
    val avatar: ImageView,
    val roleName: StateTextView,
    val nickname: TextView,
    val onlineStatus: TextView,
    val score: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Arguments evaluate left to right, so requireViewById checks avatar first and throws at
         * the first missing id. role_name must resolve to a StateTextView and the others to their
         * parameter types, or the cast fails.
         */
        @JvmStatic
        fun bind(root: View) = RoleMemberItemBinding(root, root.requireViewById(R.id.avatar), root.requireViewById(R.id.role_name), root.requireViewById(R.id.nickname), root.requireViewById(R.id.online_status), root.requireViewById(R.id.score))

        /**
         * Adds the view to parent inside also before bind runs, and only when attachToParent is
         * true and parent is non-null, so a failed lookup in bind still leaves it attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.role_member_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
