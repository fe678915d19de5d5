package com.obrovan.vest_config.tab

import model.BaseModel

/**
 * tab入口总配置开关
 */
open class VestAppTabConfig : BaseModel() {

    // 是否隐藏tab，跳转界面如果没找到该tab，则跳不过去
    var hideWithNotCheck: Boolean = false

    // tab跳转路由，配置前先查询本地配置是否存在后再配
    var router: String? = null

}
