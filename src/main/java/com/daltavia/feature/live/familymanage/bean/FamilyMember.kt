/*
 * One member of a family, from GET v3/family_union/family_info_member_list (page of the family's
 * member list): who it is, the family role (code and name), the member's score in the family and
 * the online state code.
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

class FamilyMember : Serializable {
    var member_id: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
    var role: Int? = null
    var role_name: String? = null
    var score: String? = null
    var online: Int? = null
}
