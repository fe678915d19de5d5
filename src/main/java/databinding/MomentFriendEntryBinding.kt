/*
 * Binds R.layout.moment_friend_entry, the friends' moments entry row: its unread red dot.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import me.daltavia.R

class MomentFriendEntryBinding private constructor(private val rootView: View, val redDot: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = MomentFriendEntryBinding(root, root.requireViewById(R.id.red_dot))
    }
}
