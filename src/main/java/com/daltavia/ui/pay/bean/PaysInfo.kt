/*
 * A pay method offered for the first-pay packages (carried in FirstPayInfoBean.pays_info).
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class PaysInfo(
    val key: String? = null,
    val name: String? = null,
) : BaseModel()
