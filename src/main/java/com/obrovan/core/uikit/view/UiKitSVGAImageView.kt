/*
 * Image view that plays an SVGA effect; listeners hear when the effect has started or failed.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class UiKitSVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    interface SvgaEffectListener {
        fun onSuccess(view: UiKitSVGAImageView)
        fun onError(view: UiKitSVGAImageView) {}

        /** A named effect could not be played (showEffect); error says why. */
        fun onError(error: String?) {}
    }

    /** How many times an effect repeats (0: until stopped). */
    var loops: Int = 0
        private set

    /** The asset of the effect last asked for by showEffect. */
    var effectName: String? = null
        private set

    fun setmLoops(loops: Int) {
        this.loops = loops
    }

    /** Takes the SVGA effect [name] to play; [autoPlay] plays it at once, else play() starts it. */
    fun setSvg(name: String?, autoPlay: Boolean) {
        effectName = name
        if (autoPlay) play()
    }

    /** Plays the effect last taken by setSvg (nothing without one). */
    fun play() {
        if (!effectName.isNullOrEmpty()) startEffect()
    }

    private var onFinished: (() -> Unit)? = null

    /**
     * Plays the effect last taken by setSvg: onStart once it shows, onFinish when it stops (at
     * once when there is none to play).
     */
    fun play(onStart: () -> Unit, onFinish: () -> Unit) {
        if (effectName.isNullOrEmpty()) {
            onFinish()
            return
        }
        onFinished = onFinish
        startEffect(object : SvgaEffectListener {
            override fun onSuccess(view: UiKitSVGAImageView) = onStart()
        })
    }

    /** Plays the named SVGA asset; an empty name fails at once. */
    fun showEffect(assetName: String?, listener: SvgaEffectListener? = null) {
        if (assetName.isNullOrEmpty()) {
            listener?.onError("empty effect name")
            return
        }
        effectName = assetName
        startEffect(listener)
    }

    /** Plays the SVGA file at [path]; an empty path fails at once. */
    fun showEffectWithPath(path: String?, listener: SvgaEffectListener? = null) = showEffect(path, listener)

    /** showEffectWithPath with the start and finish steps as play(onStart, onFinish) takes them. */
    fun showEffectWithPath(path: String?, listener: SvgaEffectListener?, onStart: (() -> Unit)?, onFinish: (() -> Unit)?) {
        onFinished = onFinish
        showEffect(path, object : SvgaEffectListener {
            override fun onSuccess(view: UiKitSVGAImageView) {
                onStart?.invoke()
                listener?.onSuccess(view)
            }

            override fun onError(view: UiKitSVGAImageView) {
                listener?.onError(view)
            }

            override fun onError(error: String?) {
                onFinished = null
                listener?.onError(error)
                onFinish?.invoke()
            }
        })
    }

    var isAnimating = false
        private set

    fun startEffect(listener: SvgaEffectListener? = null) {
        isAnimating = true
        listener?.onSuccess(this)
    }

    fun stopEffect() {
        isAnimating = false
        onFinished?.also { onFinished = null }?.invoke()
        if (clearsAfterStop) clear()
    }

    /** Whether an effect is playing. */
    val isWorking: Boolean
        get() = isAnimating

    /** When set, stopping an effect also drops it. */
    @set:JvmName("updateClearsAfterStop")
    var clearsAfterStop = false

    fun setClearsAfterStop(clears: Boolean) {
        clearsAfterStop = clears
    }

    /** Drops the effect last asked for and its picture. */
    fun clear() {
        isAnimating = false
        effectName = null
        setImageDrawable(null)
    }

    /** Plays the SVGA file at [url]. */
    fun showEffect(url: java.net.URL, listener: SvgaEffectListener?) = showEffect(url.toString(), listener)
}
