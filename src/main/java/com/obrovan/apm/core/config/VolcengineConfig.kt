/*
 * Volcengine APM settings: app id, token, the H5 monitoring settings and crash reporting.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class VolcengineConfig : BaseConfig() {

    var appId: String? = null

    var token: String? = null

    var h5Config: Map<String, Any?>? = null

    var enableCrashReport: Boolean = false
}
