/*
 * The room a game is loaded in: its room id, live id and room mode, reported with the game.
 */
package com.obrovan.core.game.common.repo.bean

data class Payload(val roomId: String? = null, val liveId: String? = null, val mode: String? = null)
