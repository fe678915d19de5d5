/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the scoring difficulty levels.
 */
package io.agora.mccex.constants

enum class ScoreHardLevel { LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL5 }
