/*
 * Opens the first-pay banner page in TransparentWebViewActivity, reading its URL from a product
 * config cached in the companion object.
 */
package com.daltavia.ui.pay

import android.content.Context
import android.content.Intent
import com.daltavia.ui.pay.bean.ProductConfig
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigHolder
import util.StringUtils

/**
 * 打开首充banner对应的网页
 */
class FirstPayBannerLauncher {

    companion object Launcher {
        @JvmStatic
        var productConfig: ProductConfig? = null

        @JvmStatic
        fun launchBanner(context: Context) {
            // The config is loaded from ConfigHolder's default only while it is null, so a config
            // set earlier by callers takes precedence.
            if (productConfig == null) {
                productConfig = ConfigHolder.getProductConfig()
            }
            val url: String? = productConfig?.first_pay_v2?.banner_url
            // A null or empty URL starts nothing.
            if (!StringUtils.isEmpty(url)) {
                val intent = Intent(context, TransparentWebViewActivity::class.java)
                context.startActivity(intent.putExtra("url", productConfig?.first_pay_v2?.banner_url))
            }
        }
    }
}
