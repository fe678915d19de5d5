/*
 * The pay screens turn the server's method keys into rows with ExtPayMethod.filter;
 * WeChat pay stays only while the vest config names a wx app id and WeChat is installed
 * (HarmonyWxUtils / ThirdPartyAppSupport / VestAppUtils.getOtherConfig).
 */
package com.daltavia.model.ext

import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtPayMethodTest {

    @After
    fun tearDown() = ConfigHolder.setV3Configuration(null)

    @Test
    fun weixinRowNeedsWxIdAndInstalledWeChat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            vest_app_market_config = mapOf("1700b533" to mapOf("other_config" to """{"pay":{"wx_id":"wx42"}}"""))
        })
        val keys = arrayOf("weixin", "alipay")

        assertEquals(listOf("alipay"), ExtPayMethod.filter(app, keys).map { it.key })

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertEquals(listOf("weixin", "alipay"), ExtPayMethod.filter(app, keys).map { it.key })

        ConfigHolder.setV3Configuration(null)
        assertEquals(listOf("alipay"), ExtPayMethod.filter(app, keys).map { it.key })
    }
}
