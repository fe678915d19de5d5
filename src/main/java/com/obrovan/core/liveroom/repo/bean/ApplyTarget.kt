/*
 * The member a mic apply or reception control message is about, as the IM payload carries it.
 */
package com.obrovan.core.liveroom.repo.bean

data class ApplyTarget(
    val id: String? = null,
    val nickname: String? = null,
    val avatar_url: String? = null,
    val age: Int? = null,
    val location: String? = null,
    val sex: Int? = null,
)
