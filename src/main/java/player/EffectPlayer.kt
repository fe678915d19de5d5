/*
 * A view that plays one effect request (EffectPlayScope: an SVGA asset and its source) and tells
 * its listener when the request cannot be played.
 */
package player

import android.content.Context
import android.util.AttributeSet
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import effect.EffectPlayResult
import effect.EffectPlayScope

class EffectPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : UiKitSVGAImageView(context, attrs) {

    interface Listener {
        fun onError(error: Throwable, request: EffectPlayScope, res: EffectPlayResult?)
    }

    private var listener: Listener? = null
    /** The request playing now (or last asked for). */
    var request: EffectPlayScope? = null
        private set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Plays the request that [block] fills in; a request without an effect fails to the listener. */
    fun playEffect(block: EffectPlayScope.() -> Unit) {
        val scope = EffectPlayScope().apply(block)
        request = scope
        showEffect(scope.svgaName, object : SvgaEffectListener {
            override fun onSuccess(view: UiKitSVGAImageView) {}

            override fun onError(error: String?) {
                post { listener?.onError(IllegalArgumentException(error), scope, EffectPlayResult(scope, false)) }
            }
        })
    }
}
