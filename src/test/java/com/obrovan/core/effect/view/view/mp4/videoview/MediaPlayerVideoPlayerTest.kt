/*
 * Runs MediaPlayerVideoPlayer on Robolectric's shadow media player. Registering media info for the
 * temp file lets the shadow prepare it, and the listener records each callback as a string in
 * calls. waitFor drains the main looper in 10 ms steps until enough callbacks arrive or ten
 * seconds pass. It never fails on timeout, so the assertions after it decide the outcome. The
 * second stop adds no second "complete".
 */
package com.obrovan.core.effect.view.view.mp4.videoview

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** An effect MP4 plays by itself once prepared, reports its end once, and a missing file is an error. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerVideoPlayerTest {

    private val calls = ArrayList<String>()
    private val listener = object : VideoPlayer.VideoPlayerListener {
        override fun onStart() { calls += "start" }
        override fun onComplete() { calls += "complete" }
        override fun onError(error: Throwable) { calls += "error:" + error.message }
    }

    private fun waitFor(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (calls.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun playsPreparedFileAndCompletesOnce() {
        val file = File.createTempFile("effect", ".mp4").apply { deleteOnExit() }
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = MediaPlayerVideoPlayer(ApplicationProvider.getApplicationContext())
        player.setListener(listener)
        player.setPathSource(file.path)
        waitFor(1)
        assertEquals(listOf("start"), calls)
        player.stop()
        player.stop()
        assertEquals(listOf("start", "complete"), calls)

        calls.clear()
        player.setPathSource(file.path + ".missing")
        waitFor(1)
        assertEquals(listOf("error:file is not exist"), calls)
        player.release()
    }
}
