/*
 * The configuration of this build's distribution channel, once loaded: the login page's background
 * picture (and whether it slides) and the channel's named pictures. Until a configuration is set
 * every lookup answers null and the screens use their defaults.
 */
package configure

import java.util.concurrent.ConcurrentHashMap

class ChannelConfigManager private constructor() {

    class LoginPage(val login_bg_image: String?, private val slide: String?) {
        /** "0": the picture slides across the screen; anything else: it stands still. */
        fun is_slide(): String? = slide
    }

    class ChannelConfig(val login_page: LoginPage?)

    class ConfigWrapper(val result: ChannelConfig?)

    /** A named picture of the channel: the one to show now and the usual one. */
    class ImageInfo(val activeImage: String?, val normalImage: String?)

    @Volatile
    private var wrapper: ConfigWrapper? = null
    private val images = ConcurrentHashMap<String, ImageInfo>()

    fun getConfigWrapper(): ConfigWrapper? = wrapper

    fun getImageInfo(key: String): ImageInfo? = images[key]

    /** Stores a loaded channel configuration and its pictures. */
    fun setConfig(config: ConfigWrapper?, pictures: Map<String, ImageInfo>) {
        wrapper = config
        images.clear()
        images.putAll(pictures)
    }

    companion object {
        private val instance = ChannelConfigManager()

        @JvmStatic
        fun getInstance(): ChannelConfigManager = instance
    }
}
