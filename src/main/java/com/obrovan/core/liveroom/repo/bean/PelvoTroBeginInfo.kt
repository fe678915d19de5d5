/*
 * The start of a family battle as its begin dialog shows it: the text, both families, the battle's
 * context and entrance icon, and the room and PK it belongs to when known.
 */
package com.obrovan.core.liveroom.repo.bean

data class PelvoTroBeginInfo(
    val content: String?,
    val mineFamily: FamilyInfo?,
    val targetFamily: FamilyInfo?,
    val context: String?,
    val entranceIcon: String?,
    val roomId: String? = null,
    val pkUuid: String? = null,
    val extra: String? = null
)
