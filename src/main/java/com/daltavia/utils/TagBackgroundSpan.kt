/*
 * Draws a span's text inside a filled rounded rectangle. getSize reserves the text width plus
 * horizontal padding on both sides. draw paints the rectangle across that same width, inset by
 * paddingV from the line's top and bottom, then centers the text vertically inside it.
 */
package com.daltavia.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import display.DensityUtils

/**
 * A ReplacementSpan that draws a rounded-corner colored background behind text.
 */
class TagBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val cornerRadius: Float,
    private val paddingH: Float = DensityUtils.dp2px(4f),
    private val paddingV: Float = DensityUtils.dp2px(2f)
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        // For example, text measuring 40px with paddingH 8px reserves (40 + 16).toInt() = 56px. fm
        // is left untouched, so the line height comes from the surrounding text.
        return (textWidth + paddingH * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        val rect = RectF(
            x,
            top + paddingV,
            x + textWidth + paddingH * 2,
            bottom - paddingV
        )

        // Draw rounded background
        paint.color = backgroundColor
        // The passed paint is recolored in place, first for the background and then for the text.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // Draw text
        paint.color = textColor
        val fontMetrics = paint.fontMetrics
        val centerY = (rect.top + rect.bottom) / 2
        // This is the midpoint of the negative ascent and the descent. Subtracting it from centerY
        // puts the glyphs' middle at the rectangle's center. For example, ascent -30 and descent
        // 10 give -10, so the baseline lands 10px below center.
        val textHeight = (fontMetrics.descent + fontMetrics.ascent) / 2
        canvas.drawText(text, start, end, x + paddingH, centerY - textHeight, paint)
    }
}
