/*
 * A member singing the current KTV song: id and avatar.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class Member(val id: String? = null, val avatar_url: String? = null) : Serializable
