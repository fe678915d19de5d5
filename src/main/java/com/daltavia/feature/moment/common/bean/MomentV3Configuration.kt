/*
 * The moment part of the v3 configuration: whether a moment card shows its poster's age and place
 * under the name.
 */
package com.daltavia.feature.moment.common.bean

import java.io.Serializable

class MomentV3Configuration : Serializable {
    var show_member_info: Boolean = true
}
