/*
 * Where an image comes from: MEM is one already in the app (a drawable resource), loaded without a
 * download.
 */
package image

enum class ImageSource {
    MEM
}
