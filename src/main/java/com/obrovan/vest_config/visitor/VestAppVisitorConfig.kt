/*
 * Holds a visitor-list style code and an avatar column count, both 0 by default.
 */
package com.obrovan.vest_config.visitor

import model.BaseModel

class VestAppVisitorConfig : BaseModel() {

    // 列表样式
    var uiStyle: Int = 0

    // 头像列数
    var column: Int = 0

}
