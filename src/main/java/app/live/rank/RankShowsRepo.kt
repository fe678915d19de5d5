/*
 * Declares a suspend lookup of a RankEntrance for a cupid id and a mode.
 */
package app.live.rank

import rank.RankEntrance

interface RankShowsRepo {
    suspend fun rankEntrance(cupidId: String, mode: String): RankEntrance

}
