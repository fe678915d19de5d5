/*
 * The answer to watching one drama episode (v3/drama/watch/new): code, success, the server's
 * message and the episode's video.
 */
package tvshows.result

class WatchResult {
    var code: Int = 0
    var success: Boolean = false
    var message: String? = null
    var video: WatchVideo? = null
}
