/*
 * The TV-play match screen: opened with the play type, the match, the target member, the room and
 * where the request came from.
 */
package com.daltavia.feature.member.tvplay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TVPlayActivity : AppCompatActivity() {
    var roomId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.getStringExtra("room_id")
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            playType: Any?,
            matchId: String?,
            targetId: String?,
            roomId: String?,
            source: Any?,
            fromMe: Boolean
        ) {
            context ?: return
            val intent = Intent(context, TVPlayActivity::class.java)
                .putExtra("play_type", playType?.toString())
                .putExtra("match_id", matchId)
                .putExtra("target_id", targetId)
                .putExtra("room_id", roomId)
                .putExtra("source", source?.toString())
                .putExtra("from_me", fromMe)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the player on an episode of a series, as a web page asks (web_open_player). */
        @JvmStatic
        fun start(context: Context?, name: String?, updatedCount: String?, videoCount: String?, videoId: String?, seriesId: String?) {
            context ?: return
            val intent = Intent(context, TVPlayActivity::class.java)
                .putExtra("name", name)
                .putExtra("updated_count", updatedCount)
                .putExtra("video_count", videoCount)
                .putExtra("video_id", videoId)
                .putExtra("series_id", seriesId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
