/*
 * Builds a restylable invitation card: the constructor inflates one fixed layout, and each init
 * method rewrites the same bound views for a different kind of invite. initAudioPrivateView,
 * initVideoPrivateView and initAngelView set colours, backgrounds, labels and the price block.
 * initBaseInfoView fills in guest and presenter details. Several of these methods write the same
 * views, such as layoutPrice and rlInvitePrivate visibility, so whichever runs last decides what
 * shows. Price decisions use the member snapshot taken at construction. showVideo hands
 * layoutVideo to OutsideRoomVideoManager and swaps the avatar area and video container as load
 * states arrive, and destroyVideo hides the video through that manager.
 */
package com.daltavia.ui.live.video.widget.view

import image.AvatarImageOptions
import com.bumptech.glide.Glide
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomMsg
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.PreferenceUtils
import live.syrivel.OutsideRoomVideoManager
import util.StringUtils
import me.daltavia.R
import logger.Logger2
import ui.binding.InviteDialogViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

/**
 * A compound view that callers configure through the init methods and the positive/negative
 * setters; it keeps no state beyond the binding and one member snapshot.
 */
class InviteDialogView : ConstraintLayout {

    /**
     * Set once in init, which both constructors call, so every other method can read it without a
     * null check.
     */
    private lateinit var binding: InviteDialogViewBinding
    /**
     * Read once at construction, so a later change to the signed-in member does not affect the
     * male checks in the private-room methods.
     */
    private var currentMember: CurrentMember? = null
    /**
     * Used only as the log tag in initBaseInfoView.
     */
    private var TAG = InviteDialogView::class.java.simpleName

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with a null root drops the layout root's own layout attributes, and addView
        // then attaches it with this ConstraintLayout's default parameters.
        val view = inflate(context, R.layout.invite_dialog_view, null);
        addView(view)
        binding = InviteDialogViewBinding.bind(view)
        currentMember = ExtCurrentMember.mine(context)
    }

    fun getRlInviteDiglogLayout(): RelativeLayout {
        return binding.rlInviteDiglogLayout
    }

    fun getRlInvitePrivate(): RelativeLayout {
        return binding.rlInvitePrivate
    }

    fun getRlNegative(): RelativeLayout {
        return binding.rlNegative
    }

    fun getRlPositive(): RelativeLayout {
        return binding.rlPositive
    }

    fun getTvInvitePositive(): TextView {
        return binding.tvInvitePositive
    }

    /**
     * The destroy flag is passed straight to OutsideRoomVideoManager.hideLiveVideo, the
     * counterpart of the manager call in showVideo.
     */
    fun destroyVideo(destroy: Boolean) {
        OutsideRoomVideoManager.hideLiveVideo(destroy)
    }

    /**
     * Hides both the dialog body and the private section, leaving only the container, so content
     * can be brought back by an animation.
     */
    fun hideContentForAnim() {
        binding.rlInviteDiglogLayout.visibility = View.GONE
        binding.rlInvitePrivate.visibility = View.GONE
    }

    fun setPositiveButtonText(text: CharSequence) {
        binding.tvInvitePositive.text = text
    }

    /**
     * Styles the card for an audio private room. The price block is shown only when the
     * construction-time member is male. cupidInviteType is accepted but not read here.
     */
    fun initAudioPrivateView(experienceCardCount: Int, cupidInviteType: String?) {
        binding.rlInvitePrivate.visibility = View.VISIBLE
        binding.rlInviteDiglogLayout.setBackgroundResource(R.drawable.bg_invite_dialog_audio)

        binding.tvRoomType.visibility = View.VISIBLE
        binding.tvRoomType.setText("语音相亲")
        binding.tvRoomType.setBackgroundResource(R.drawable.bg_room_type_audio)

        binding.layoutPrice.setBackgroundResource(R.drawable.bg_invite_price)

        // This default label stays when an experience card is available; the no-card branch below
        // replaces it.
        binding.tvInvitePositive.setText("免费接听")
        binding.tvInvitePositive.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_invite_audio_accept), null, null, null
        )
        binding.rlPositive.setBackgroundResource(R.drawable.bg_invite_positive_audio)

        binding.tvInviteNegative.setText("拒绝")
        binding.tvInviteNegative.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_invite_audio_refuse), null, null, null
        )

        // For example, if the configured description is empty and there are no cards, tvPrice
        // reads "10玫瑰\n每分钟" and the positive label becomes "接听". With 2 cards, tvPrice reads "体验卡"
        // and the label stays "免费接听".
        if (null != currentMember && currentMember!!.isMale) {
            binding.layoutPrice.visibility = View.VISIBLE
            val v3Configuration = PreferenceUtils.getV3Configuration(context)
            // This local named binding holds the rose text and shadows the view binding, which is
            // why the lines below reach the views through this.binding.
            val binding = if (StringUtils.isEmpty(v3Configuration?.private_audio_room_rose_desc)) {
                "10"
            } else {
                PreferenceUtils.getV3Configuration(context)?.private_audio_room_rose_desc
            }
            this.binding.tvPrice.text = if (experienceCardCount > 0) {
                "体验卡"
            } else {
                binding + "玫瑰" + "\n" + "每分钟"
            }

            if (experienceCardCount <= 0) {
                this.binding.tvInvitePositive.text = "接听"
            }
        } else {
            binding.layoutPrice.visibility = View.GONE
        }

        binding.layoutAvatars.setBackgroundResource(R.drawable.bg_invite_avatars_audio)

        binding.tvGuestNickname.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestAge.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestLocation.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestDistance.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.viewInfoBackground.setBackgroundResource(R.drawable.bg_invite_info_audio)
        binding.tvInviteMessage.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvPresenterNickname.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvInviteDesc.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
    }

    /**
     * Styles the card for a video private room. The price text comes from
     * private_video_room_rose_v2 and may be overridden afterwards by the experience-card and
     * cupid-invite checks at the end.
     */
    fun initVideoPrivateView(experienceCardCount: Int, cupidInviteType: String?) {
        binding.rlInvitePrivate.visibility = View.VISIBLE
        binding.rlInviteDiglogLayout.setBackgroundResource(R.drawable.bg_invite_dialog_video)

        binding.tvRoomType.visibility = View.VISIBLE
        binding.tvRoomType.text = "专属相亲"
        binding.tvRoomType.setBackgroundResource(R.drawable.bg_room_type_video)

        binding.layoutPrice.setBackgroundResource(R.drawable.bg_invite_price)

        binding.tvInvitePositive.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvInvitePositive.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_invite_video_accept), null, null, null
        )
        binding.rlPositive.setBackgroundResource(R.drawable.bg_invite_positive_video)

        binding.tvInviteNegative.text = "不去了"
        binding.tvInviteNegative.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_negative_text))
        binding.tvInviteNegative.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_invite_video_refuse), null, null, null
        )

        if (null != currentMember && currentMember!!.isMale) {
            binding.layoutPrice.visibility = View.VISIBLE
            val configurationModel = PreferenceUtils.getConfigurationModel(context)
            // A missing configuration model counts as 0, which leads to the else branch and hides
            // the price block.
            val privateVideoRoomRoseV2 = configurationModel?.private_video_room_rose_v2 ?: 0
            // Checks run in order: a card wins over the price. A price of 5 gives "5玫瑰\n每分钟", and
            // 0 or less hides the block even for male members.
            when {
                experienceCardCount > 0 -> {
                    binding.tvPrice.text = "体验卡"
                }
                privateVideoRoomRoseV2 > 0 -> {
                    binding.tvPrice.text = privateVideoRoomRoseV2.toString() + "玫瑰" + "\n" + "每分钟"
                }
                else -> {
                    binding.layoutPrice.visibility = View.GONE
                }
            }
        } else {
            binding.layoutPrice.visibility = View.GONE
        }

        binding.layoutAvatars.setBackgroundResource(R.drawable.bg_invite_avatars_video)

        binding.tvGuestNickname.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestAge.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestLocation.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvGuestDistance.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.viewInfoBackground.setBackgroundResource(R.drawable.bg_invite_info_video)
        binding.tvInviteMessage.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvPresenterNickname.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvInviteDesc.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))

        // Runs for every member, not only males, so the positive label becomes "免费相亲" whenever a
        // card exists; tvPrice is set here even when the block is hidden.
        if (experienceCardCount > 0) {
            binding.tvPrice.text = "体验卡"
            binding.tvInvitePositive.text = "免费相亲"
        }

        // The constant is on the left, so a null cupidInviteType matches neither type. For either
        // matching type, the price block is hidden even after the card logic above, and only male
        // members get the "免费上麦" label.
        if (VideoRoomMsg.CupidInviteType.HOOK_CUPID_INVITE.value == cupidInviteType ||
            VideoRoomMsg.CupidInviteType.WHITE_CUPID_INVITE.value == cupidInviteType
        ) {
            binding.layoutPrice.visibility = View.GONE
            if (null != currentMember && currentMember!!.isMale) {
                binding.tvInvitePositive.text = "免费上麦"
            }
        }
    }

    /**
     * Restyles the card for a multi-person room invite. It hides all guest fields and the price
     * block and centres the avatar area.
     */
    fun initAngelView(presenter: LiveMember?, message: String?) {
        binding.rlInvitePrivate.visibility = View.VISIBLE
        binding.rlInviteDiglogLayout.setBackgroundResource(R.drawable.bg_invite_dialog_angel)

        binding.tvGuestNickname.visibility = View.GONE
        binding.tvGuestAge.visibility = View.GONE
        binding.tvGuestLocation.visibility = View.GONE
        binding.tvGuestDistance.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.tvMatchmakerRole.visibility = View.GONE
        binding.viewInfoBackground.visibility = View.GONE

        binding.tvPresenterNickname.visibility = View.VISIBLE
        binding.tvInviteDesc.visibility = View.VISIBLE
        binding.tvRoomType.visibility = View.VISIBLE

        // The avatar container's parent must be a RelativeLayout, or this cast fails at runtime.
        // Reassigning the params is what makes the added rule take effect.
        val imageParams = binding.layoutAvatars.layoutParams as RelativeLayout.LayoutParams
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.layoutAvatars.layoutParams = imageParams

        binding.tvInvitePositive.text = "免费围观"
        binding.tvPresenterNickname.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        binding.tvInviteDesc.setTextColor(ContextCompat.getColor(context, R.color.invite_dialog_text))
        // A null or empty message shows as blank text rather than the literal "null".
        binding.tvInviteDesc.text = if (StringUtils.isEmpty(message)) "" else message
        binding.tvInvitePositive.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_invite_angel_accept), null, null, null
        )
        binding.tvRoomType.setBackgroundResource(R.drawable.bg_room_type_angel)
        binding.rlPositive.setBackgroundResource(R.drawable.bg_invite_positive_angel)
        binding.tvPresenterNickname.text = presenter?.nickname ?: ""
        binding.tvRoomType.text = "多人交友"
        binding.layoutAvatars.setBackgroundResource(R.drawable.bg_invite_avatars_angel)
        binding.viewAngelTag.visibility = View.VISIBLE
    }

    /**
     * Fills in who is inviting. With a guest, it shows guest details plus the presenter avatar.
     * Without one, it shows only the presenter, centred, with a role label and an invite line.
     */
    fun initBaseInfoView(
        presenter: LiveMember?,
        guest: LiveMember?,
        message: String?,
        isPartyRoom: Boolean? = false
    ) {
        // The role label uses the app prefix: presenter sex 0 gives the "月老" form, and any other
        // value, including a null presenter, gives "红娘".
        val content = if (presenter?.sex == 0)
            AppContextHolder.getPrefix() + "月老"
        else
            AppContextHolder.getPrefix() + "红娘"
        // Shows price for current-member sex 0. If a private-room init method runs after this, its
        // own visibility rule replaces this one.
        binding.layoutPrice.visibility = if (currentMember?.sex == 0) View.VISIBLE else View.GONE

        // INVISIBLE keeps the private section's space in the layout. The private and multi-person
        // init methods set it back to VISIBLE, so they must run after this method for it to show.
        binding.rlInvitePrivate.visibility = View.INVISIBLE
        if (guest != null) {
            val age = guest.age
            var infoStr = "" + if (age == 0) "" else age
            val locationStr = guest.locationWithCity
            if (infoStr != "" && !StringUtils.isEmpty(locationStr)) {
                infoStr += " | $locationStr"
            }

            val nickname = guest.nickname
            val memberNickname = guest.nickname
            // The role word is prepended only when the guest is the presenter and the nickname
            // contains neither role word. For example, a guest with sex 0 named "Li" becomes
            // "月老Li", while a nickname already containing "红娘" is left unchanged.
            if (guest.m_id == presenter?.m_id
                && nickname != null && !nickname.contains("红娘") && memberNickname != null && !memberNickname.contains(
                    "月老"
                )
            ) {
                binding.tvGuestNickname.text = (if (guest.sex == 0) "月老" else "红娘") + guest.nickname
            } else {
                binding.tvGuestNickname.text = guest.nickname
            }

            context?.let {
                Glide.with(it).load(guest.avatar_url).apply(AvatarImageOptions.avatarOptions())
                    .into(binding.ivAvatar)
            }
            binding.tvGuestAge.text = "年龄：" + guest.age
            binding.tvGuestLocation.text = guest.locationWithCity

            val current_location = guest.current_location
            // The distance row is hidden when there is no distance string. Otherwise the string is
            // parsed as a float, so "0.4" shows as "距你：1.0 公里" and "3.2" shows as "距你：3.2公里".
            if (StringUtils.isEmpty(current_location?.distance)) {
                binding.tvGuestDistance.visibility = View.GONE
            } else {
                val distance = current_location?.distance ?: "0.0"
                binding.tvGuestDistance.text =
                    if (distance.toFloat() < 1) "距你：1.0 公里" else "距你：" + distance + "公里"
            }

            context?.let { context ->
                Glide.with(context).load(presenter?.avatar_url ?: "")
                    .apply(AvatarImageOptions.avatarOptions()).into(binding.ivPresenterAvatar)
            }
            Logger2.log(TAG, "initBaseInfoView  message :: $message")
            // An empty message falls back to a default line whose role word follows presenter sex
            // 0 in the same way as the label above.
            binding.tvInviteMessage.text =
                if (StringUtils.isEmpty(message)) "快进直播间，${if (presenter?.sex == 0) "月老" else "红娘"}帮你找对象！" else message
        } else {
            binding.tvGuestNickname.visibility = View.GONE
            binding.tvGuestAge.visibility = View.GONE
            binding.tvGuestLocation.visibility = View.GONE
            binding.tvGuestDistance.visibility = View.GONE
            binding.viewInfoBackground.visibility = View.GONE

            // The same centring as in initAngelView, with the same requirement that the parent is
            // a RelativeLayout.
            val imageParams = binding.layoutAvatars.layoutParams as RelativeLayout.LayoutParams
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.layoutAvatars.layoutParams = imageParams

            context?.let { contextEntity ->
                val url = if (presenter?.avatar_url == null) "" else presenter.avatar_url
                Glide.with(contextEntity).load(url ?: "")
                    .apply(AvatarImageOptions.avatarOptions()).into(binding.ivAvatar)
            }
            binding.tvMatchmakerRole.visibility = View.VISIBLE
            binding.tvMatchmakerRole.text = content
            binding.tvPresenterNickname.visibility = View.VISIBLE
            // isPartyRoom is nullable, and the comparison with true treats null the same as false,
            // which selects the matchmaking wording.
            if (isPartyRoom == true) {
                binding.tvPresenterNickname.text =
                    (if (presenter?.nickname == null) "" else presenter.nickname) + "邀请你视频连麦"
            } else {
                binding.tvPresenterNickname.text =
                    (if (presenter?.nickname == null) "" else presenter.nickname) + "邀请你上麦相亲"
            }
            binding.tvInviteDesc.visibility = View.VISIBLE

            // Unlike the label above, this picks "月老" for any presenter sex other than 1, so a
            // null presenter gets "月老" here.
            val newContent = if (presenter?.sex != 1) "月老" else "红娘"
            // The member is read fresh here, not taken from the snapshot, and the pronoun and role
            // word fill the two format arguments of invite_dialog_desc.
            val oppositeGender = if (ExtCurrentMember.mine(context).sex == 1) "他" else "她"
            binding.tvInviteDesc.text =
                context.getString(R.string.invite_dialog_desc, newContent, oppositeGender)

            val paramsTop = binding.layoutTop.layoutParams as RelativeLayout.LayoutParams
            paramsTop.addRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.layoutTop.layoutParams = paramsTop
        }
    }

    fun setPositiveButtonIcon(leftIconResId: Int) {
        // A zero resource id leaves that side without a drawable, so this sets only the left icon
        // and clears the other three sides.
        binding.tvInvitePositive.setCompoundDrawablesWithIntrinsicBounds(leftIconResId, 0, 0, 0)
    }

    /**
     * An Int argument picks this resource overload; a CharSequence picks the text overload above.
     */
    fun setPositiveButtonText(resId: Int) {
        binding.tvInvitePositive.setText(resId)
    }

    fun setPositiveButtonBackground(backgroundResId: Int) {
        binding.rlPositive.setBackgroundResource(backgroundResId)
    }

    fun setPositiveButtonTextColor(color: Int) {
        binding.tvInvitePositive.setTextColor(color)
    }

    /**
     * Passing null removes any earlier click listener from the negative area.
     */
    fun setOnNegativeClickListener(listener: OnClickListener?) {
        binding.rlNegative.setOnClickListener(listener)
    }

    /**
     * Passing null removes any earlier click listener from the positive area.
     */
    fun setOnPositiveClickListener(listener: OnClickListener?) {
        binding.rlPositive.setOnClickListener(listener)
    }

    /**
     * videoRoom may be null and is passed to the manager unchanged, together with its
     * recom_beautiful value and layoutVideo as the host.
     */
    fun showVideo(videoRoom: VideoRoom?) {
        OutsideRoomVideoManager.showVideo(
            videoRoom,
            videoRoom?.recom_beautiful,
            binding.layoutVideo
        ) { state: Int ->
            // The loading state leaves the views untouched
            if (state != OutsideRoomVideoManager.getStateLoading()) {
                // On success the swap is posted to the container's queue. States other than
                // success and retry change nothing.
                if (state == OutsideRoomVideoManager.getStateSuccess()) {
                    binding.videoLayoutContainer.post {
                        binding.layoutAvatars.visibility = View.VISIBLE
                        binding.videoLayoutContainer.visibility = View.GONE
                    }
                } else if (state == OutsideRoomVideoManager.getStateRetry()) {
                    // On retry the swap runs 100 ms later and reverses the success case, hiding
                    // the avatars and showing the video container.
                    binding.videoLayoutContainer.postDelayed({
                        binding.layoutAvatars.visibility = View.GONE
                        binding.videoLayoutContainer.visibility = View.VISIBLE
                    }, 100)
                }
            }
        }
    }

    fun setView() {
    }
}
