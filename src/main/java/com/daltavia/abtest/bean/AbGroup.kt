/*
 * The group the server assigned for one experiment: group id, experiment (t_id) id, group name,
 * whether this is the first assignment, and the experiment version it was stored with.
 */
package com.daltavia.abtest.bean

import java.io.Serializable

class AbGroup : Serializable {
    var g_id: String? = null
    var t_id: String? = null
    var g_name: String? = null
    var is_first: Boolean? = null
    var version: String? = null

    override fun toString(): String = "AbGroup(g_id=$g_id, t_id=$t_id, g_name=$g_name, is_first=$is_first, version=$version)"
}
