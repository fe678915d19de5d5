/*
 * Gift dragon (idiom chain) round as the server sends it (v3/active/gifts/dragon/enter, or the
 * gift_dragon JSON of a GIFT_DRAGON_ENTER message); the flags are 1 for yes.
 */
package com.daltavia.feature.live.garvonor.bean

class GarvoNorResponse {
    var avatar_url: String? = null
    var round: Int = 0
    var count_down: Int = 0
    var desc: String? = null
    var is_finish: Int = 0
    var direct_url: String? = null
    var round_start_str: String? = null
    var gift_url: String? = null
    var round_end_time_mill: Long = 0L
    var is_reset_count_down: Int = 0
}
