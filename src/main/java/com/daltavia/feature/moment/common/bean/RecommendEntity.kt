/*
 * A recommended topic (H5 topic pages and the topic picker hand it to the publish page): id, name
 * and description.
 */
package com.daltavia.feature.moment.common.bean

import java.io.Serializable

class RecommendEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var desc: String? = null
}
