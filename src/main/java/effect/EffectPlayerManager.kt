/*
 * Settings of the gift/effect animation player, filled from the v3 module config's effect_config by
 * ConfigLoader: online resource play, tracing, buffering and which player plays MP4 effects.
 */
package effect

import android.content.Context
import player.BufferConfig

object EffectPlayerManager {
    enum class PlayerType { MediaPlayer, ExoPlayer }

    object Settings {
        @Volatile
        var onLineResPlayEnable: Boolean = false
        @Volatile
        var traceEnable: Boolean = false
        @Volatile
        var bufferConfig: BufferConfig = BufferConfig()
        @Volatile
        var useExoPlayer: Boolean = false
        @Volatile
        var mp4PlayerType: PlayerType = PlayerType.ExoPlayer

        /** Applies block to the settings; a null context leaves them as they are. */
        @JvmStatic
        fun initialize(context: Context?, block: Settings.() -> Unit) {
            context ?: return
            block()
        }
    }
}
