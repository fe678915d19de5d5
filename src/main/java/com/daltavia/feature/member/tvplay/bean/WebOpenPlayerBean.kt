/*
 * A web page's request to play a series (web_open_player): its name, episodes out and in all,
 * and the episode and series to open.
 */
package com.daltavia.feature.member.tvplay.bean

class WebOpenPlayerBean {
    var name: String? = null
    var updated_count: Int = 0
    var video_count: Int = 0
    var video_id: String? = null
    var series_id: String? = null
}
