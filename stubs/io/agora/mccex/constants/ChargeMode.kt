/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * how the music vendor charges a song.
 */
package io.agora.mccex.constants

enum class ChargeMode { MONTHLY, ONCE }
