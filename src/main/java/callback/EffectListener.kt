/*
 * Listens to a beauty effect processor: start, items loaded and removed, end, and the frame size.
 */
package callback

import android.graphics.Point
import android.graphics.RectF

interface EffectListener {
    fun onInitialized(result: EffectResult) {}

    fun onItemLoaded(id: Int, url: String, result: EffectResult) {}

    fun onItemDestroyed(id: Int, url: String, result: EffectResult) {}

    fun onItemsCleared(result: EffectResult) {}

    fun onDestroyed(result: EffectResult) {}

    fun onViewChanged(size: Point, rotation: Int, faceRect: RectF, offsetX: Int, offsetY: Int) {}
}
