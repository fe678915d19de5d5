/* Stand-in for the BDConvert ad-conversion SDK, which no registry serves: init keeps its config;
 * no launch event goes anywhere. */
package com.bytedance.ads.convert

import android.content.Context
import com.bytedance.ads.convert.config.BDConvertConfig

object BDConvert {
    @JvmStatic
    var config: BDConvertConfig? = null
        private set

    @JvmStatic
    fun init(context: Context, config: BDConvertConfig) {
        this.config = config
    }
}
