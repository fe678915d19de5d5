/*
 * Displays one guest seat in a love audio room, either empty or filled with a member's avatar,
 * name, age, city and role icons. The view inflates its binding and reads the current user once at
 * construction. setEmptyView and setView both store the room that the mic icon click later reads.
 * showWreath and hidWreath manage a wreath that is either an effect or a static image.
 * showSpeakEffect and stopSvgaEffect drive a separate speaking animation.
 */
package com.daltavia.ui.live.love_video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.view.dialog.MelveRenMemberListDialog
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ImageLoader
import common.DensityUtils
import common.checkNetwork
import databinding.LoveAudioGuestBinding
import effect.EffectPlayResult
import effect.EffectPlayScope
import guest.GuestActionListener
import image.ImageViewLoader
import me.daltavia.R
import player.EffectPlayer
import room.LoveVideoRoomUtils
import util.StringUtils

class LoveAudioGuestView : LinearLayout {
    /**
     * Read once in init and never refreshed; setView and setEmptyView compare its id against
     * member ids.
     */
    private var currentMember: CurrentMember? = null
    private var view: View? = null
    private var listener: GuestActionListener? = null
    private var videoRoom: MelveRenRoom? = null
    private lateinit var binding: LoveAudioGuestBinding
    /**
     * 25 dp converted to pixels once, then used as the seat's side margin.
     */
    private val mMargin = DensityUtils.dp2px(25)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The binding attaches into this LinearLayout and must exist before initListener, which
        // reads binding.micIcon.
        binding = LoveAudioGuestBinding.inflate(LayoutInflater.from(context), this, true)
        currentMember = ExtCurrentMember.mine(context)
        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {

        // 点击开启请求列表
        binding.micIcon.setOnClickListener(object : NoDoubleClickListener() {
            // The click reads the videoRoom field at tap time, so it uses the room from the latest
            // setEmptyView or setView call.
            override fun onNoDoubleClick(v: View?) {
                if (context.checkNetwork()) {
                    MelveRenMemberListDialog.show(context, videoRoom)
                }
            }
        })
    }

    /**
     * 隐藏花环
     */
    fun hidWreath() {
        // Both the static image and the effect view are hidden, and the effect is also stopped.
        binding.wreathImage?.visibility = GONE
        binding.wreathEffect?.visibility = GONE
        binding.wreathEffect?.stopEffect()
    }

    /**
     * 没有人的布局
     */
    fun setEmptyView(videoRoom: MelveRenRoom?) {
        // The room is stored before anything else so the mic icon click can open the member list
        // for it.
        this.videoRoom = videoRoom
        hidWreath()
        stopSvgaEffect()
        binding.run {
            // 设置当前的可见
            guestLayout.visibility = GONE
            // 举报的入口
            reportView.visibility = GONE
            // 设置房主可以邀请上麦的标志
            micIcon.visibility = if (videoRoom == null || !videoRoom.is_private) {
                // The invite icon shows only when the room exists, is_private is true, and the
                // room's member id equals the current user's id.
                GONE
            } else {
                // 如果当前用户是房主，那么就显示
                if (videoRoom.member?.id == currentMember?.id) VISIBLE else GONE
            }
        }
    }

    /**
     * 加载花环图片
     */
    fun setSvgaRole(imageView: ImageView?, url: String?) {
        // An empty url returns early and leaves the image view's visibility unchanged.
        if (StringUtils.isEmpty(url)) {
            return
        }
        imageView?.visibility = VISIBLE
        ImageViewLoader.load(imageView, url, centerCrop = true)
    }

