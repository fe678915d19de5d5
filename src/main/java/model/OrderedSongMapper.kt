/*
 * Turns the join-chorus answer into the chorus channel the member joins.
 */
package model

import com.daltavia.feature.live.familyroom.ktv.bean.KtvChorusRtc
import song.OrderedSong

object OrderedSongMapper {
    fun toOrderedSong(rtc: KtvChorusRtc): OrderedSong = OrderedSong(rtc.channel_id, rtc.token, rtc.uid)
}
