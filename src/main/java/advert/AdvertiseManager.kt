/*
 * Which ad network the app uses for its splash and feed ads.
 */
package advert

object AdvertiseManager {
    @Volatile
    private var provider: String? = null

    @JvmStatic
    fun setProvider(name: String) {
        provider = name
    }

    @JvmStatic
    fun getProvider(): String? = provider
}
