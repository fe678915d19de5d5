/*
 * Views of a moment card's video (layout moment_video_view): render surface, cover, overlay, start
 * button, loading indicator and progress bar.
 */
package databinding

import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import me.daltavia.R

/**
 * Looks up all six video views at construction and throws if any id is absent. The texture id must
 * hold a TextureView, and both loading and progress_bar must hold ProgressBars, or the cast fails.
 */
class MomentVideoViewBinding(val root: View) {
    val texture: TextureView = root.requireViewById(R.id.texture)
    val thumbImage: ImageView = root.requireViewById(R.id.thumb_image)
    val overlay: View = root.requireViewById(R.id.overlay)
    val start: ImageView = root.requireViewById(R.id.start)
    val loading: ProgressBar = root.requireViewById(R.id.loading)
    val progressBar: ProgressBar = root.requireViewById(R.id.progress_bar)

    companion object {
        // The also block attaches the inflated view before the constructor runs its lookups, so
        // the view is already in parent even if a lookup then throws.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MomentVideoViewBinding =
            MomentVideoViewBinding(inflater.inflate(R.layout.moment_video_view, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
