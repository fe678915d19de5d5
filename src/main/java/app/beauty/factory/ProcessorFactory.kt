/*
 * Makes the picture processor a screen asked for (by class) for a room kind ([roomKey], e.g.
 * "one2one"); [preview] says the processor works on a local preview only.
 */
package app.beauty.factory

import app.beauty.effect.BytedanceProcessor
import app.beauty.none.NoEffectProcessor
import processor.BeautyProcessor

object ProcessorFactory {
    @JvmStatic
    fun create(type: Class<out BeautyProcessor>, roomKey: String, preview: Boolean): BeautyProcessor? = when (type) {
        BytedanceProcessor::class.java -> BytedanceProcessor(roomKey)
        NoEffectProcessor::class.java -> NoEffectProcessor(roomKey)
        else -> null
    }
}
