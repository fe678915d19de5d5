/*
 * A draggable floating badge that inflates its own layout and shows a friendship score, level icon
 * and intimacy level taken from a BosomFriendsDetailsBean. onTouchEvent consumes every gesture. It
 * moves the view inside its parent, reports taps to a DragFloatOnClickListener, and can snap the
 * view to the nearest side edge. The parent's size is captured on ACTION_DOWN and reused by the
 * move and snap steps.
 */
package com.daltavia.ui.message.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import binding.RelationFloatBinding
import com.daltavia.model.live.RelationData
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import com.daltavia.utils.VestAppUtils
import app.relation2.FriendshipManager
import live.recommend.RelationConfigProvider
import util.ComeFromUtil

open class RelationFloatActionButton : RelativeLayout {
    /**
     * When true, lifting the finger animates the view to the left or right edge through moveHide.
     */
    private var adsorption = false
    private lateinit var binding: RelationFloatBinding
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var onClickListener: DragFloatOnClickListener? = null
    private var parent: ViewGroup? = null
    private var parentHeight = 0f
    private var parentWidth = 0f
    /**
     * Top limit for dragging; init sets it to 0, so the view can reach the parent's top edge.
     */
    private var statusBarHeight = 0
    private var upX = 0f
    private var upY = 0f
    /**
     * Pixel inset, passed straight to setX, that keeps the view away from the left and right edges
     * during dragging and snapping.
     */
    private val margin = 18f

    interface DragFloatOnClickListener {
        fun onClick()
    }

    constructor(context: Context) : super(context) {
        init()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()

    }

    /**
     * Always returns true, so the view consumes the whole gesture and taps reach only
     * onClickListener.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val viewParent: ViewParent = getParent()
                lastX = rawX
                downX = rawX
                lastY = rawY
                downY = rawY
                // Stops the parent from intercepting the later MOVE events, so scrolling
                // containers cannot take over the drag.
                viewParent.requestDisallowInterceptTouchEvent(true)
                parent = viewParent as ViewGroup
                // Parent size is read once per gesture; MOVE clamping and moveHide depend on these
                // values.
                parentHeight = (parent as ViewGroup).height.toFloat()
                val bool = parent == null
                parentWidth =
                    if (!bool) (if (bool) null else parent)!!.width.toFloat() else 0.toFloat()
            }

            MotionEvent.ACTION_MOVE -> {
                // Offsets are taken from the previous event, so each MOVE shifts the view by an
                // increment rather than from the down point.
                val offsetX: Float = rawX - lastX
                val offsetY: Float = rawY - lastY
                var distanceX = x + offsetX
                var distanceY = y + offsetY
                // Example: with parent width 1080 and view width 200, x is held within 18..862.
                if (distanceX < margin) {
                    distanceX = margin
                } else if (distanceX > parentWidth - width - margin) {
                    distanceX = parentWidth - width - margin
                }
                if (distanceY < statusBarHeight) {
                    distanceY = statusBarHeight.toFloat()
                } else if (distanceY > parentHeight - height) {
                    distanceY = parentHeight - height
                }
                setX(distanceX)
                setY(distanceY)
                lastX = rawX
                lastY = rawY
            }

            MotionEvent.ACTION_UP -> {
                upX = event.rawX
                upY = event.rawY
                // Tap detection compares the total raw movement from down to up; a result of 10 or
                // less counts as a click, and snapping still runs afterwards.
                val distance = ComeFromUtil.getDistance(
                    Math.abs(Math.abs(upX) - Math.abs(downX)),
                    Math.abs(Math.abs(upY) - Math.abs(downY))
                )
                if (distance <= 10f) {
                    onClickListener?.onClick()
                }
                if (adsorption) {
                    moveHide(rawX)
                }
            }
        }
        return true
    }

    private fun moveHide(x: Float) {
        // The raw screen x of the release is compared with half the parent width to pick the
        // nearer side.
        if (x >= parentWidth / 2) {
            // xBy adds the gap between the current x and the right resting position parentWidth -
            // width - margin.
            animate()
                .setInterpolator(DecelerateInterpolator())
                .setDuration(500)
                .xBy(this.parentWidth - width - getX() - margin)
                .start()
        } else {
            val animator =
                ObjectAnimator.ofFloat(this, "x", getX(), margin)
            animator.setInterpolator(DecelerateInterpolator())
            animator.setDuration(500)
            animator.start()
        }
    }

    fun hideView() {
        visibility = GONE
    }

    open fun init() {
        binding = RelationFloatBinding.inflate(LayoutInflater.from(getContext()), this, true)
        statusBarHeight = 0
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setAdsorption(adsorption: Boolean): RelationFloatActionButton {
        this.adsorption = adsorption
        return this
    }

    fun setDragFloatOnClickListener(onClickListener: DragFloatOnClickListener?): RelationFloatActionButton {
        this.onClickListener = onClickListener
        return this
    }

    open fun showView(friendsDetailsBean: BosomFriendsDetailsBean?) {
        // Either review flag hides the badge completely.
        val isReview: Boolean =
            VestAppUtils.isSmoReviewed() || VestAppUtils.isSpecialChannelReview()
        if (!isReview) {
            visibility = VISIBLE
            val imgConfig: RelationData.RelationMsgLevelImgConfig? =
                RelationConfigProvider.getRelationMsgLevelImgConfig(friendsDetailsBean?.score ?: 0)
            // With no config the view still becomes visible, but the score, icon and intimacy
            // texts are not updated.
            if (imgConfig != null) {
                binding.scoreText.setTextColor(imgConfig.levelColor)
                binding.levelIcon.setImageResource(imgConfig.relationMsgLevelImg)
                binding.scoreText.setText(
                    FriendshipManager.formatScoreDecimal(friendsDetailsBean?.score ?: 0)
                )
                binding.intimacyText.setText("亲密" + (friendsDetailsBean?.level ?: 0) + "级")
            }
            if (VestAppUtils.isSubApp()) {
                binding.closeView.setVisibility(GONE)
            }
            return
        }
        visibility = GONE
    }
}
