/*
 * A playback state action for a KTV song (KTV_STATE_MANAGE message or a play-mode change):
 * song, action name and its value.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

data class KtvPlayAction(val song: String?, val action: String?, val actionValue: String?)
