/*
 * One role group of a family, from GET v3/family_union/family_group_list: the role and the members
 * who hold it.
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

class FamilyRoleMember : Serializable {
    var role: Int? = null
    var role_name: String? = null
    var members: ArrayList<FamilyMember>? = null
}
