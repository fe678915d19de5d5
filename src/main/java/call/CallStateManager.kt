/*
 * Whether the device is busy with a call (a phone or VoIP call holds the audio in call mode), so
 * a player a web page asks for is not started over it.
 */
package call

import android.content.Context
import android.media.AudioManager
import com.obrovan.core.common.utils.AppUtil

object CallStateManager {
    @JvmStatic
    fun isBusy(): Boolean {
        val audio = AppUtil.getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audio.mode == AudioManager.MODE_IN_CALL || audio.mode == AudioManager.MODE_IN_COMMUNICATION
    }
}
