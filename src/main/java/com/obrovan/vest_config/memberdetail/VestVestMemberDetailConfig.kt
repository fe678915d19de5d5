/*
 * Holds a route string, a UI style number starting at 0, and a tags-hiding flag that is off by
 * default.
 */
package com.obrovan.vest_config.memberdetail

import base.AliPayRepository

class VestVestMemberDetailConfig : AliPayRepository() {

    /**
     * 使用的跳转逻辑
     */
    var router: String? = null

    /**
     * 界面展示的模式
     */
    var memberInfoUiStyle = 0

    /**
     * 是否隐藏关于TA的标签
     */
    var hide_about_ta_tags = false
}
