/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the score of one sung lyric line.
 */
package io.agora.mccex.model

data class LineScoreData(
    val linePitchScore: Int = 0,
    val energyScore: Int = 0,
    val cumulativeTotalLinePitchScores: Int = 0,
    val performedLineIndex: Int = 0,
    val performedTotalLines: Int = 0
)
