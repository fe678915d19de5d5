/*
 * A hot-song category tag of the KTV song picker.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class SelectSongTag(val id: String? = null, val name: String? = null) : Serializable {
    var isSelected: Boolean = false
}
