/*
 * Base of the kit's centred and bottom dialogs: a subclass gives its content view and fills it,
 * may set the window size (fractions of the screen, 0 = wrap) and location before the dialog shows.
 */
package com.obrovan.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

abstract class UiKitBaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    private var widthScale = 0.0
    private var heightScale = 0.0
    private var gravity = Gravity.CENTER
    private var widthPx = 0
    private var heightPx = 0

    abstract fun onCreateContentView(inflater: LayoutInflater): View?

    abstract fun initDataAndView()

    /** Called on every show, once the content view exists and before the window is sized. */
    open fun setUiBeforShow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateContentView(layoutInflater)?.let { setContentView(it) }
        initDataAndView()
    }

    override fun onStart() {
        super.onStart()
        setUiBeforShow()
        val window = window ?: return
        val metrics = context.resources.displayMetrics
        val width = when {
            widthPx > 0 -> widthPx
            widthScale > 0 -> (metrics.widthPixels * widthScale).toInt()
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        val height = when {
            heightPx > 0 -> heightPx
            heightScale > 0 -> (metrics.heightPixels * heightScale).toInt()
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setLayout(width, height)
        window.setGravity(gravity)
    }

    /** Width and height as fractions of the screen; 0 keeps the content's size. */
    fun setDialogSize(widthScale: Double, heightScale: Double) {
        this.widthScale = widthScale
        this.heightScale = heightScale
        widthPx = 0
        heightPx = 0
    }

    /** Width and height in pixels; 0 keeps the content's size. */
    fun setDialogSize(width: Int, height: Int) {
        widthPx = width
        heightPx = height
        widthScale = 0.0
        heightScale = 0.0
    }

    /** 1 puts the dialog at the bottom, 2 at the top, anything else in the centre. */
    fun setLocation(location: Int) {
        gravity = when (location) {
            1 -> Gravity.BOTTOM
            2 -> Gravity.TOP
            else -> Gravity.CENTER
        }
    }

    private var animationType = 0

    /** 5 slides the dialog in from the bottom; other types use the platform's dialog animation. */
    fun setAnimationType(type: Int) {
        animationType = type
        window?.setWindowAnimations(if (type == 5) android.R.style.Animation_InputMethod else android.R.style.Animation_Dialog)
    }

    /** How dark the screen behind the dialog gets, 0 (clear) to 1 (black). */
    fun setDimAmount(amount: Float) {
        window?.setDimAmount(amount)
    }

    /** Rounds the dialog's content corners by [radius] dp over a white background. */
    fun setDialogRudis(radius: Float) {
        val content = findViewById<View>(android.R.id.content) ?: return
        content.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(android.graphics.Color.WHITE)
            cornerRadius = radius * context.resources.displayMetrics.density
        }
        content.clipToOutline = true
    }

    /** Fills the dialog window's background with one colour. */
    fun setBackgroundColor(color: Int) {
        window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(color))
    }
}
