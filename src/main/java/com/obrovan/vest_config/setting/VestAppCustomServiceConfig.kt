/*
 * Holds a nullable phone string that stays null until assigned.
 */
package com.obrovan.vest_config.setting

import model.BaseModel

class VestAppCustomServiceConfig : BaseModel() {
		
		var phone: String? = null


}
