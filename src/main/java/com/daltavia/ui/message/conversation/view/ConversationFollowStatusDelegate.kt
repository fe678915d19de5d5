/*
 * Conversation-page variant that hides actionView for the friend, followed, requested and other
 * cases. It shows actionView for the no-relation and brand views unless the V3 configuration sets
 * remove_pay_to_add_friends to 1. The constructor passes mRightLayout as the description view and
 * mBrandLayout as the action view.
 */
package com.daltavia.ui.message.conversation.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.daltavia.utils.ConfigHolder

/**
 * 聊天页的关系状态的策略类
 */
class ConversationFollowStatusDelegate(
    context: Context,
    mRightLayout: TextView?,
    mBrandLayout: TextView?,
    listener: FollowStatusDelegate.OnStatusClickListener?,
) : FollowStatusDelegate(context, mRightLayout, mBrandLayout, listener) {


    override fun onInflateNoRelationView() {
        super.onInflateNoRelationView()
        actionView?.run {
            val configuration = ConfigHolder.getV3Configuration()
            // The base method has already made the view visible; this step can hide it again, so a
            // remove_pay_to_add_friends of 1 takes precedence.
            setViewVisibility(
                this, if (configuration?.remove_pay_to_add_friends == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }
    }

    override fun onInflateBrandView() {
        super.onInflateBrandView()
        val configuration = ConfigHolder.getV3Configuration()
        // Runs after the base method sets the brand text, and hides the view while its click
        // listener stays attached.
        if (configuration?.remove_pay_to_add_friends == 1) {
            actionView?.let { setViewVisibility(it, View.GONE) }
        }
    }

    override fun onInflateOtherSituation() {
        super.onInflateOtherSituation()
    }

    override fun onInflateFollowedViewed() {
        actionView?.run {
            setViewVisibility(this, View.GONE)
        }
    }

    override fun onInflateFriendRequestedView() {
        actionView?.run {
            setViewVisibility(this, View.GONE)
        }
    }

    override fun onInflateFriendView() {
        actionView?.run {
            setViewVisibility(this, View.GONE)
        }
    }
}
