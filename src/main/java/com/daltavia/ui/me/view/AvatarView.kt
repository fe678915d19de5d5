/*
 * The member's avatar on the profile editor: loads avatar_url, shows "审核中" while the avatar is
 * under review (avatar_status 1) and hands taps to the OnViewClickListener.
 */
package com.daltavia.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ImageLoader

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnViewClickListener {
        fun onViewClick()
    }

    private val avatar = ImageView(context)
    private val reviewing = TextView(context)
    private var listener: OnViewClickListener? = null

    init {
        avatar.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reviewing.text = "审核中"
        reviewing.visibility = View.GONE
        addView(reviewing, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // The whole frame handles taps; with no listener set, a tap does nothing.
        setOnClickListener { listener?.onViewClick() }
    }

    fun setView(member: V2Member?) {
        // A null member leaves the previous image and review label as they are.
        member ?: return
        // Only avatar_status 1 shows the label; every other value hides it, so a reused view does
        // not keep a stale label.
        reviewing.visibility = if (member.avatar_status == 1) View.VISIBLE else View.GONE
        ImageLoader.getInstance().load(context, avatar, member.avatar_url)
    }

    /**
     * Passing null removes the handler, but the view still takes taps.
     */
    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }
}
