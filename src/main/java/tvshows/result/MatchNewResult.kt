/*
 * The drama picked for the member (v3/drama/match/new): series, episode, name and episode counts;
 * success says whether the server answered with code 0.
 */
package tvshows.result

class MatchNewResult {
    var code: Int = 0
    var success: Boolean = false
    var seriesId: String? = null
    var videoId: String? = null
    var name: String? = null
    var updateCount: Int = 0
    var videoCount: Int = 0
}
