/*
 * Binds one MicSeat2 to a stage row: avatar and wreath, mic icon and speaking animation, admin
 * badge, and a click that opens the member card. Most flags come from the untyped extras map, and
 * their casts fall back to false or an empty string when a key is missing or holds another type.
 */
package stage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.obrovan.core.liveroom.ui.stage.audio.AudioStageListener
import com.obrovan.core.uikit.view.avatar.AvatarEffect.Wreath

import app.liveroom.service.LiveRoomHolder
import app.resources.ChatDrawableRes
import avatar.loadAvatar
import databinding.NumberParser
import image.ImageLoader
import ktv.MicSeat2
import reward.RewardViewModel
import util.StringUtils

import java.lang.ref.WeakReference
import java.net.URL

/**
 * The reference is weak, so a click after the listener has been collected does nothing.
 */
class MemberViewHolder(
    private val binding: NumberParser,
    private val listenerRef: WeakReference<AudioStageListener?>
) : RecyclerView.ViewHolder(binding.root) {
    private val tag = MemberViewHolder::class.java.simpleName

    fun bind(member: MicSeat2) {
        bindAvatar(
            member.user.avatar,
            member.user.svgaName ?: "",
            member.user.effectUrl,
            member.user.svgaPreview,
            member.extras["medalSuit"] as? String ?: ""
        )
        bindMic(
            (member.extras["isEnabledMic"] as? Boolean) ?: false,
            member.state.mute,
            member.state.speaking,
            member.user.gender,
            (member.extras["isMe"] as? Boolean) ?: false,
            (member.extras["micIcon"] as? String) ?: "",
            member.extras["micEffect"] as? String
        )
        // The badge shows only when roles is a list containing the string "admin". A missing or
        // non-list value hides it.
        val roles = member.extras["roles"] as? List<*>
        setManagerVisible(roles?.contains("admin") == true)

        // The listener is looked up at click time and receives the member bound here. Each rebind
        // replaces the handler.
        binding.root.setOnClickListener {
            listenerRef.get()?.showMemberCard(member.state.userId, member)
        }
    }

    fun bindAvatar(
        avatar: String?,
        svgaName: String?,
        effectUrl: String?,
        svgaPreview: String?,
        medalSuit: String?
    ) {
        binding.avatarView.loadAvatar(avatar)
        // The avatar view's tag remembers the last svgaName, so the wreath is stopped and rebuilt
        // only when that name changes. A change to effectUrl or svgaPreview alone does not rebuild
        // it.
        if (svgaName != binding.avatarView.tag) {
            binding.avatarView.stopWreathEffect()
            binding.avatarView.setWreath(
                Wreath(
                    svgaName = svgaName,
                    effectUrl = effectUrl,
                    svgaPreview = svgaPreview,
                    role = RewardViewModel.AudioMicRole.resolve(
                        LiveRoomHolder.instance.getRoomContext(),
                        RewardViewModel.AudioMicRole.AUDIO_MIC_AUDIENCE
                    )
                )
            )
            binding.avatarView.tag = svgaName
        }
        // The medal suit is reapplied on every bind, unlike the wreath.
        binding.avatarView.setMedalSuit(medalSuit)
    }

    fun setManagerVisible(isManager: Boolean) {
        binding.managerBadge.visibility = if (isManager) View.VISIBLE else View.GONE
    }

    fun bindMic(
        enabledMic: Boolean,
        mute: Boolean,
        speaking: Boolean,
        gender: Int,
        isMe: Boolean,
        micIcon: String?,
        micEffect: String?
    ) {
        if (isMe) {
            binding.selfLabel.text = "我"
            binding.selfLabel.visibility = View.VISIBLE
        } else {
            binding.selfLabel.visibility = View.GONE
        }

        // gender 0 picks the male drawables and any other value picks the female ones, and isMe
        // picks self or other. For example, gender 1 and not me gives FEMALE_OTHER_ICON and
        // FEMALE_OTHER_MUTE_ICON.
        val drawableId: Int
        val muteDrawableId: Int
        if (gender == 0) {
            if (isMe) {
                drawableId = ChatDrawableRes.MALE_SELF_ICON
                muteDrawableId = ChatDrawableRes.MALE_SELF_MUTE_ICON
            } else {
                drawableId = ChatDrawableRes.MALE_OTHER_ICON
                muteDrawableId = ChatDrawableRes.MALE_OTHER_MUTE_ICON
            }
        } else {
            if (isMe) {
                drawableId = ChatDrawableRes.FEMALE_SELF_ICON
                muteDrawableId = ChatDrawableRes.FEMALE_SELF_MUTE_ICON
            } else {
                drawableId = ChatDrawableRes.FEMALE_OTHER_ICON
                muteDrawableId = ChatDrawableRes.FEMALE_OTHER_MUTE_ICON
            }
        }

        // The current user's seat always shows the mic area with the self background, even when
        // the mic is not enabled. Other seats show it only when the mic is enabled, and with no
        // background.
        if (enabledMic || isMe) {
            binding.micContainer.visibility = View.VISIBLE
            if (isMe) {
                binding.micContainer.background =
                    binding.root.context.resources.getDrawable(ChatDrawableRes.SELF_MIC_BACKGROUND)
            } else {
                binding.micContainer.background = null
            }
            // A non-empty micIcon is loaded whatever the mute state is. Only when it is empty does
            // mute choose between the two drawables.
            if (!StringUtils.isEmpty(micIcon)) {
                ImageLoader.load(binding.micIconView, micIcon)
            } else {
                binding.micIconView.setImageResource(if (mute) muteDrawableId else drawableId)
            }
        } else {
            // 不能开麦，保持位置
            binding.micContainer.visibility = View.INVISIBLE
        }

        // Mute wins over speaking: a muted seat that also reports speaking still has its effect
        // stopped and cleared.
        if (mute) {
            // 麦由开变关，停动画
            binding.micEffectView.stopEffect()
            binding.micEffectView.clear()
        } else if (speaking) {
            // 麦为开并且说话，播动画，根据男女播放不同的说话动画
            // 动画未播上时，需要播。流结束后，当前播完的会被清掉，此时isWorking为false
            if (!binding.micEffectView.isWorking) {
                // The effect plays a single loop. A speaking bind that arrives while it is still
                // playing is skipped, so the animation never restarts mid-play.
                binding.micEffectView.setmLoops(1)
                binding.micEffectView.clearsAfterStop = true

                if (StringUtils.isEmpty(micEffect)) {
                    binding.micEffectView.showEffect(
                        if (gender == 0) "audio_circle_male_speaking.svga" else "audio_circle_female_speaking.svga"
                    )
                } else {
                    // A non-empty micEffect must be a well-formed absolute URL, otherwise the URL
                    // constructor throws out of bind.
                    binding.micEffectView.showEffect(URL(micEffect), null)
                }
            }
        } else {
            // When the seat is neither muted nor speaking, the effect is stopped and cleared just
            // as for mute.
            binding.micEffectView.stopEffect()
            binding.micEffectView.clear()
        }
    }
}
