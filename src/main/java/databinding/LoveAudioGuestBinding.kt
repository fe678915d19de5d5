/*
 * Views of layout love_audio_guest: one guest seat of the love audio room - the member's area
 * (avatar, wreath, speaking effect, name, age and city, role icon, report entry, mic switch) and
 * the host's invite icon shown on an empty seat.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import me.daltavia.R
import player.EffectPlayer

class LoveAudioGuestBinding(val root: View) {
    val guestLayout: View = root.requireViewById(R.id.love_audio_guest_layout)
    val micIcon: ImageView = root.requireViewById(R.id.love_audio_guest_mic_icon)
    val avatarArea: View = root.requireViewById(R.id.love_audio_guest_avatar_area)
    val avatarImage: ImageView = root.requireViewById(R.id.love_audio_guest_avatar)
    val wreathBackground: View = root.requireViewById(R.id.love_audio_guest_wreath_background)
    val frameView: View = root.requireViewById(R.id.love_audio_guest_frame)
    val wreathImage: ImageView? = root.findViewById(R.id.love_audio_guest_wreath_image)
    val wreathEffect: EffectPlayer? = root.findViewById(R.id.love_audio_guest_wreath_effect)
    val speakSvga: UiKitSVGAImageView = root.requireViewById(R.id.love_audio_guest_speak)
    val nameText: TextView = root.requireViewById(R.id.love_audio_guest_name)
    val ageText: TextView = root.requireViewById(R.id.love_audio_guest_age)
    val stateIcon: ImageView = root.requireViewById(R.id.love_audio_guest_state)
    val reportView: View = root.requireViewById(R.id.love_audio_guest_report)
    val micSwitchView: View = root.requireViewById(R.id.love_audio_guest_mic_switch)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoveAudioGuestBinding {
            val view = inflater.inflate(R.layout.love_audio_guest, parent, false)
            if (attachToParent) parent?.addView(view)
            return LoveAudioGuestBinding(view)
        }
    }
}
