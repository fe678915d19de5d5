/*
 * Tells whether a request path matches any configured device-token refresh API pattern. A null or
 * blank path, or a missing list, gives false.
 */
package app.device

import app.config2.ModularConfigManager
import matcher.ApiPathMatcher

object RefreshUrlMatcher {
    @JvmStatic
    fun isRefreshApi(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // 配置的刷新接口中有任一匹配即返回 true
        return ModularConfigManager.currentConfig?.secure?.deviceToken?.refreshApis?.firstOrNull {
            ApiPathMatcher.matches(it, url)
        } != null
    }
}
