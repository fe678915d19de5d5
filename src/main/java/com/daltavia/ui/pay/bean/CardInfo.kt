/*
 * A card offered with the first-pay packages (carried in FirstPayInfoBean.card_info).
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class CardInfo(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
) : BaseModel()
