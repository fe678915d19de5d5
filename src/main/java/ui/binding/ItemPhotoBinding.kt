/*
 * Views of layout ui_screens_item_photo: one photo cell (its spaced container and image).
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import me.daltavia.R

/**
 * A plain holder, not a ViewBinding, built directly from any root view.
 */
class ItemPhotoBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so construction
     * fails rather than leaving a null field. container is looked up before image.
     */
    val container: View = root.requireViewById(R.id.item_photo_container)
    val image: ImageView = root.requireViewById(R.id.item_photo_image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPhotoBinding {
            val view = inflater.inflate(R.layout.ui_screens_item_photo, parent, false)
            // With a null parent, the attach request is skipped and the cell stays detached.
            if (attachToParent) parent?.addView(view)
            return ItemPhotoBinding(view)
        }
    }
}
