/*
 * One slot of an audio room's mic stage: a seat held by a member (Seat) or an empty seat with the
 * icon it shows (Empty; 0 keeps the view's own icon). AudioMicViewModel builds the slots per room
 * mode, and the hall stage adapter draws them.
 */
package com.obrovan.core.liveroom.repo.bean

import ktv.MicSeat2

sealed class AudioMicSeat {
    /** The mic id of the slot. */
    abstract val seat: Int

    /** The member on the slot; null for an empty seat. */
    open val member: MicSeat2?
        get() = null

    data class Seat(override val seat: Int, override val member: MicSeat2) : AudioMicSeat()

    data class Empty(override val seat: Int, val placeholder: Int) : AudioMicSeat()
}
