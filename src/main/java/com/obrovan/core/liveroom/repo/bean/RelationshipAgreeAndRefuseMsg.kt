/*
 * Control message answering an intimacy-card gift: the relation as it now stands (status 2 = agreed, target_id = the other member).
 */
package com.obrovan.core.liveroom.repo.bean

data class RelationshipAgreeAndRefuseMsg(
    val relationBean: RelationshipStatusBean? = null,
) : AbsControlMsg("relationship_agree_refuse")
