/*
 * One first-pay package from the server: id, name and description, prices in fen (discount_price
 * is what is paid, real_price the original, value what the package is worth), the gift items, the
 * purchase-limit text, a corner badge and a content image.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class ProductInfoBean(
    val id: String? = null,
    val name: String? = null,
    val des: String? = null,
    val discount_price: Int = 0,
    val real_price: Int = 0,
    val value: Int = 0,
    val item: List<Item>? = null,
    val purchase_text: String? = null,
    val corner_mark_url: String? = null,
    val content_url: String? = null,
) : BaseModel()
