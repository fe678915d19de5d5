/*
 * Firebase settings, adding a switch (on by default) for logging reported events.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class FirebaseConfig: BaseConfig() {

    /* 当前是否打印Firebase的上报事件 */
    var logEnable: Boolean = true
}
