/*
 * The verification rows of the verification center: real-name state (passed or not) and video
 * verification state from the member's profile, and the reward icon offered for real-name
 * verification, shown while it has not passed.
 */
package com.daltavia.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import auth.AuthStatus
import com.daltavia.ui.me.bean.V2Member
import image.ImageLoader

class AuthCenterRewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MemberRewardView {

    val realNameStatus = TextView(context)
    val videoStatus = TextView(context)
    val rewardIcon = ImageView(context)

    init {
        orientation = VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(realNameStatus)
        addView(videoStatus)
        addView(rewardIcon, LayoutParams((40 * resources.displayMetrics.density).toInt(), (40 * resources.displayMetrics.density).toInt()))
        rewardIcon.visibility = View.GONE
    }

    override fun setView(member: V2Member?) {
        val passed = member?.zhima_auth == AuthStatus.PASS
        realNameStatus.text = if (passed) "实名认证：已认证" else "实名认证：未认证"
        videoStatus.text = when (member?.video_auth?.status) {
            "avaliable" -> "真人认证：已认证"
            "checking" -> "真人认证：审核中"
            else -> "真人认证：未认证"
        }
    }

    override fun setRewardIcon(msg: String?, pass: Boolean) {
        if (pass || msg.isNullOrEmpty()) {
            rewardIcon.visibility = View.GONE
            return
        }
        rewardIcon.visibility = View.VISIBLE
        ImageLoader.load(rewardIcon, msg)
    }
}
