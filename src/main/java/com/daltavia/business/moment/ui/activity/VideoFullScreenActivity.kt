/*
 * Plays a moment's video full screen (extra video_url). Minimal host: a VideoView that starts the
 * video when it is ready.
 */
package com.daltavia.business.moment.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity

class VideoFullScreenActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        intent.getStringExtra("video_url")?.takeIf { it.isNotEmpty() }?.let {
            videoView.setVideoURI(Uri.parse(it))
            videoView.setOnPreparedListener { videoView.start() }
        }
    }
}
