/*
 * Whether the single-team button shows in a room and its state.
 */
package com.obrovan.core.liveroom.repo.bean

import java.io.Serializable

data class SingleTeamStatus(val show: Boolean = false, val status: Int = 0) : Serializable
