/*
 * Optional image, name, count and price text of one item; the tile conversions read only image.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class Item(
    val image: String? = null,
    val name: String? = null,
    val count: String? = null,
    val price: String? = null,
) : BaseModel()
