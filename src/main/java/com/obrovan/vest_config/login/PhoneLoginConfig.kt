/*
 * Holds phone-login screen settings. VestAppLoginConfig reuses this one type for its validate,
 * login and guide sections, so all three share the same fields and defaults.
 */
package com.obrovan.vest_config.login

import base.AliPayRepository

class PhoneLoginConfig : AliPayRepository() {

    /**
     * 是不是展示输入手机号码的文字
     */
    var showPhoneCodeLine = false

    /**
     * 备用手机号登陆的入口
     */
    var router: String? = null

    /**
     * 界面展示的模式
     */
    var uiStyle = 0

    /**
     * 是否隐藏头像，标准的信息设置界面不展示默认的头像
     */
    var hide_guide_avatar = false

    /**
     * 是否禁止引导界面box滑动
     */
    var disable_guide_page_scroll = false
}
