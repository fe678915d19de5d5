/*
 * Binds one occupied mic seat (MicSeat2) into a stage cell: the avatar with its wreath and medal,
 * the mic icon and speaking effect, the host badge, the name and the subtitle. bindMember is the
 * entry point and calls bindAvatar and bindMicState. Clicks go to the weakly held listener, with
 * code 1 for the mic icon and 2 for the whole cell. The avatar's tag caches the wreath resource
 * name, so the wreath restarts only when that name changes.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import account.AccountHelper
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import avatar.AvatarSetterDefaults
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import databinding.HallStageItemInterface
import image.ImageLoader
import java.lang.ref.WeakReference
import java.net.URL
import app.liveroom.service.LiveRoomHolder
import ktv.MicSeat2
import app.resources.ChatDrawableRes
import scale.AvatarScaleHelper
import util.StringUtils

class HallStageItemHolder(
    private val mBinding: HallStageItemInterface,
    private val mIsFamilyHall: Boolean,
    private val mListenerRef: WeakReference<((AudioMicSeat, Int) -> Unit)?>
) : RecyclerView.ViewHolder(mBinding.root) {
    val logTag = HallStageItemHolder::class.java.simpleName
    /**
     * Read once, when the holder is created.
     */
    var traceId = AccountHelper.getAccountToken()

    fun bindMember(member: MicSeat2) {
        // Extras are read with safe casts, so a missing or non-String medalSuit becomes an empty
        // string.
        bindAvatar(
            member.user.avatar,
            member.user.svgaName,
            member.user.effectUrl,
            member.user.svgaPreview,
            member.extension["medalSuit"] as? String ?: ""
        )
        // A missing micIcon becomes an empty string, while a missing micEffect stays null.
        bindMicState(
            member.mic.micId,
            member.mic.mute,
            member.mic.speaking,
            member.user.gender,
            member.extension["micIcon"] as? String ?: "",
            member.extension["micEffect"] as? String
        )
        // The host badge shows only in a family hall and only on mic 1.
        mBinding.hostBadge.isGone = !(mIsFamilyHall && member.mic.micId == 1)
        mBinding.nameText.text = member.user.nickname
        mBinding.subtitle.text = member.user.valueText
        // Clears the mic's updated flag once it has been bound.
        member.mic.updated = false

        // Both listeners capture this member. If the weak reference has been cleared, a click does
        // nothing.
        mBinding.micIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListenerRef.get()
                    ?.invoke(AudioMicSeat.Seat(member.mic.micId, member), 1)
            }
        })
        mBinding.root.setOnClickListener {
            mListenerRef.get()?.invoke(AudioMicSeat.Seat(member.mic.micId, member), 2)
        }
    }

    private fun bindAvatar(
        avatar: String,
        svgaName: String,
        effectUrl: String,
        svgaPreview: String,
        medalSuit: String
    ) {
        AvatarSetterDefaults.setAvatar(mBinding.avatar, avatar)
        // On the first bind the tag is null, so the wreath is always set then. The old effect is
        // stopped before the new wreath goes in.
        if (svgaName != mBinding.avatar.tag) {
            mBinding.avatar.stopWreathEffect()
            mBinding.avatar.setWreath(
                AvatarWreath(
                    svgaName = svgaName, effectUrl = effectUrl, preSvgaUrl = svgaPreview,
                    avatarScale = AvatarScaleHelper.scaleOf(LiveRoomHolder.currentScene(), AvatarScaleHelper.AUDIO_MIC)
                )
            )
            mBinding.avatar.tag = svgaName
        }
        mBinding.avatar.setMedalSuit(medalSuit)
    }

    fun stopEffects() {
        mBinding.effectView.stopEffect()
    }

    fun bindMicState(
        micId: Int,
        mute: Boolean,
        speaking: Boolean,
        gender: Int,
        micIcon: String?,
        micEffect: String?
    ) {
        // A custom icon wins. Otherwise gender 0 uses the male images and any other value the
        // female ones, with the mute variant picked by mute.
        if (!StringUtils.isEmpty(micIcon)) {
            ImageLoader.load(mBinding.micIcon, micIcon)
        } else {
            if (gender == 0) {
                mBinding.micIcon.setImageResource(if (mute) ChatDrawableRes.maleMuteRes else ChatDrawableRes.maleRes)
            } else {
                mBinding.micIcon.setImageResource(if (mute) ChatDrawableRes.femaleMuteRes else ChatDrawableRes.femaleRes)
            }
        }
        // A muted or silent seat stops and clears the effect. A speaking seat starts it only when
        // it is not already running, so rebinding during speech does not restart it. It plays one
        // loop and clears itself after it stops.
        if (mute) {
            mBinding.micEffect.stopEffect()
            mBinding.micEffect.clear()
        } else if (speaking) {
            if (!mBinding.micEffect.isWorking) {
                mBinding.micEffect.setmLoops(1)
                mBinding.micEffect.setClearsAfterStop(true)
                if (StringUtils.isEmpty(micEffect)) {
                    mBinding.micEffect.showEffect(
                        if (gender == 0) "audio_male_speaking.svga" else "audio_female_speaking.svga"
                    )
                } else {
                    // A malformed micEffect string makes the URL constructor throw
                    // MalformedURLException.
                    mBinding.micEffect.showEffect(URL(micEffect), null)
                }
            }
        } else {
            mBinding.micEffect.stopEffect()
            mBinding.micEffect.clear()
        }
    }
}
