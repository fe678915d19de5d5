/*
 * Startup collection settings, with optional launch and main activity names as strings.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class StartupConfig : BaseConfig() {

    var launchActivity: String? = null

    var mainActivity: String? = null
}
