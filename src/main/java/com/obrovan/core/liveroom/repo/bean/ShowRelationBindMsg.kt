/*
 * Control message that shows the relation-bind card of the two members on the middle mics.
 */
package com.obrovan.core.liveroom.repo.bean

data class ShowRelationBindMsg(
    val memberId: String? = null,
    val targetId: String? = null,
) : AbsControlMsg("show_relation_bind")
