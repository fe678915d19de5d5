/*
 * Keeps at most one current mask, notifies every registered listener when a mask is added, and
 * times its expiry on a scheduled executor. addMask replaces the list, schedules an expiry when
 * the duration is positive, and then dispatches ADD. The timer thread later marks the mask expired
 * and dispatches REMOVE for it. A listener added later is replayed the current mask if it has not
 * expired.
 */
package zk

import ok.logger
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MaskManagerImpl : MaskManager {

    private val tag = MaskManagerImpl::class.java.simpleName

    private var masks = ArrayList<Mask>()

    private val scheduler = Executors.newScheduledThreadPool(0)

    private val listeners = CopyOnWriteArraySet<MaskListener>()

    override fun addMask(mask: Mask) {
        logger.v(tag, "addMask :: mask = $mask")

        // Because the list is cleared here, a replaced mask's pending timer still fires its
        // REMOVE.
        masks.clear()
        masks.add(mask)

        if (mask.duration > 0L) {
            scheduler.schedule({
                mask.expire()
                dispatchMaskState(MaskState.REMOVE, listOf(mask))

                logger.v(tag, "mask expired, mask = $mask")
            }, mask.duration, TimeUnit.MILLISECONDS)
        }

        dispatchMaskState(MaskState.ADD, masks.toList())
    }

    override fun addListener(listener: MaskListener) {
        listeners.add(listener)

        val mask = masks.lastOrNull { !it.isExpired() }
        if (mask != null) {
            logger.v(tag, "addMaskListener :: listener = $listener, dispatch cached mask")
            listener.onMaskStateChange(if (mask.isExpired()) MaskState.REMOVE else MaskState.ADD, masks.toList())
        } else {
            logger.v(tag, "addMaskListener :: listener = $listener, no cached mask")
        }
    }

    private fun dispatchMaskState(state: MaskState, masks: List<Mask>) {
        logger.v(tag, "dispatchMaskState :: state = $state, masks = $masks")

        for (listener in listeners) {
            listener.onMaskStateChange(state, masks)
        }
    }
}
