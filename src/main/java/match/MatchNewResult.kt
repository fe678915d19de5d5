/*
 * The drama picked for the member on a tap of the me tab's TV play entry, in the order that
 * TVPlayActivity.start takes it: playType the series name, matchId its updated episode count,
 * targetId its episode count, roomId the episode (video) id, source the series id. canPlay is true
 * when the server answered with a pick. The isOpen and get functions give the same values under the
 * names other me tab variants read them by.
 */
package match

class MatchNewResult(
    val canPlay: Boolean,
    val playType: String?,
    val matchId: Int,
    val targetId: Int,
    val roomId: String?,
    @get:JvmName("sourceValue") val source: String?
) {
    fun isOpen(): Boolean = canPlay
    fun getId(): String? = playType
    fun getEpisodeIndex(): Int = matchId
    fun getEpisodeCount(): Int = targetId
    fun getPlayUrl(): String? = roomId
    fun getSource(): String? = source
}
