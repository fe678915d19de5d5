/*
 * Function collection settings, adding a minimum collection threshold, minBlockMills, of 100.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class FunctionConfig: BaseConfig() {

    /* 方法的采集最小值 */
    var minBlockMills: Long = 100
}
