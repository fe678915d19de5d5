/*
 * Binds R.layout.item_follow_member, a followed member's conversation row: its stage avatar.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.live.group.view.CustomStageAvatarView
import me.daltavia.R

/**
 * Wraps a row whose only looked-up child is the avatar, so building this binding never fails on a
 * missing view.
 */
class ItemFollowMemberBinding private constructor(
    private val rootView: View,
    val stageAvatar: CustomStageAvatarView?
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ItemFollowMemberBinding(root, root.findViewById(R.id.stage_avatar))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_follow_member, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
