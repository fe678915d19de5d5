/*
 * A member the family room's "find stage" lists as able to go on stage.
 */
package com.daltavia.feature.live.familyroom.stage.bean

import java.io.Serializable

data class FindStageMember(
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,
    val age: Int = 0
) : Serializable
