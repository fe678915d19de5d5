/*
 * Holds one flag, showEffect, which stays false unless set.
 */
package com.obrovan.vest_config.live

import base.AliPayRepository

class VestAppLiveBlindDateFloatConfig : AliPayRepository() {

    var showEffect = false
}
