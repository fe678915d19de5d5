/*
 * Placement of a video watermark and whether it shows in the local preview.
 */
package app.rtc.model

data class WatermarkOptions2(
    val visibleInPreview: Boolean = true,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
