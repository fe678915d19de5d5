/*
 * The processor of a room without beauty effects: frames pass unchanged.
 */
package app.beauty.none

import frame.Frame
import processor.BeautyProcessor

class NoEffectProcessor(val roomKey: String) : BeautyProcessor {
    override val name: String = "none"

    override fun process(frame: Frame): Boolean = false

    override fun release() {}
}
