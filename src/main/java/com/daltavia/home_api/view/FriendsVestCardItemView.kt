package com.daltavia.home_api.view

import app.strings.StringUtils2
import app.home.api.CardMemberApi
import No.ConfigHelper
import app.network3.NetworkManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.BannerTextView
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.home_api.DrawableIds
import com.daltavia.home_api.StringIds
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.home_api.databinding.FriendsVestCardViewInfoBinding
import com.daltavia.home_common.bean.CardMember
import java.util.LinkedList
import density.DensityUtils
import geo.DistanceUtils
import common.NetworkUtils
import util.StringUtils
import pa.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import image.ImageLoader
import errors.ErrorMessageHelper

/**
 * Scrollable card that shows one member's profile: avatar, nickname, badges, distance, online
 * state, live effect, banner labels, monologue and a tag flow. The owner calls setView to bind
 * data and setOnClickViewListener to receive clicks. If the bound member lacks detail info, the
 * card fetches it and binds again.
 */
class FriendsVestCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val TAG = FriendsVestCardItemView::class.java.simpleName

    /**
     * Binding inflated once in init and attached to this view; every set*View method reads its
     * child views through it.
     */
    private var mBinding: FriendsVestCardViewInfoBinding? = null
    /**
     * Member currently bound. Network responses are checked against its id before they are
     * applied.
     */
    private var mMember: CardMember? = null
    /**
     * Stored only so a fetched detail response can be rebound with the same arguments as the
     * original setView call.
     */
    private var mFragment: Fragment? = null
    private var mConfig: V3Configuration? = null
    private var mModuleConfig: ModuleConfiguration? = null
    private var mV3ModuleConfig: V3ModuleConfig? = null
    /**
     * Once true, setLivingView returns early, so the live effect and its click listener are set up
     * only once for the life of this view instance.
     */
    private var mShowedLivingEffect: Boolean = false
    /**
     * Kept so onDetachedFromWindow can cancel a detail request that is still in flight.
     */
    private var mRequestInfoCall: Call<CardMember>? = null
    private var mListener: OnMemberClickListener? = null
    /**
     * Tag-flow expansion state. It is never reset in setView, so after one expand, tags past the
     * twelfth stay visible for every member bound later.
     */
    private var misTagExpand: Boolean = false

    init {
        mBinding =
            FriendsVestCardViewInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // The avatar and the "more" row behave the same way: a live member goes to onLiveClick,
        // everyone else to onDetailClick. Nothing happens until a listener is set.
        mBinding?.apply {
            cardInfoAvatarIv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mMember?.live_status?.is_live == true) {
                        mListener?.onLiveClick(mMember)
                    } else {
                        mListener?.onDetailClick(mMember)
                    }
                }
            })
            cardInfoMoreLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mMember?.live_status?.is_live == true) {
                        mListener?.onLiveClick(mMember)
                    } else {
                        mListener?.onDetailClick(mMember)
                    }
                }
            })
        }
    }

    /**
     * Fetches the full member record and rebinds the whole card with it. It is only called from
     * setView when the bound member is not yet detail info.
     */
    private fun getMemberInfo() {
        val memberId = mMember?.id
        Logger2.i(TAG, "getMemberInfo :: id = ${memberId}")
        // Without an id there is nothing to request, and mRequestInfoCall keeps whatever call it
        // held before.
        if (StringUtils.isEmpty(memberId)) {
            return
        }

        val memberApi = NetworkManager.instance.createService(CardMemberApi::class.java)
        mRequestInfoCall = memberApi.getMemberDetail(memberId, null, "default", 0)?.apply {
            enqueue(object : Callback<CardMember> {
                override fun onResponse(call: Call<CardMember>, response: Response<CardMember>) {
                    // Responses that arrive while the device reports no network are dropped
                    // without rebinding.
                    if (!NetworkUtils.isNetworkConnected(context)) return
                    if (response.isSuccessful()) {
                        val body = response.body()
                        Logger2.i(TAG, "getMemberInfo :: onResponse :: body = ${body}")
                        // The card may have been rebound to another member while the request ran.
                        // Only a body whose non-empty id equals the current member's id is
                        // applied.
                        if (!StringUtils.isEmpty(body?.id) && body?.id == mMember?.id) {
                            // Marking the body as detail info makes the setView call below skip
                            // getMemberInfo, which stops an endless fetch-and-rebind loop.
                            body?.isDetailInfo = true
                            val currentLocation = mMember?.current_location
                            // A known current location from the original member (non-empty
                            // province) replaces the one in the fetched body.
                            if (!StringUtils.isEmpty(currentLocation?.province) && body != null) {
                                body.current_location = currentLocation
                            }
                            // Rebinds with the stored fragment and configs. mShowedLivingEffect is
                            // already set, so a live effect that is running is not restarted.
                            setView(
                                mFragment,
                                body,
                                mConfig,
                                mModuleConfig,
                                mV3ModuleConfig
                            )
                        }
                    } else {
                        val error = ErrorMessageHelper.getResponseErrorMessage(context, response)
                        Logger2.i(TAG, "getMemberInfo :: onResponse :: error = ${error}")
                    }
                }

                override fun onFailure(call: Call<CardMember>, t: Throwable) {
                    val error = ErrorMessageHelper.getErrorMessage(context, t)
                    Logger2.i(TAG, "getMemberInfo :: onFailure :: message = ${error}")
                }
            })
        }
    }

    /**
     * Builds one banner tag per member label that has a non-null value. Labels without a value are
     * skipped.
     */
    private fun setBannerTagsView() {
        mBinding?.cardInfoBannerRl?.apply {
            val tags = LinkedList<BannerTextView.BannerTag>()
            mMember?.labels?.forEach {
                it.value?.also { value ->
                    val tag = BannerTextView.BannerTag(
                        value = value,
                        backgroundColor = Color.parseColor("#F3F3F3"),
                        radius = 13f,
                        leftTopCornerShow = null,
                        leftTopCornerDrawableId = DrawableIds.bannerTagIcon
                    )
                    tags.add(tag)
                }
            }

            // A single tag is shown without animation. Scrolling starts only when two or more tags
            // exist. No labels hides the banner.
            if (tags.isNotEmpty()) {
                visibility = View.VISIBLE
                setTags(tags)
                setInterval(3000)
                if (tags.size > 1) {
                    startAnim()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Fills the avatar, nickname, creator badge, gender/age, position and identity badges. It
     * reads only mMember and mConfig.
     */
    private fun setBaseInfoView() {
        mBinding?.apply {
            // 头像
            mMember?.apply {
                avatar_url?.also {
                    ImageLoader.load(cardInfoAvatarIv, it)
                }
            }
            // 昵称
            cardInfoBaseRl.apply {
                nicknameTv.text = mMember?.nickname ?: ""

                // Default badge text comes from the police_mark entry keyed by the member id, with
                // the literal placeholder replaced by the app name. It is null when there is no
                // entry.
                var creatorLabelText = mConfig?.police_mark?.get(mMember?.id)?.desc?.let {
                    StringUtils2.replaceText(it, "示例", AppContextHolder.getAppName())
                }
                // For an excellent creator, the creator label text replaces the police_mark text
                // and the creator icon is set.
                mMember?.creator_label?.apply {
                    if (is_excellent_creator) {
                        excellentCreatorIv.setImageResource(DrawableIds.excellentCreatorIcon)
                        creatorLabelText = mMember?.creator_label?.label_text
                    }
                }
                creatorLabelTv.text = creatorLabelText ?: ""
                // The badge background is hidden when the resulting text is null or empty.
                creatorLabelBg.visibility =
                    if (StringUtils.isEmpty(creatorLabelText)) View.GONE else View.VISIBLE

                // 性别、年龄
                var genderIcon = DrawableIds.femaleGenderIcon
                var genderBackground = DrawableIds.femaleGenderBackground
                // Any member not reported as male, including a null member, gets the female icon
                // and background.
                if (mMember?.isMale() == true) {
                    genderIcon = DrawableIds.maleGenderIcon
                    genderBackground = DrawableIds.maleGenderBackground
                }
                genderAge.genderIv.setImageResource(genderIcon)
                genderAge.genderBg.setBackgroundResource(genderBackground)
                genderAge.ageTv.text = mMember?.age?.toString() ?: ""
                // 位置
                position.positionIv.setImageResource(DrawableIds.positionIcon)
                position.positionBg.setBackgroundResource(DrawableIds.positionBackground)
                val positionDesc = mMember?.ab_position?.getPositionDesc()
                position.positionTv.text = positionDesc ?: ""
                // The position pill is hidden only when the description is null. An empty
                // description still shows an empty pill.
                position.positionBg.visibility =
                    if (positionDesc != null) View.VISIBLE else View.GONE

                // ID
                if (identityTagContainer.childCount > 2) {
                    identityTagContainer.removeViews(2, identityTagContainer.childCount - 2)
                }
                setIdentityTagView()
                if (StringUtils.isEmpty(creatorLabelText)) creatorLabelTv.text = context.getString(
                    StringIds.appNameLabelFormat,
                    AppContextHolder.getAppName()
                )
                uidTv.text = context.getString(
                    StringIds.uidFormat,
                    AppContextHolder.getAppName(),
                    mMember?.uid ?: ""
                )
            }
        }
    }

    /**
     * Shows either a formatted distance or the district, then the online text. The shared row
     * stays visible if either part has content.
     */
    private fun setDistanceView() {
        mBinding?.apply {
            cardInfoDistanceLl.apply {
                distanceLayout.visibility = View.GONE

                // Distance to TextView
                var districtStr = mMember?.current_location?.district ?: ""
                val distanceStr = mMember?.current_location?.distance
                if (!StringUtils.isEmpty(distanceStr)) {
                    // The parsed distance is divided by 1000 and given a km suffix. For example, a
                    // parsed 1234 gives 1.234 and shows "1.23km". A parsed 5 gives 0.005, which is
                    // below 0.01, so kmStr is empty and the district stays.
                    val distance = DistanceUtils.parseDistance(distanceStr ?: "") / 1000
                    val kmStr = if (distance >= 0.01) String.format(
                        "%.2f",
                        distance
                    ) + "km" else ""
                    if (!StringUtils.isEmpty(kmStr)) {
                        districtStr = kmStr
                    }
                }

                // With neither a distance nor a district, only the icon is hidden. distanceLayout
                // was already hidden above and may still be shown by the online text.
                if (!StringUtils.isEmpty(districtStr)) {
                    distanceTv.text = districtStr
                    distanceIcon.visibility = View.VISIBLE
                    distanceLayout.visibility = View.VISIBLE
                } else {
                    distanceIcon.visibility = View.GONE
                }

                // Online Status TextView
                onlineDot.visibility = View.GONE
                // A null member group is passed as -1 to look up the A/B group that decides which
                // online text to use.
                val onlineGroup =
                    mV3ModuleConfig?.getHomeInfoABGroup(mMember?.group ?: -1)
                val onlineDistance = onlineGroup?.onlineDistance
                Logger2.i(TAG, "setDistanceView :: onlineDistance = ${onlineDistance}, active = ${mMember?.active}")
                // When the group's onlineDistance is 1 and the member has a non-empty active
                // string, that string is shown. Otherwise online status 1 shows the dot and its
                // literal, status 2 shows the second literal, and any other value shows nothing.
                val onlineStr = if (onlineGroup?.onlineDistance == 1 && !StringUtils.isEmpty(mMember?.active)) {
                    mMember?.active ?: ""
                } else {
                    when (mMember?.online) {
                        1 -> {
                            onlineDot.visibility = View.VISIBLE
                            "在线"
                        }
                        2 -> "刚刚在线"
                        else -> ""
                    }
                }

                if (!StringUtils.isEmpty(onlineStr)) {
                    onlineTv.text = onlineStr
                    onlineLayout.visibility = View.VISIBLE
                    distanceLayout.visibility = View.VISIBLE
                } else {
                    onlineLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Appends badge images after the container's fixed children. A video-auth or no-auth icon is
     * always added, then a VIP icon only for VIP members.
     */
    private fun setIdentityTagView() {
        // ID
        val iconId = if (mMember?.video_auth?.checkStatus("avaliable") == true) {
            DrawableIds.videoAuthIcon
        } else {
            DrawableIds.noVideoAuthIcon
        }
        createAndAddIdentityTagView(DensityUtils.dp(50), DensityUtils.dp(15), iconId)

        // VIP
        if (mMember?.is_vip == true) {
            createAndAddIdentityTagView(DensityUtils.dp(28), DensityUtils.dp(14), DrawableIds.vipIcon)
        }
    }

    /**
     * The view is added before its params are read. addView gives it the container's default
     * layout params, which are then resized in place. The size is applied only if the container
     * hands out LinearLayout.LayoutParams.
     */
    private fun createAndAddIdentityTagView(width: Int, height: Int, iconId: Int) {
        mBinding?.cardInfoBaseRl?.apply {
            val imageView = ImageView(context)
            identityTagContainer.addView(imageView)
            val layoutParams = (imageView.layoutParams as? LinearLayout.LayoutParams)
            layoutParams?.width = width
            layoutParams?.height = height
            layoutParams?.marginEnd = DensityUtils.dp(5)
            imageView.setImageResource(iconId)
        }
    }

    private fun setLivingView() {
        // Later binds never change the live effect, even if the member's live status changes,
        // because this flag is never cleared.
        if (mShowedLivingEffect) return

        mBinding?.cardInfoLiveStatusRl?.apply {
            val liveStatus = mMember?.live_status
            Logger2.i(TAG, "setLivingView ::\nliveStatus = ${liveStatus}")
            if (liveStatus?.is_live == true) {
                // The effect file depends on scene type. "SyriVel" and "Room" have their own
                // files. Any other scene uses the training file when the status contains the
                // literal description, and the default living file otherwise.
                val effectFile = when (liveStatus.scene_type) {
                    "SyriVel" -> "live_group_chatting.svga"
                    "Room" -> "live_audio_chatting.svga"
                    else -> {
                        if (liveStatus.containsSimpleDesc("培训中")) {
                            "member_detail_training.svga"
                        } else {
                            "member_detail_living.svga"
                        }
                    }
                }
                // 0 is passed as the loop count before the effect starts.
                setmLoops(0)
                showEffect(effectFile)
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        mListener?.onLiveClick(mMember)
                    }
                })
                mShowedLivingEffect = true
            } else {
                // A member who is not live stops any effect. This branch runs only while no live
                // effect has been shown yet.
                stopEffect()
            }
        }
    }

    private fun setMonologueView() {
        mBinding?.cardInfoMonologueTv?.apply {
            // The member's own monologue wins. When it is empty, the first configured monologue
            // text is used. A null or empty config list gives null, and the view is hidden.
            val monologue = if (StringUtils.isEmpty(mMember?.monologue)) {
                mModuleConfig?.me?.monologue_texts?.let {
                    if (!it.isNullOrEmpty()) {
                        it.get(0).content
                    } else {
                        null
                    }
                }
            } else {
                mMember?.monologue
            }
            if (StringUtils.isEmpty(monologue)) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                setContent(monologue)
            }
        }
    }

    private fun setTagsView() {
        mBinding?.cardInfoTagsLl?.apply {
            val tagStrs = ArrayList<String?>()
            // A location tag is added only when ab_position gives no position, since the position
            // pill already shows it. The added value may be empty.
            val location = mMember?.ab_position?.getPosition()
            if (StringUtils.isEmpty(location)) {
                val locationWithDistrict = mMember?.getLocationWithDistrict() ?: ""
                tagStrs.add(locationWithDistrict)
            }
            val height = mMember?.height ?: 0
            if (height > 0) {
                tagStrs.add("${height}cm")
            }
            val job = mMember?.detail?.profession
            if (!StringUtils.isEmpty(job)) {
                tagStrs.add(job)
            }
            // Education, prefixed by university when present, is added only when
            // ConfigHelper.isEnabled() returns false.
            if (!StringUtils.isEmpty(mMember?.detail?.education)
                && !ConfigHelper.isEnabled()
            ) {
                var education = mMember?.detail?.education ?: ""
                if (!StringUtils.isEmpty(mMember?.detail?.university)) {
                    education = "${mMember?.detail?.university} ${education}"
                }
                tagStrs.add(education)
            }
            val homeTown = mMember?.hometown
            if (!StringUtils.isEmpty(homeTown)) {
                tagStrs.add("家乡 $homeTown")
            }
            val marriage = mMember?.detail?.marriage
            if (!StringUtils.isEmpty(marriage)) {
                tagStrs.add(marriage)
            }
            val income = mMember?.detail?.salary
            if (!StringUtils.isEmpty(income)) {
                tagStrs.add("月收入 $income")
            }
            val house = mMember?.detail?.living_condition
            if (!StringUtils.isEmpty(house)) {
                tagStrs.add(house)
            }
            mMember?.members_tags?.forEach {
                val name = it.tag_name
                if (!StringUtils.isEmpty(name)) {
                    tagStrs.add(name)
                }
            }
            // An empty list hides the section and returns before removeAllViews, so old chips stay
            // in the hidden flow.
            if (tagStrs.isEmpty()) {
                tagsLayout.visibility = View.GONE
                return
            }
            // Chips are rebuilt from scratch on every bind. Empty strings keep their place in the
            // list but get no chip.
            tagsFlow.removeAllViews()
            tagStrs.forEachIndexed { index, str ->
                if (!StringUtils.isEmpty(str)) {
                    val textView = StateTextView(context)
                    textView.setPadding(
                        DensityUtils.dp(8),
                        DensityUtils.dp(2),
                        DensityUtils.dp(8),
                        DensityUtils.dp(2)
                    )
                    textView.setNormalBackgroundColor(Color.parseColor("#F5F5F5"))
                    textView.setPressedBackgroundColor(Color.parseColor("#F5F5F5"))
                    textView.setRadius(50f)
                    textView.text = str
                    textView.setTextColor(Color.parseColor("#303030"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    layoutParams.rightMargin = DensityUtils.dp(6)
                    layoutParams.topMargin = DensityUtils.dp(8)
                    textView.layoutParams = layoutParams
                    // The limit counts list positions, not created chips. With 14 entries, the
                    // chips at positions 12 and 13 are hidden until expanded, and the expand icon
                    // appears because 14 > 12.
                    if (index >= 12) {
                        textView.visibility = if (misTagExpand) View.VISIBLE else View.GONE
                    }
                    tagsFlow.addView(textView)
                }
            }

            if (tagStrs.size > 12 && !misTagExpand) {
                val imageView = ImageView(context)
                imageView.setPadding(
                    DensityUtils.dp(8),
                    DensityUtils.dp(2),
                    DensityUtils.dp(8),
                    DensityUtils.dp(2)
                )
                imageView.setImageResource(DrawableIds.expandTagsIcon)
                imageView.setBackgroundResource(DrawableIds.expandTagsBackground)
                val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, DensityUtils.dp(21))
                layoutParams.rightMargin = DensityUtils.dp(6)
                layoutParams.topMargin = DensityUtils.dp(8)
                imageView.layoutParams = layoutParams
                tagsFlow.addView(imageView)
                // Tapping expand shows every child of the flow, then hides the icon itself, so it
                // stays gone. It also sets misTagExpand so later binds show all chips and add no
                // icon.
                imageView.setOnClickListener {
                    tagsFlow.children.forEach {
                        it.visibility = View.VISIBLE
                    }
                    imageView.visibility = View.GONE
                    misTagExpand = true
                }
            }

            tagsLayout.visibility = View.VISIBLE
        }
    }

    // Call Method
    fun setView(
        fragment: Fragment?,
        member: CardMember?,
        config: V3Configuration?,
        moduleConfig: ModuleConfiguration?,
        v3ModuleConfig: V3ModuleConfig?
    ): FriendsVestCardItemView {
        // Public entry point. It stores all inputs, then redraws every section in a fixed order
        // that reads them, and returns this so calls can be chained.
        Logger2.i(TAG, "setView :: isDetailInfo = ${member?.isDetailInfo}")
        mFragment = fragment
        mMember = member
        mConfig = config
        mModuleConfig = moduleConfig
        mV3ModuleConfig = v3ModuleConfig
        // Each set*View reads the fields assigned above, so the assignments must come first.
        setBaseInfoView()
        setDistanceView()
        setLivingView()
        setBannerTagsView()
        setMonologueView()
        setTagsView()
        // Only a non-null member without detail info starts a fetch. A fetched member comes back
        // with isDetailInfo true, which ends the cycle.
        if (mMember != null && mMember?.isDetailInfo == false) {
            getMemberInfo()
        }
        return this
    }

    /**
     * Replaces any earlier listener. Clicks made before this call are ignored.
     */
    fun setOnClickViewListener(listener: OnMemberClickListener): FriendsVestCardItemView{
        mListener = listener
        return this
    }

    // Life Method
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.i(TAG, "onDetachedFromWindow ::")
        // Stopping the effect and cancelling the request when detached keeps callbacks from
        // rebinding a card that is no longer on screen.
        mBinding?.cardInfoLiveStatusRl?.stopEffect()
        mRequestInfoCall?.cancel()
    }

    /**
     * Receives card clicks. The member may be null if clicked before setView.
     */
    interface OnMemberClickListener {
        fun onLiveClick(member: CardMember?)
        fun onDetailClick(member: CardMember?)
    }
}
