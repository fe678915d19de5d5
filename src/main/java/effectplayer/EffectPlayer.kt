/*
 * Options of one effect play: the Builder takes the error callback, told with the cause, the
 * scope that failed and the result so far (null when nothing played).
 */
package effectplayer

import effect.EffectPlayResult
import effect.EffectPlayScope

class EffectPlayer private constructor() {

    class Builder {
        internal var errorCallback: ((Throwable, EffectPlayScope, EffectPlayResult?) -> Unit)? = null

        fun onError(callback: (e: Throwable, scope: EffectPlayScope, result: EffectPlayResult?) -> Unit) {
            errorCallback = callback
        }

        /** Reports a failed play to the error callback. */
        fun fail(e: Throwable, scope: EffectPlayScope, result: EffectPlayResult?) {
            errorCallback?.invoke(e, scope, result)
        }
    }
}
