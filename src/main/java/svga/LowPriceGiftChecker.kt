/*
 * The downloaded animation (SVGA) file of a member's decoration by its name; "" when it is not
 * downloaded yet.
 */
package svga

object LowPriceGiftChecker {
    @JvmStatic
    fun getSvgUrl(name: String?): String = if (name.isNullOrEmpty()) "" else resource.LowPriceGiftChecker.getResourcePath(name)
}
