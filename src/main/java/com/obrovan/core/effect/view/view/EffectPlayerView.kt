/*
 * A view that plays an effect animation (the files an EffectPlayScope names) over its area. The
 * animation renderer is not part of this build: the view keeps the scope it was asked to play and
 * whether it is playing, and shows itself only while it is.
 */
package com.obrovan.core.effect.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import effect.EffectPlayScope

class EffectPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** The effect last asked for; null after stopEffect. */
    var currentEffect: EffectPlayScope? = null
        private set

    val isPlaying: Boolean get() = currentEffect != null

    fun playEffect(setup: EffectPlayScope.() -> Unit) {
        currentEffect = EffectPlayScope().apply(setup)
        visibility = VISIBLE
    }

    /**
     * Plays setup's effect with the options of builder; a scope that names nothing to play is
     * reported to the builder's error callback and the view stays hidden.
     */
    fun playEffect(setup: EffectPlayScope.() -> Unit, builder: effectplayer.EffectPlayer.Builder.() -> Unit) {
        val scope = EffectPlayScope().apply(setup)
        if (scope.isEmpty()) {
            stopEffect()
            effectplayer.EffectPlayer.Builder().apply(builder)
                .fail(IllegalArgumentException("no effect to play"), scope, null)
            return
        }
        currentEffect = scope
        visibility = VISIBLE
    }

    fun stopEffect() {
        currentEffect = null
        visibility = GONE
    }
}
