/*
 * Holds two display flags, off by default, and a route string that stays null until set.
 */
package com.obrovan.vest_config.login

import base.AliPayRepository

class CreateMemberConfig : AliPayRepository() {

    /**
     * 是不是展示新的background
     */
    var showNewBackground = false

    /**
     * 是不是展示输入手机号码的文字
     */
    var showPhoneCodeLine = false

    /**
     * 跳转路由
     */
    var router: String? = null
}
