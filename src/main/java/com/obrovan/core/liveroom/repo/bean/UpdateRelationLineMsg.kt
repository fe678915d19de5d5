/*
 * Control message drawing (or updating) the relation line between two mic members; apply_type 2 marks a relation that takes the mic schedule over.
 */
package com.obrovan.core.liveroom.repo.bean

data class UpdateRelationLineMsg(
    val memberId: String? = null,
    val targetId: String? = null,
    val apply_type: Int = 0,
) : AbsControlMsg("update_relation_line")
