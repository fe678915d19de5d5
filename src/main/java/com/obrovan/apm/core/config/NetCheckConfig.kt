/*
 * Network check settings: the URLs to check, whether the library chose them, and an on switch.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class NetCheckConfig {

    /**
     * check的网址
     */
    var checkUrlList = mutableListOf<String>()

    /**
     * 是否是apm自己选择的地址
     */
    var isApmMobileVendor = false

    /**
     * 是否开启网络检测
     */
    var checkEnable = true

}
