/*
 * A family's profile, from GET v3/family_union/family_info and family_manage_info, read by Gson.
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

class FamilyInfoBean : Serializable {
    var family_id: String? = null
    var id: String? = null
    var name: String? = null
}
