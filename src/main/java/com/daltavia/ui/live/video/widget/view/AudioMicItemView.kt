/*
 * Mic item view that plays a one-shot SVGA speaking animation over its inflated layout, given
 * either an effect name or a file path. Both entry points ignore null or blank input and skip any
 * request that arrives while an animation is still playing.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ui.binding.ViewAudioMicItemBinding

class AudioMicItemView : RelativeLayout {
    private val TAG = AudioMicItemView::class.java.simpleName
    /**
     * Assigned by init from both constructors, so it is ready before either show method is called.
     */
    private lateinit var binding: ViewAudioMicItemBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewAudioMicItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showSpeakEffect(svgaEffectName: String? = null) {
        svgaEffectName?.let {
            if (it.isNotBlank()) {
                // A call made while the effect is animating is dropped rather than restarting it,
                // so repeated speak signals leave the current playback running.
                if (!binding.svgaImageView.isAnimating) {
                    binding.svgaImageView.stopEffect()
                    // One loop means each accepted trigger plays the effect a single time.
                    binding.svgaImageView.setmLoops(1)
                    binding.svgaImageView.visibility = VISIBLE
                    binding.svgaImageView.showEffect(it)
                }
            }
        }
    }

    fun showSpeakEffectWithPath(svgaPathName: String? = null) {
        svgaPathName?.let {
            if (it.isNotBlank()) {
                if (!binding.svgaImageView.isAnimating) {
                    // Same guard and one-loop setup as showSpeakEffect; only the source differs, a
                    // path here instead of an effect name.
                    binding.svgaImageView.stopEffect()
                    binding.svgaImageView.setmLoops(1)
                    binding.svgaImageView.visibility = VISIBLE
                    binding.svgaImageView.showEffectWithPath(it, null)
                }
            }
        }
    }
}
