/*
 * The sound the match screen loops while it waits for the other member: the address the server's
 * v3 configuration gives (love_video_match_music); none when it gives none.
 */
package app.gift

import com.daltavia.utils.ConfigHolder

object GiftSession {
    @JvmStatic
    fun soundUrl(): String? = ConfigHolder.getConfig()?.love_video_match_music
}
