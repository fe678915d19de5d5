/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the lyric file formats.
 */
package io.agora.mccex.constants

enum class LyricType { KRC, LRC }
