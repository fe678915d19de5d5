/*
 * Chooses what a conversation's relation area shows on two TextViews: actionView for the relation
 * action and descView for intimacy. The choice depends on the stored relationshipStatus,
 * friendCardCount, intimacyLevel and blocked flag. Setters store state and call
 * refreshRelationView, which picks one inflate hook per relation and may then apply the brand view
 * and the intimacy label; subclasses supply the friend, followed and requested views. Clicks reach
 * listener as fixed integer codes: 0 from the no-relation action, 4 from the brand view, and 1 and
 * 2 from the separate click listener classes. As an AnimationListener it also removes an overlay
 * view from the activity content overlay when that animation ends.
 */
package com.daltavia.ui.message.conversation.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.message.view.FriendshipLevelDialog
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.FriendCardDialog
import app.relation2.FriendshipManager
import app.route.JumpUtils
import webview2.H5Urls
import display.DensityUtils
import me.daltavia.R
import logging.Logger2

abstract class FollowStatusDelegate(
    val context: Context,
    mTvDesc: TextView?,
    mTvAction: TextView?,
    val listener: OnStatusClickListener?
) : Animation.AnimationListener {

    interface OnStatusClickListener {
        fun onStatusClick(status: Int)
    }
    companion object {
        private const val TAG = "FollowStatusDelegate"
    }

    protected val descView: TextView? = mTvDesc
    val actionView: TextView? = mTvAction
    /**
     * A value above zero switches the no-relation button from the rose price to the friend-card
     * label; it changes only through setFriendCardCount.
     */
    private var friendCardCount: Int = 0
    var relationshipStatus: RelationshipStatus? = null
    private var friendCardDialog: FriendCardDialog? = null
    /**
     * While true, refreshRelationView does nothing and both views stay hidden.
     */
    private var blocked: Boolean = false
    /**
     * The level must be above zero for the intimacy label to be drawn; intimacyValue is only
     * passed to the level dialog.
     */
    var intimacyLevel: Int = 0
    var intimacyValue: Int = 0
    /**
     * View that the caller has added to the activity content overlay; removeOverlayView detaches
     * it and clears this field.
     */
    var overlayView: View? = null


    /**
     * 更新关系状态
     */
    fun updateRelationship(relationshipStatus: RelationshipStatus?) {
        // Null input is ignored, so a missing update keeps the last known status.
        if (relationshipStatus == null) {
            return
        }
        // The status is stored even while blocked, so a refresh after unblocking uses it.
        this.relationshipStatus = relationshipStatus
        if (blocked) {
            return
        }
        refreshRelationView()
    }

    /**
     * 刷新当前的关系视图
     */
    fun refreshRelationView() {
        if (blocked) {
            return
        }
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val relationshipStatus = relationshipStatus
        if (relationshipStatus != null) {
            Logger2.debug(TAG, "relation status :: " + relationshipStatus.is_requested + ", relation :: " + relationshipStatus.relation)
            // Branches are tested in order and only the first match runs. FRIEND beats everything
            // else. A pending request counts only when the relation is not FOLLOW. FOLLOWED is
            // reached only if neither NONE nor showSuperLike applies.
            when {
                relationshipStatus.checkRelation(RelationshipStatus.Relation.FRIEND) -> {
                    onInflateFriendView()
                }
                relationshipStatus.is_requested && !relationshipStatus.checkRelation(RelationshipStatus.Relation.FOLLOW) -> {
                    onInflateFriendRequestedView()
                }
                relationshipStatus.checkRelation(RelationshipStatus.Relation.NONE) || relationshipStatus.showSuperLike() -> {
                    onInflateNoRelationView()
                }
                relationshipStatus.checkRelation(RelationshipStatus.Relation.FOLLOWED) -> {
                    onInflateFollowedViewed()
                }
                else -> {
                    onInflateOtherSituation()
                }
            }
            // Runs after the branch, so when it applies, its text and click listener replace what
            // the branch put on actionView.
            if (isFriendOrSuperLike()) {
                onInflateBrandView()
            }
        } else {
            Logger2.debug(TAG, "relation status is null")
        }
        // Intimacy is drawn whenever the level is positive, even when relationshipStatus is null.
        if (intimacyLevel > 0) {
            inflateIntimacyView()
        }
    }

    /**
     * 是否是好友或超级喜欢
     */
    fun isFriendOrSuperLike(): Boolean {
        // && binds tighter than ||, so this means FRIEND, or FOLLOW together with is_super_like();
        // a null status gives false.
        return relationshipStatus?.run {
            checkRelation(RelationshipStatus.Relation.FRIEND) || checkRelation(RelationshipStatus.Relation.FOLLOW) && this.is_super_like()
        } ?: false
    }

    /**
     * 渲染[品牌]视图
     */
    open fun onInflateBrandView() {
        // Returns before touching actionView, leaving whatever the relation branch set.
        if (VestAppUtils.isSmoReviewed()) {
            return
        }
        Logger2.debug(TAG, "onInflateBrandView")
        actionView?.run {
            setViewVisibility(this, View.VISIBLE)
            setTextAndClearDrawable(this, context.getString(R.string.srj))
            // Replaces any earlier click listener on actionView with one that reports code 4.
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onStatusClick(4)
                }
            })
        }
    }

    abstract fun onInflateFriendView()

    abstract fun onInflateFollowedViewed()

    abstract fun onInflateFriendRequestedView()

    open fun onInflateNoRelationView() {
        Logger2.debug(TAG, "onInflateNoRelationView")
        // A click opens the friend-card dialog only when the configuration sets show_modal and the
        // user is not VIP; otherwise code 0 goes straight to listener.
        actionView?.setOnClickListener {
            val configuration = ConfigHolder.getConfiguration()
            val mine = ExtCurrentMember.mine(context)
            if (configuration?.show_modal == true && !mine.is_vip) {
                showFriendCardDialog()
            } else {
                listener?.onStatusClick(0)
            }
        }
        actionView?.run {
            setViewVisibility(this, View.VISIBLE)
            val isFriendCardBased = friendCardCount > 0
            // Example: friendCardCount 2 gives "加好友 | 好友卡" in bold, while a count of 0 with no
            // configuration gives "加好友 | 20" in normal weight.
            val centerText = if (isFriendCardBased) "好友卡" else (PreferenceUtils.getConfigurationModel(context)?.friend_request_rose_count ?: 20).toString()
            this.text = "加好友 | $centerText"
            typeface = Typeface.defaultFromStyle(if (isFriendCardBased) Typeface.BOLD else Typeface.NORMAL)

            if (!isFriendCardBased) {
                // compoundDrawablesRelative holds start, top, end and bottom, so index 2 is the
                // end slot. The icon is added only when that slot is empty, and setting it clears
                // the other three slots.
                if (compoundDrawablesRelative.size > 3 && compoundDrawablesRelative[2] == null) {
                    val drawable = resources.getDrawable(R.drawable.shn)
                    drawable.setBounds(0, 0, DensityUtils.dpToPx(16), DensityUtils.dpToPx(16))
                    setCompoundDrawablesRelative(null, null, drawable, null)
                }
            } else {
                // Friend-card mode removes all compound drawables once the end icon is present.
                if (compoundDrawablesRelative.size > 3 && compoundDrawablesRelative[2] != null) {
                    setCompoundDrawablesRelative(null, null, null, null)
                }
            }
        }
    }

    open fun onInflateOtherSituation() {
        Logger2.debug(TAG, "onInflateOtherSituation")
        actionView?.run {
            setViewVisibility(this, View.GONE)
        }
    }

    fun setViewVisibility(v: View, visibility: Int) {
        // Skipping equal values avoids a redundant assignment when refreshes repeat.
        if (v.visibility != visibility) {
            v.visibility = visibility
        }
    }

    fun showFriendCardDialog() {
        // The dialog is built once and reused for every later click.
        if (friendCardDialog == null) {
            friendCardDialog = FriendCardDialog(context, object : FriendCardDialog.Callback {
                override fun onNegativeBtnClick(dialog: FriendCardDialog) {
                    // The negative button opens the VIP center page with is_new_halfVip appended;
                    // a null url from appendQueryParam opens nothing.
                    val url = JumpUtils.appendQueryParam(H5Urls.getVipCenterUrl(), "is_new_halfVip", "3")
                    url?.let { JumpUtils.openDetailWebViewWithGift(context, it) }
                }

                override fun onPositiveBtnClick(dialog: FriendCardDialog) {
                    // The positive button reports code 0, the same code as the direct add-friend
                    // click.
                    listener?.onStatusClick(0)
                }
            })
        }
        // Stops a second show call on a dialog that is already visible.
        if (friendCardDialog != null && friendCardDialog!!.isShowing == false) {
            friendCardDialog?.show()
        }
    }

    fun setFriendCardCount(friendCardCount: Int) {
        this.friendCardCount = friendCardCount
        // Redraws at once so the button label follows the new count.
        refreshRelationView()
    }

    fun setBlocked(shouldBlock: Boolean) {
        blocked = shouldBlock
        // Unblocking only clears the flag; the views stay hidden until a later refresh makes them
        // visible again.
        if (blocked) {
            actionView?.visibility = View.GONE
            descView?.visibility = View.GONE
        }
    }

    open fun setTextAndClearDrawable(tv: TextView, msg: String) {
        // Clears all four drawables, not just the end one, whenever the end slot is filled.
        if (tv.compoundDrawablesRelative.size > 3 && tv.compoundDrawablesRelative[2] != null) {
            tv.setCompoundDrawablesRelative(null, null, null, null)
        }
        tv.text = msg
    }

    open fun inflateIntimacyView() {
        Logger2.debug(TAG, "inflateIntimacyView")
        descView?.run {
            if (intimacyLevel > 0) {
                visibility = View.VISIBLE
                text = "亲密度 ${FriendshipManager.formatScoreDecimal(intimacyLevel)}"
                // The start icon is set only when that slot is empty, so repeated refreshes do not
                // rebuild it; setting it clears the other slots.
                if (compoundDrawablesRelative.size > 1 && compoundDrawablesRelative[0] == null) {
                    val drawable = resources.getDrawable(R.drawable.shm)
                    drawable.setBounds(0, 0, DensityUtils.dpToPx(16), DensityUtils.dpToPx(16))
                    setCompoundDrawablesRelative(drawable, null, null, null)
                    compoundDrawablePadding = DensityUtils.dpToPx(4)
                }
                // Captures the delegate because inside the listener object, this refers to the
                // listener. Values are read at click time, so later changes to intimacyValue and
                // intimacyLevel show up in the dialog.
                val self = this@FollowStatusDelegate
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The dialog is shown only when the clicked view's context is an
                        // AppCompatActivity; the overlay is removed either way.
                        FriendshipLevelDialog().also {
                            it.bindLevel(self.intimacyValue, self.intimacyLevel)
                        }.run {
                            (v?.context as? AppCompatActivity)?.supportFragmentManager?.let { show(it, "FriendshipLevelDialog") }
                        }
                        self.removeOverlayView()
                    }
                })
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) { }
    override fun onAnimationEnd(animation: Animation?) {
        // The end of an animation drops the overlay view.
        removeOverlayView()
    }
    override fun onAnimationStart(animation: Animation?) { }
    val contentOverlay: ViewGroupOverlay?
        get() {
            // Recomputed on every read; a non-Activity context yields null, so removal from the
            // overlay is skipped.
            val androidContent = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
            return androidContent?.overlay
        }

    fun removeOverlayView() {
        // Does nothing when no overlay view is set. Otherwise it cancels the view's animation,
        // detaches the view from the content overlay and clears the field.
        overlayView?.let {
            it.animation?.cancel()
            contentOverlay?.remove(it)
            overlayView = null
        }
    }
}
