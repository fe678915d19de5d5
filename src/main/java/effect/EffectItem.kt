/*
 * An extra element a play request puts into its effect: a picture (a bitmap at hand, or one to load
 * from a local or remote source), a drawable resource, an animation to run in a slot, or an overlay
 * animation on an SVGA slot. Each names the slot (id) it fills.
 */
package effect

import android.graphics.Bitmap

sealed class EffectItem(val id: String?) {

    class ImageItem(id: String?, val source: String?, val isRemote: Boolean = true, val bitmap: Bitmap? = null) : EffectItem(id)

    class ResourceItem(id: String?, val resId: Int) : EffectItem(id)

    class AnimItem(
        id: String?,
        val path: String?,
        val loop: Int = 0,
        val scale: Float = 0f,
        val x: Float = 0f,
        val y: Float = 0f,
    ) : EffectItem(id)

    class OverlayItem(
        id: String?,
        val path: String?,
        val loop: Int = 0,
        val scale: Float = 0f,
        val x: Float = 0f,
    ) : EffectItem(id)
}
