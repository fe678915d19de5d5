/*
 * A bosom-friend crystal box popup pushed to the family room stage (IM msgType
 * BOSOM_FRIEND_CRYSTAL_BOX_POPUP, parsed from its crystal_data).
 */
package com.daltavia.feature.live.familyroom.stage.bean

import java.io.Serializable

data class IMCrystalBoxPopup(
    val target_id: String? = null,
    val content: String? = null
) : Serializable
