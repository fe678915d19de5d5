/*
 * A global IM message as the family room stage reads it: its type and, for crystal box popups,
 * the popup data.
 */
package com.daltavia.feature.live.familyroom.stage.bean

class FamilyStageIMMessage {
    var msgType: String? = null
    var crystal_data: IMCrystalBoxPopup? = null
}
