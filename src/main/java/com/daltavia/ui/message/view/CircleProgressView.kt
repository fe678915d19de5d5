/*
 * Draws one stroked arc as a circular progress ring. setProgress stores a fraction and invalidates
 * the view. onDraw then sweeps 360 times that fraction clockwise, starting at twelve o'clock.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import display.DensityUtils

class CircleProgressView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var progress = 0f

    var progressColor = Color.parseColor("#ff0000")

    var cap: Paint.Cap = Paint.Cap.ROUND

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strokeWidth = DensityUtils.dp2px(4f)

    private var halfStrokeWidth = strokeWidth / 2

    /**
     * Copies the color, stroke width and cap into paint once, at construction. onDraw reads only
     * paint.
     */
    init {
        paint.color = progressColor
        paint.strokeWidth = strokeWidth
        paint.strokeCap = cap
        paint.style = Paint.Style.STROKE
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setStrokeCap(cap: Paint.Cap) {
        this.cap = cap
        paint.strokeCap = cap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by half the stroke width so the line stays inside them. For
        // example, progress 0.25 gives a 90-degree sweep from -90 to 0, which is top to right.
        canvas.drawArc(
            halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth,
            height - halfStrokeWidth, -90f, 360 * progress, false, paint
        )
    }
}
