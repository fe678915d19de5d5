/*
 * A recommendation card of the moments banner (RecommendAdapter): name, description text and up to
 * three image URLs.
 */
package com.obrovan.data.message.bean

import java.io.Serializable

class RecommendEntity : Serializable {
    var name: String? = null
    var desc_text: String? = null
    var images: List<String>? = null
}