    /**
     * 设置当前用户
     */
    fun setView(context: Context, member: V2Member?, videoRoom: MelveRenRoom?, listener: GuestActionListener?) {
        // The click lambdas below capture the listener parameter, not this field.
        this.videoRoom = videoRoom
        this.listener = listener
        binding.run {
            // 设置view
            guestLayout.visibility = VISIBLE
            // 设置当前入口的可见性
            micIcon.visibility = GONE
            // 设置头像
            ImageLoader.getInstance().load(context, avatarImage, member?.avatar_url, R.drawable.db)
            // 设置头像点击
            avatarArea.setOnClickListener {
                // A null member passes a null id to onAvatarClick.
                listener?.onAvatarClick(member?.id)
            }
            // 是否显示
            avatarArea.visibility = VISIBLE
            // 设置昵称信息
            nameText.text = when (currentMember?.id) {
                // When the current user's id matches the member's id, the name shows "我";
                // otherwise it shows the member's nickname.
                member?.id -> "我"
                else -> member?.nickname
            }
            // 设置年龄信息
            val tempAgeText = if ((member?.age ?: 0) > 0) {
                "${member?.age}岁"
            } else {
                ""
            }
            // 设置城市信息
            val locationText = if (!StringUtils.isEmpty(member?.location)) {
                // 如果有定位信息，那么，将定位信息设置在上面
                val cityText = if ((member?.location?.length ?: 0) > 5) {
                    // Locations longer than five characters are cut to their first five, so a
                    // seven-character city keeps five; with age 25 the line becomes "25岁 · " plus
                    // that text.
                    member?.location?.substring(0, 5)
                } else {
                    member?.location
                }
                " · $cityText"
            } else {
                ""
            }
            // 设置当前的年龄信息
            ageText.text = if (currentMember?.id != member?.id) {
                "$tempAgeText$locationText"
            } else {
                ""
            }
            // 房主位且能在房间内找到当前用户时显示举报入口
            reportView.visibility = if ((videoRoom?.member?.id == member?.id) && videoRoom?.let { LoveVideoRoomUtils.findMember(it, currentMember?.id) } != null) {
                // The report entry shows only on the room owner's seat, and only when the current
                // user is found among the room's members.
                VISIBLE
            } else {
                GONE
            }
            // 点击举报
            reportView.setOnClickListener {
                // The member lookup runs again at click time, so it reflects the room passed to
                // this call.
                listener?.onClickReport(if (videoRoom != null) LoveVideoRoomUtils.findMember(videoRoom, currentMember?.id) else null)
            }
            // The background is applied 100 ms later through the view's message queue, not
            // immediately.
            wreathBackground.postDelayed({ binding.wreathBackground.setBackgroundResource(R.drawable.a3) }, 100)
            // 设置角色的标志
            stateIcon.setImageResource(if (videoRoom != null && LoveVideoRoomUtils.isSelectedMember(videoRoom, member?.id)) R.drawable.syk else R.drawable.syj)
            // 设置当前的角色
            frameView.setBackgroundResource(if (videoRoom != null && LoveVideoRoomUtils.isSelectedMember(videoRoom, member?.id)) R.drawable.a3 else R.drawable.a3)
            // The listener parameter is a val, so the null check lets it be called directly inside
            // the lambda.
            micSwitchView.setOnClickListener {
                // 只能自己切换自己的
                if (currentMember?.id == member?.id && listener != null) {
                    // switchMic is called only when the member on this seat is the current user.
                    listener.switchMic(member)
                }
            }
            // 是否设置边距
            if (videoRoom?.member?.id == member?.id) {
                (guestLayout.layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin = mMargin
                (micIcon.layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin = mMargin
            } else {
                (guestLayout.layoutParams as? ConstraintLayout.LayoutParams)?.rightMargin = mMargin
                (micIcon.layoutParams as? ConstraintLayout.LayoutParams)?.rightMargin = mMargin
            }
        }
    }

    /**
     * 设置说话的特效
     */
    fun showSpeakEffect() {
        // Plays the named effect asset on the speaking view, which is separate from the wreath
        // effect.
        binding.speakSvga.showEffect("audience_speak.svga")
    }

    /**
     * 展示花环
     */
    fun showWreath(svgaName: String?, svgaImageRole: String?) {
        // With no effect name, the code falls back to the static wreath image and plays nothing.
        if (StringUtils.isEmpty(svgaName)) {
            setSvgaRole(binding.wreathImage, svgaImageRole)
            return
        }
        // The effect view is made visible before playback starts, and the source tag marks where
        // the request came from.
        binding.wreathEffect?.visibility = VISIBLE
        // 播放动画
        binding.wreathEffect?.playEffect {
            this.svgaName = svgaName
            source = "love_audio_guest"
        }
        // The error listener is attached after playEffect is called; on error it hides the effect
        // view and shows the static image from svgaImageRole.
        binding.wreathEffect?.setListener(object : EffectPlayer.Listener {
            override fun onError(error: Throwable, request: EffectPlayScope, res: EffectPlayResult?) {
                // 隐藏动画
                binding.wreathEffect?.visibility = GONE
                // 加载图片
                setSvgaRole(binding.wreathImage, svgaImageRole)
            }
        })
    }

    /**
     * 停止特效
     */
    fun stopSvgaEffect() {
        // Only the speaking effect stops here; the wreath stays as it is.
        binding.speakSvga.stopEffect()
    }
}
