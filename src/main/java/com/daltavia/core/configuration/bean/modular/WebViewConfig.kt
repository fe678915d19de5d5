/*
 * The web view's module settings: the hosts whose pages may use the camera and microphone (the
 * permission request of a page from any other host is refused).
 */
package com.daltavia.core.configuration.bean.modular

class WebViewConfig {
    var grant_permissions_host: List<String>? = null

    fun grantPermissionsHost(host: String?): Boolean =
        !host.isNullOrEmpty() && grant_permissions_host?.any { it == host || host.endsWith(".$it") } == true
}
