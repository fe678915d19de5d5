/*
 * The downloaded animations (SVGA) of the gift grid: a gift's avatar animation by its file name,
 * and the blind-box gift's animation. Each path is "" until the file is in the resources folder.
 */
package resource

class GiftResourceManager private constructor() {

    /** The local path of the gift's animation file [svgaName]; "" without a name or a downloaded file. */
    fun getGiftSvgaPath(svgaName: String?, giftId: String): String =
        if (svgaName.isNullOrEmpty()) "" else LowPriceGiftChecker.getResourcePath(svgaName)

    /** The local path of the blind-box gift's animation. */
    fun getBlindBoxSvgaPath(): String = LowPriceGiftChecker.getResourcePath(BLIND_BOX_SVGA)

    companion object {
        private const val BLIND_BOX_SVGA = "blind_box_gift.svga"

        @JvmField
        val instance = GiftResourceManager()
    }
}
