/*
 * Callback the photo grid uses to report which position was tapped.
 */
package app.ui.adapter

interface OnPhotoClickListener {
    fun onPhotoClick(position: Int)
}
