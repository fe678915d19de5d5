/*
 * The small team's karaoke ranks that show an effect over the KTV window: the top three singers'
 * ranks, each with its effect file's name (kept with the gift effects, GiftSession.getLocalPath).
 * No file names the ranks' table; the three names are guesses.
 */
package com.daltavia.ui.live.group.manager

object SyriVelRankManager {

    class KtvRank(val rank: Int, val ktvSvga: String?)

    private val ktvRanks = (1..3).map { KtvRank(it, "ktv_rank_$it.svga") }

    @JvmStatic
    fun findKtvRank(rank: Int): KtvRank? = ktvRanks.firstOrNull { it.rank == rank }
}
