/*
 * Performance collection settings: a log store name and a collect interval of 5 * 60, that is,
 * 300.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class PerformConfig: BaseConfig() {

    var logStore: String = "daltavia-client-apm"
    var collectInterval: Int = 5 * 60
}
