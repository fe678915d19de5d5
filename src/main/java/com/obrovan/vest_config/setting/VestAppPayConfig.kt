/*
 * Bundles two payment switches, both false by default, with a nullable WeChat app id.
 */
package com.obrovan.vest_config.setting

import model.BaseModel

class VestAppPayConfig : BaseModel() {
		
		// 支付分成协议
		var pay_agreement_switch: Boolean = false
		
		// 支持发起礼物送礼
		var show_shopping: Boolean = false
		
		// 微信开放平台应用APPID
		var wx_id: String? = null


}
