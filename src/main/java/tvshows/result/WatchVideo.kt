/*
 * One drama episode to play: cover frame, video url and its rose price.
 */
package tvshows.result

class WatchVideo {
    var frame: String? = null
    var url: String? = null
    var roseCount: Int = 0
}
