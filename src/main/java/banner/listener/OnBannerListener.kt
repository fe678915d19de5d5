/*
 * Click listener of one banner page.
 */
package banner.listener

fun interface OnBannerListener {
    fun onBannerClick(position: Int)
}
