/*
 * The PK score board of a PK room: one bar split between the two sides in proportion to their
 * scores (half and half while both are zero), each side in its colour of scoreColors, boardHeight
 * pixels high.
 */
package com.daltavia.ui.live.pk_live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class PKLiveScoreView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val scoreColors: ScoreColors,
    private val boardHeight: Int,
) : View(context, attrs, defStyleAttr) {

    /** The two sides' colours (ARGB). */
    open class ScoreColors(val leftColor: Int, val rightColor: Int)

    var leftScore: Long = 0
        private set
    var rightScore: Long = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setScore(left: Long, right: Long) {
        leftScore = maxOf(left, 0)
        rightScore = maxOf(right, 0)
        invalidate()
    }

    /** The left side's share of the board, 0.5 while neither side has scored. */
    fun leftRatio(): Float {
        val total = leftScore + rightScore
        return if (total == 0L) 0.5f else leftScore.toFloat() / total
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(boardHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * leftRatio()
        paint.color = scoreColors.leftColor
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = scoreColors.rightColor
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
