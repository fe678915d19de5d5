/*
 * How ImageLoadUtils fits a picture into its view.
 */
package image

enum class ImageScaleType {
    CENTER_CROP,
    FIT_CENTER
}
