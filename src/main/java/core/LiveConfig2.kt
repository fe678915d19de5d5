/*
 * Live-room switches; the CDN stream is on unless turned off.
 */
package core

class LiveConfig2 {
    var cdnEnabled: Boolean = true

    fun isCdnEnabled(): Boolean = cdnEnabled

    companion object {
        private val config = LiveConfig2()

        @JvmStatic
        fun getConfig(): LiveConfig2 = config
    }
}
