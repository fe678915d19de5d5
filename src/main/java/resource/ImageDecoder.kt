/*
 * The image decoder of the animation resources; Options are the decode options a ResourceLoader
 * reports with each decoded Bitmap (null when it used none).
 */
package resource

class ImageDecoder {
    class Options
}
