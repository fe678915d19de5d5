/*
 * Nests the custom-service and pay settings objects, either of which may be null.
 */
package com.obrovan.vest_config.setting

import model.BaseModel

class VestAppOtherConfig : BaseModel() {
		
		// 客服电话
		var custom_service: VestAppCustomServiceConfig? = null
		
		// 支付配置
		var pay: VestAppPayConfig? = null


}
