/*
 * An avatar image with a ring around it in the normal stroke colour (none until one is set).
 */
package com.daltavia.view.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Draws the image, then an anti-aliased oval ring 2 dp wide over it; setNormalStrokeColor changes
 * the shared paint and invalidates so onDraw repaints.
 */
class StrokeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setNormalStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Colour 0 (fully transparent) means no ring, and it is the starting value.
        if (strokePaint.color == 0) return
        // A stroke is centred on its path, so insetting by half its width keeps the whole ring
        // inside the view. For example, at density 2 the width is 4 px and the inset is 2 px, so a
        // 100 px view draws from 2 to 98.
        val inset = strokePaint.strokeWidth / 2
        canvas.drawOval(inset, inset, width - inset, height - inset, strokePaint)
    }
}
