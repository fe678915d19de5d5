/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the states the content center reports for initialize, preload and score start.
 */
package io.agora.mccex.constants

enum class MccExState {
    INITIALIZE_STATE_COMPLETED,
    INITIALIZE_STATE_FAILED,
    PRELOAD_STATE_COMPLETED,
    PRELOAD_STATE_FAILED,
    PRELOAD_STATE_PRELOADING,
    PRELOAD_STATE_REMOVED,
    START_SCORE_STATE_COMPLETED,
    START_SCORE_STATE_FAIL
}
