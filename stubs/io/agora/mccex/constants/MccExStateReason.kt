/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * why a state was reported.
 */
package io.agora.mccex.constants

enum class MccExStateReason {
    STATE_REASON_OK,
    STATE_REASON_ERROR,
    STATE_REASON_DISK_SPACE_NOT_ENOUGH,
    STATE_REASON_VENDOR_UNAVAILABLE
}
