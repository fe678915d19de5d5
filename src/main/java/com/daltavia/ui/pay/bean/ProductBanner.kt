/*
 * Holds a banner's image_url and a separate url, both nullable.
 */
package com.daltavia.ui.pay.bean

import model.BaseModel

class ProductBanner : BaseModel() {
    var image_url: String? = null
    var url: String? = null
}
