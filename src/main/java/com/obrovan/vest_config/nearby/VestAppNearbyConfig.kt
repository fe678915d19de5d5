/*
 * Holds one avatar column count, which defaults to 0.
 */
package com.obrovan.vest_config.nearby

import model.BaseModel

class VestAppNearbyConfig : BaseModel() {

    // 头像列数
    var column: Int = 0

}
