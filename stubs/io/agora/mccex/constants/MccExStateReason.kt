/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * why a state was reported.
 */
package io.agora.mccex.constants

enum class MccExStateReason(val reason: Int) {
    STATE_REASON_OK(0),
    STATE_REASON_ERROR(1),
    STATE_REASON_DISK_SPACE_NOT_ENOUGH(2),
    STATE_REASON_VENDOR_UNAVAILABLE(3)
}
