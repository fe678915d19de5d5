/*
 * A moment theme (topic page a moment can be published under): id, type (0 user theme, -1 the
 * "create theme" entry), title, icon resource and description.
 */
package com.daltavia.feature.moment.common.bean

import java.io.Serializable

class MomentTheme : Serializable {
    var id: String? = null
    var type: Int = 0
    var title: String? = null
    var imgRes: Int = 0
    var desc: String? = null
}
