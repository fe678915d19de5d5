package app.playback

import factory.createPlayer
import impl.VideoPlayerImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The playback listener on the player the app creates turns on the player's open timeout.
@RunWith(RobolectricTestRunner::class)
class PlayerPlaybackControllerTest {

    @Test
    fun playingSetsOpenTimeoutOnCreatedPlayer() {
        val player = createPlayer(VideoPlayerImpl::class.java)
        PlayerPlaybackController(player).setPlaying(true)
        assertTrue(player.isOpenTimeout)
    }
}
