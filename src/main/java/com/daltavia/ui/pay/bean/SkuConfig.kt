/*
 * Look of the chat_sku pay dialog: background and button images and the countdown colour.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class SkuConfig(
    val background_image: String? = null,
    val btn_image: String? = null,
    val bg_timer_color: String? = null,
) : BaseModel()
