/*
 * The repeat-gift button shown after a gift was sent: the gift's icon, the count sent at once and,
 * while some are free, their count; a countdown when the server asks for one. Each tap sends the
 * gift again to the same member (free first while free ones last); the button hides by itself 5 s
 * after the last tap (or when the countdown ends). The screen that shows it hears the taps, taps
 * beside the gift and the hiding through OnRepeatClickListener. The buttons of one room or
 * conversation (sceneId) can be hidden together with dismissAll.
 */
package com.daltavia.ui.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference

class SeparateRepeatClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnRepeatClickListener {
        fun onLayoutClick() {}

        /** [free]: one of the free gifts was used for this tap. */
        fun onGiftClick(giftId: Int, targetId: String, free: Boolean) {
            onRepeatClick(giftId)
        }

        fun onGiftDismiss() {}

        fun onRepeatClick(giftId: Int) {}
    }

    private val iconView = ImageView(context)
    private val countView = TextView(context)
    private val countdownView = TextView(context)
    private val hideTask = Runnable { hideRepeatClick() }
    private val tickTask = object : Runnable {
        override fun run() {
            if (secondsLeft <= 0) return hideRepeatClick()
            countdownView.text = "${secondsLeft}s"
            secondsLeft--
            postDelayed(this, 1000L)
        }
    }

    @set:JvmName("assignListener")
    var listener: OnRepeatClickListener? = null

    fun setListener(listener: OnRepeatClickListener?) {
        this.listener = listener
    }

    fun setSceneId(sceneId: String?) {
        this.sceneId = sceneId ?: ""
    }

    /** The room or conversation the gifts are sent in. */
    @set:JvmName("assignSceneId")
    var sceneId: String = ""
        set(value) {
            field = value
            register(this)
        }

    private var giftId = 0
    private var targetId: String? = null
    private var sendCount = 1
    private var freeGiftId = 0
    private var freeCount = 0
    private var secondsLeft = 0

    init {
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(countdownView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        iconView.setOnClickListener { onGiftTap() }
        setOnClickListener { listener?.onLayoutClick() }
        visibility = GONE
    }

    /** [count] of gift [giftId] are free; taps use them first. */
    fun setFreeGiftData(giftId: Int, count: Int) {
        freeGiftId = giftId
        freeCount = maxOf(count, 0)
        showCount()
    }

    /**
     * Shows the button for [giftId] sent to [targetId]; [count] gifts go with each tap. With
     * [showCountdown] it counts [countdown] seconds down and hides at the end.
     */
    @JvmOverloads
    fun showRepeatClick(
        giftId: Int,
        iconUrl: String?,
        targetId: String?,
        countdown: Int = 0,
        showCountdown: Boolean = false,
        count: Int = 1
    ) {
        this.giftId = giftId
        this.targetId = targetId
        sendCount = maxOf(count, 1)
        image.ImageLoader.load(iconView, iconUrl, false)
        showCount()
        visibility = VISIBLE
        removeCallbacks(tickTask)
        if (showCountdown && countdown > 0) {
            removeCallbacks(hideTask)
            secondsLeft = countdown
            tickTask.run()
        } else {
            secondsLeft = 0
            countdownView.text = ""
            restartHideTimer()
        }
    }

    fun hideRepeatClick() {
        removeCallbacks(hideTask)
        removeCallbacks(tickTask)
        if (visibility != VISIBLE) return
        visibility = GONE
        listener?.onGiftDismiss()
    }

    private fun onGiftTap() {
        val free = freeCount > 0 && freeGiftId == giftId
        if (free) freeCount--
        showCount()
        listener?.onGiftClick(giftId, targetId ?: "", free)
        if (secondsLeft <= 0) restartHideTimer()
    }

    private fun showCount() {
        val free = freeCount > 0 && freeGiftId == giftId
        countView.text = when {
            free -> "x$freeCount"
            sendCount > 1 -> "x$sendCount"
            else -> ""
        }
    }

    private fun restartHideTimer() {
        removeCallbacks(hideTask)
        postDelayed(hideTask, HIDE_DELAY_MS)
    }

    companion object {
        private const val HIDE_DELAY_MS = 5000L
        private val shown = mutableListOf<WeakReference<SeparateRepeatClickView>>()

        private fun register(view: SeparateRepeatClickView) {
            shown.removeAll { it.get() == null || it.get() === view }
            shown.add(WeakReference(view))
        }

        /** Hides every repeat button of the room or conversation [sceneId]. */
        @JvmStatic
        fun dismissAll(sceneId: String?) {
            shown.mapNotNull { it.get() }.filter { it.sceneId == (sceneId ?: "") }.forEach { it.hideRepeatClick() }
        }
    }
}
