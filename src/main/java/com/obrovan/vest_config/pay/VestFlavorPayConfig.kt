/*
 * Carries privilege and payment-screen style codes, both 0 by default.
 */
package com.obrovan.vest_config.pay

import model.BaseModel

class VestFlavorPayConfig : BaseModel() {

    // 客户端接口特权样式
    var priviligeStyle: Int = 0

    // 支付界面样式
    var uiStyle: Int = 0

    // 玫瑰商品列数（1 为单列样式）
    var roseColumn: Int = 0

}
