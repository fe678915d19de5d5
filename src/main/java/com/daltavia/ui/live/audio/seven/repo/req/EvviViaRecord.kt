/*
 * The state of a seven-seat audio room sent with POST v2/rooms/{id}/sync.json: the seats with the
 * members on them and when the state was taken.
 */
package com.daltavia.ui.live.audio.seven.repo.req

import java.io.Serializable

data class EvviViaRecord(
    val seats: List<String>? = null,
    val timestamp: Long = 0
) : Serializable
