/*
 * Holds a minimum version as nullable text, not a number.
 */
package com.obrovan.vest_config.setting

import model.BaseModel

class VestAppMarketCheckConfig : BaseModel() {
		
		// 最低分发版本
		var min_version: String? = null


}
