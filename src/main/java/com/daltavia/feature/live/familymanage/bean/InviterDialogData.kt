/*
 * Push data of the dialog that asks the inviter to confirm a family invite: whom to invite, to
 * which family, from which room.
 */
package com.daltavia.feature.live.familymanage.bean

import java.io.Serializable

class InviterDialogData : Serializable {
    var target_id: String? = null
    var family_id: String? = null
    var room_id: String? = null
    var live_id: String? = null
}
