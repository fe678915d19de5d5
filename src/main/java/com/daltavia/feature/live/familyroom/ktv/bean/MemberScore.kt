/*
 * One singer's score in a finished chorus and its level letter.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class MemberScore(val member_id: String?, val score: Int, val level: String?) : Serializable
