/*
 * Holds a single on/off switch that is off by default.
 */
package com.obrovan.vest_config.live

import base.AliPayRepository

class VestAppLiveReceptionConfig: AliPayRepository(){

    /**
     * 线上是否打开这个功能入口
     */
    var enable = false
}
