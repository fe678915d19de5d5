/*
 * Draws a horizontal bar as two rounded rectangles: a full-size background and, on top of it, a
 * left-aligned part whose width is progress/max of the view width, filled with a left-to-right
 * linear gradient. Colors and corner radius come from XML attributes in init or from the setters.
 * progress and max are observable properties, so every assignment schedules a redraw. The gradient
 * shader depends on the view width, so onSizeChanged builds it, and setProgressColor rebuilds it
 * only once a width exists; before that the progress paint has no shader.
 */
package com.daltavia.live_match_task.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import me.daltavia.R
import kotlin.properties.Delegates

/**
 * 自定义可圆角的渐变进度条
 * 支持动态进度变化 (0 - max)
 * 进度数据变化时自动调用invalidate()重绘视图
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The paints and rects are reused on every draw, so onDraw creates no objects.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundRect = RectF()
    private val progressRect = RectF()

    // --- 可配置属性 ---
    private var progressStartColor: Int = Color.GREEN
    /**
     * These field defaults apply only when the view is built without attrs. With attrs, each
     * missing attribute falls back to the system colors read in init instead.
     */
    private var progressEndColor: Int = Color.BLUE
    private var barBackgroundColor: Int = Color.GRAY
    private var cornerRadius: Float = 0f

    // --- 进度数据 ---
    /**
     * 当前进度值
     * 修改此属性时会自动触发UI重绘
     */
    var progress: Long by Delegates.observable(0L) { _, _, _ -> invalidate() }

    /**
     * 最大进度值
     * 修改此属性时会自动触发UI重绘
     */
    var max: Long by Delegates.observable(100L) { _, _, _ -> invalidate() }

    init {
        // 从XML属性中读取配置
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.CustomProgressBar, 0, 0)

            cornerRadius = a.getDimension(R.styleable.CustomProgressBar_cornerRadius, 0f)
            barBackgroundColor = a.getColor(
                R.styleable.CustomProgressBar_barBackgroundColor,
                ContextCompat.getColor(context, android.R.color.darker_gray)
            )
            progressStartColor = a.getColor(
                R.styleable.CustomProgressBar_progressStartColor,
                ContextCompat.getColor(context, android.R.color.holo_orange_light)
            )
            progressEndColor = a.getColor(
                R.styleable.CustomProgressBar_progressEndColor,
                ContextCompat.getColor(context, android.R.color.holo_orange_dark)
            )

            // 使用 getInteger 读取 XML中的整数属性，然后转换为 Long
            progress = a.getInteger(R.styleable.CustomProgressBar_progress, 0).toLong()
            // max is assigned after progress, so each assignment triggers its own invalidate
            // during construction.
            max = a.getInteger(R.styleable.CustomProgressBar_max, 100).toLong()

            a.recycle()
        }

        // 初始化背景画笔
        backgroundPaint.color = barBackgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both properties are read once, so the checks and the division below use the same pair.
        val progressMax = this.max
        val progressValue = this.progress

        // 绘制背景圆角条
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 如果最大值为0或负数，则不绘制进度条
        if (progressMax <= 0L) {
            // Returning here keeps a zero max out of the division below, so only the background
            // shows.
            return
        }

        // --- 关键计算逻辑 ---
        // 将进度转换为浮点数用于精确计算，最后应用到宽度上
        val progressPercentage = progressValue.toFloat() / progressMax.toFloat()
        // Worked example: progress 30, max 120 and width 300 px give 0.25 and a 75 px bar.
        val progressWidth = width.toFloat() * progressPercentage.coerceAtMost(1f)

        // Zero or negative progress gives a width of 0 or less, so only the background is drawn.
        // Progress above max is capped at the full view width.
        if (progressWidth > 0 && progressWidth <= width) {
            progressRect.set(0f, 0f, progressWidth, height.toFloat())
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 当视图尺寸变化时，重新创建渐变Shader
        if (w > 0) {
            // The gradient spans the full view width, not the progress width, so a partly filled
            // bar shows only the start of the color range.
            val shader = LinearGradient(
                0f, 0f, w.toFloat(), 0f,
                progressStartColor, progressEndColor, Shader.TileMode.CLAMP
            )
            progressPaint.shader = shader
        }
    }

    /**
     * 设置进度条背景颜色
     */
    fun setBarBackgroundColor(color: Int) {
        // The paint color is updated too because onDraw reads backgroundPaint, not the field.
        barBackgroundColor = color
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * 设置进度条圆角半径
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * 设置进度渐变色
     */
    fun setProgressColor(startColor: Int, endColor: Int) {
        progressStartColor = startColor
        progressEndColor = endColor
        // 仅当视宽在有效时更新shader
        if (width > 0) {
            // This is the same full-width gradient as in onSizeChanged. While the width is still
            // 0, the new colors are stored and onSizeChanged applies them later.
            val shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                progressStartColor, progressEndColor, Shader.TileMode.CLAMP
            )
            progressPaint.shader = shader
        }
        invalidate()
    }
}
