/*
 * Bugly settings, adding an optional app id and an app version string.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class BuglyConfig: BaseConfig() {

    var appId: String? = null

    var appVersion: String = "9.9.9"
}
