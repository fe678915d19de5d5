/*
 * Server answer of the group request: the assigned groups, stored whole as JSON under the scene id.
 */
package com.daltavia.abtest.bean

import java.io.Serializable

class AbGroups : Serializable {
    var group: List<AbGroup>? = null
}
