/* Stand-in for the BDConvert SDK's config (the SDK is not served). */
package com.bytedance.ads.convert.config

class BDConvertConfig {
    private var sendLaunchEvent = false

    fun setAutoSendLaunchEvent(enable: Boolean) { sendLaunchEvent = enable }
}
