/*
 * Renders the profile header of a member detail page: nickname, age and badge icons, noble and
 * medal art, description, monologue, tags, gifts, matchmaker stats, small team, the follow or
 * add-friend button and the invisibility toggle. Data enters through notifyBaseInfo, which stores
 * the member, derives the theme colors and then calls each update helper, and every helper reads
 * those colors. Tags, compliance info and small team info arrive later through view model flows
 * that init starts collecting in the host activity's lifecycle scope. Follow state comes
 * separately through refreshFollowButton, and taps are handed to MemberDetailClickListener or sent
 * as Retrofit requests.
 */
package com.daltavia.ui.member_detail.view

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.api.ApiResultHandler
import authdialog.AuthDialogLauncher
import scene.AuthScene
import callback.BaseResponseCallback
import uikit.ColorUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppUtil
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.memberDetailDrawableBackRes
import com.daltavia.model.ext.memberDetailDrawableStart
import com.daltavia.model.ext.memberDetailText
import com.daltavia.model.ext.memberDetailTextColor
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.live.group.LiveGroupActivity
import live.syrivel.SyriVelViewModel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.me.bean.PrettyNum
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.HideSelfApi
import com.daltavia.ui.member_detail.event.EventBecomeFriend
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventInitGiftsData
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import util.StringUtils
import app.relation2.MessageConverter
import databinding.ViewMemberDetailBaseInfoBinding
import density.DensityUtils
import followsource.FollowSource
import app.ui.adapter.ReceivedGiftAdapter
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import java.net.URL
import kotlinx.coroutines.launch
import livestatus.LiveStatusCache
import logger.AppLogger
import me.daltavia.R
import medal.BigRMedalManager
import memberid.BossIdConfig
import app.member.tags.BaseInfoTagsAdapter
import app.member.tags.MemberInfoViewModel
import app.mutual.tracking.MutualClickTemplate
import navigation.buildRoute
import app.network3.NetworkManager
import noble.NobleIconUtils
import auth.AuthStatus
import app.share2.ApiResultCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import toast.ToastUtil
import zj.SensorsTracker
import app.route.JumpUtils

/**
 * Both constructors call init, so the binding and view models exist before any public method runs.
 */
class MemberDetailBaseInfoView : RelativeLayout {

    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this
     * RelativeLayout.
     */
    internal lateinit var binding: ViewMemberDetailBaseInfoBinding
    /**
     * Read once in init. It drives the IP line, noble page link, pretty number labels, police
     * marks, talent link and whether paid add-friend is removed.
     */
    private var v3Configuration : V3Configuration? = null
    /**
     * Relationship from the latest onInflateRelationViews call. The follow click is ignored while
     * this is null.
     */
    internal var mCurrentRelation: RelationshipStatus? = null

    /**
     * The invisibility button's label doubles as its state: the click handler compares the text
     * with INVISIBLE_TEXT to choose between adding and deleting, and the request callbacks flip
     * the label.
     */
    private val INVISIBLE_TEXT = "对他隐身"
    private val NOT_INVISIBLE_TEXT = "取消隐身"
    internal var comeFrom: String? = null

    private var currentMember: CurrentMember? = null
    /**
     * Kept so onDetachedFromWindow can dismiss a dialog that is still showing.
     */
    private var mDisplayingDialog: Dialog? = null
    private var mConfigurationModel: ConfigurationModel? = null
    private var mMemberInfoViewModel: MemberInfoViewModel? = null
    private var mSyriVelViewModel: SyriVelViewModel? = null
    private var mViewClickLisnter: MemberDetailClickListener? = null

    private var mMember: V2Member? = null
    /**
     * Recomputed by every notifyBaseInfo call by comparing the shown member's id with the current
     * member's id.
     */
    private var isMe: Boolean = false
    private var isAiDetail: Boolean = false
    private var isExpand: Boolean = false
    /**
     * One-shot flags that keep each exposure event from being tracked more than once per view
     * instance.
     */
    private var mTrackedFriendRoseExpose = false
    private var mTrackedSendRingExpose = false

    /**
     * Defaults used until notifyBaseInfo derives theme colors. Every section's text and background
     * colors come from these two fields.
     */
    private var infoTextColor: Int = Color.parseColor("#303030")
    private var infoBackgroundColor: Int = Color.parseColor("#F5F5F5")

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * The view models are fetched from the activity, not from a fragment, so every view in the
     * same activity shares one MemberInfoViewModel and one SyriVelViewModel.
     */
    fun init() {
        binding = ViewMemberDetailBaseInfoBinding.inflate(LayoutInflater.from(context), this, true)
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        currentMember = ExtCurrentMember.mine(context)

        // Handles a FragmentActivity context directly, or unwraps one ContextWrapper level to
        // reach it.
        val activity: FragmentActivity? = when (context) {
            is FragmentActivity -> context as FragmentActivity
            is ContextWrapper -> (context as ContextWrapper).baseContext as? FragmentActivity
            else -> null
        }
        // Without an activity both view model fields stay null, so updateMemberInfoTags and
        // updateSyriVelInfo do nothing and the tags, compliance and small team sections never
        // fill.
        if (activity != null) {
            val memberInfoViewModel = ViewModelProvider(activity)[MemberInfoViewModel::class.java]
            val syriVelViewModel = ViewModelProvider(activity)[SyriVelViewModel::class.java]
            activity.lifecycleScope.launch {
                // Each flow gets its own launch because collect suspends for as long as the flow
                // lives, so a single coroutine would never reach the second flow.
                launch {
                    memberInfoViewModel.summaryLinesView.collect { internalNotifyTagsChanged(it) }
                }
                launch {
                    memberInfoViewModel.complianceInfoView.collect { setComplianceInfo(it) }
                }
                launch {
                    syriVelViewModel.getSyriVelInfo().collect { internalUpdateSyriVelInfo(it) }
                }
            }
            // Stored so that notifyBaseInfo can trigger loads whose results come back through the
            // collectors above.
            mMemberInfoViewModel = memberInfoViewModel
            mSyriVelViewModel = syriVelViewModel
        }
    }

    /**
     * Toggles AI mode. The else branch does not re-show layoutGifts, because updateGiftList sets
     * that visibility from isAiDetail. The next notifyBaseInfo also rechecks isAiDetail for the IP
     * line and the ID views, so it can override what is set here.
     */
    fun showAiDetailTag(isAiDetail: Boolean) {
        this.isAiDetail = isAiDetail
        binding.apply {
            if (isAiDetail) {
                aiDetailTag?.isVisible = true
                layoutBaseInfo?.isVisible = false
                tvIpLocation?.isVisible = false
                tvMemberId?.isVisible = false
                layoutGifts?.isVisible = false
                bottomDivider?.isVisible = false

            } else {
                aiDetailTag?.isVisible = false
                layoutBaseInfo?.isVisible = true
                tvIpLocation?.isVisible = true
                tvMemberId?.isVisible = true
                bottomDivider?.isVisible = true
            }
        }
    }

    /**
     * Match mode means the member is live in their own room: the scene id equals their member id
     * and the scene type is PK_ROOM. Example: not a matchmaker, in match mode, single_count 3,
     * partnership_count 5. This shows only the single block with "3人", and layoutCupid is visible.
     */
    private fun updateCupidInfoView(member: V2Member) {
        // 合拍媒婆模块
        val isMatchMode = member.live_status?.scene_id == member.member_id
                && member.live_status?.scene_type == LiveStatus.SceneType.PK_ROOM
        val cpNum = member.partnership_count
        val singleNum = member.single_count
        // Themed pages reuse the theme text color for counts. Unthemed pages use a fixed mid grey.
        val texDescriptionColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#666666")

        var hasCupid = false
        // The single count shows for matchmakers or in match mode. The partnership count below
        // requires is_matchmaker, and each block needs a count above zero.
        if ((member.is_matchmaker || isMatchMode) && singleNum > 0) {
            hasCupid = true
            binding.layoutSingle?.setNormalBackgroundColor(infoBackgroundColor)
            binding.tvSingleTitle?.setTextColor(infoTextColor)
            binding.tvSingleCount?.setTextColor(texDescriptionColor)
            binding.layoutSingle?.isVisible = true
            binding.layoutSingle?.setOnClickListener {
                mViewClickLisnter?.onCupidInfoClick()
            }
            binding.tvSingleCount?.text = "${singleNum}人"
        }
        if (member.is_matchmaker && cpNum > 0) {
            hasCupid = true
            binding.layoutPartnership?.isVisible = true
            binding.layoutPartnership?.setNormalBackgroundColor(infoBackgroundColor)
            binding.tvPartnershipCount?.setTextColor(texDescriptionColor)
            binding.tvPartnershipTitle?.setTextColor(infoTextColor)
            binding.tvPartnershipCount?.text = "${cpNum}对"
            binding.layoutCupid?.isVisible = true
        }

        // The final visibility of the section comes from hasCupid, so the earlier set on
        // layoutCupid makes no difference on its own.
        binding.layoutCupid?.isVisible = hasCupid
    }

    /**
     * The results come back asynchronously: the tag list through memberTags to
     * internalNotifyTagsChanged, and the compliance data through complianceInfo to
     * setComplianceInfo.
     */
    private fun updateMemberInfoTags(member: V2Member) {
        mMemberInfoViewModel?.run {
            fakeFlowUpdateMemberInfo(member, currentMember)
            mMemberInfoViewModel?.getComplianceInfo(member.id)
        }
    }

    /**
     * An empty list returns early and leaves any tags already shown unchanged.
     */
    internal fun internalNotifyTagsChanged(list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        val tagsView = binding.rvTags ?: return
        // The first non-empty list sets up the flexbox layout and adapter once. Change animations
        // are turned off so that later setData calls rebind items without a cross-fade.
        if (tagsView.adapter == null) {
            tagsView.visibility = View.VISIBLE
            (tagsView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            tagsView.layoutManager = FlexboxLayoutManager(context)
            tagsView.adapter = BaseInfoTagsAdapter()
        } else {
            (tagsView.layoutManager as? FlexboxLayoutManager)?.removeAllViews()
        }
        (tagsView.adapter as? BaseInfoTagsAdapter)?.updateTags(list)
    }

    /**
     * The tag appears only when show_female_hg_idf is 1 and the tag text is not empty. In every
     * other case, including a null object, it is hidden.
     */
    internal fun setComplianceInfo(complianceInfo: ComplianceInfo?) {
        if (complianceInfo != null && complianceInfo.show_female_hg_idf == 1 && complianceInfo.female_hg_idf_tag.isNullOrEmpty()
                .not()
        ) {
            binding.tvComplianceTag?.apply {
                isVisible = true
                text = complianceInfo.female_hg_idf_tag
                setNormalBackgroundColor(Color.parseColor("#D8DDFA"))
                val drawable = this@MemberDetailBaseInfoView.context?.getDrawable(R.drawable.ic_compliance_tag)
                // setCompoundDrawables uses the drawable's bounds as given, so the icon gets an
                // explicit 10dp square. Without bounds it would not appear.
                drawable?.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10))
                setCompoundDrawables(drawable, null, null, null)
                setOnClickListener {
                    SensorsTracker.trackElementClick("社交达人")
                    TransparentWebViewActivity.show(
                        this@MemberDetailBaseInfoView.context,
                        H5Urls.getIdentityNoticeUrl()
                    )
                }
            }
        } else {
            binding.tvComplianceTag?.isVisible = false
        }
    }

    /**
     * Unthemed pages use a fixed light grey. Themed pages AND the text color with 0xb2ffffff,
     * which keeps the RGB and masks the alpha. Example: opaque 0xff303030 becomes 0xb2303030,
     * about 70% opacity.
     */
    private fun updateBottomDivideView() {
        val themeID = ThemeControlData.theme_id

        binding.bottomDivider?.apply {
            if (themeID <= 0) {
                setBackgroundColor(Color.parseColor("#E5E5E5"))
            } else {
                setBackgroundColor(infoTextColor and 0xb2ffffff.toInt())
            }
        }
    }

    /**
     * Sets the nickname, the title medal and an extra top margin under a review condition.
     */
    private fun updateNickNameViews(member: V2Member) {
        // 昵称
        binding.tvNickname?.apply {
            text = if (StringUtils.isEmpty(member.nickname)) "" else member.nickname
            setTextColor(infoTextColor)
        }

        // 头衔
        binding.ivLuckStar.apply {
            val extendBrand = member.extend_brand
            val configuration = v3Configuration
            val challengeConfig = configuration?.new_year_challenge

            // The medal image shows only when the member has a medal URL and the configuration's
            // new_year_challenge enables medals. Otherwise the view is hidden.
            if (StringUtils.isEmpty(extendBrand?.medal).not() && configuration != null
                && challengeConfig != null && challengeConfig.medal
            ) {
                isVisible = true
                ImageLoader.load(this, member.extend_brand?.medal)
            } else {
                isVisible = false
            }
        }

        if (VestAppUtils.isTianxingReviewed()) {
            binding.rlNick.apply {
                // The cast assumes rlNick sits inside a LinearLayout. The 30dp top margin is
                // applied only when VestAppUtils reports the reviewed state.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = DensityUtils.dp2px(30)
                }
            }
        }
    }

    /**
     * A pretty number, when present, replaces the plain member ID with the boss ID view. Otherwise
     * the plain ID is shown in the description color.
     */
    private fun updateInfoInApp(member: V2Member) {
        val texDescriptionColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#A7A7A7")
        member.pretty_num?.let {
            showBossId(it)
        } ?: run {
            showUserId(member.member_id, texDescriptionColor)
        }

        binding.tvIpLocation?.apply {
            setTextColor(texDescriptionColor)
            // The IP line needs both the configuration switch and non-AI mode. An empty province
            // shows the fixed placeholder text instead.
            if (v3Configuration?.showIP() == true && !isAiDetail) {
                isVisible = true
                text = "IP属地：${if (StringUtils.isEmpty(member.ip_province)) "未知" else member.ip_province}"
            } else {
                isVisible = false
            }
        }
    }

    /**
     * 老铁挂件
     * */
    private fun setNobleIcon(member: V2Member, comeFrom: String?) {
        // Returns early when the layout has no ivNoble. The noble name prefers
        // member_privilege.name, falls back to noble_name, and finally to an empty string.
        val imageNoble = binding.ivNoble ?: return
        val rlNoble = binding.nobleSvga
        val hiddenNoble: RelativeLayout = binding.nobleRl
        val nobleName = if (member.member_privilege?.name != null) {
            member.member_privilege?.name
        } else {
            member.noble_name
        } ?: ""

        val nobleIcon = NobleIconUtils.getNobleIcon(nobleName)
        val nobleEntity = NobleVipClientBean.obtainNobleVipIcon(nobleName, context)
        // With no SVGA for this noble, the static icon is used when NobleIconUtils gives a
        // non-zero resource. Otherwise the icon is hidden.
        if (StringUtils.isEmpty(nobleEntity?.svga_name)) {
            if (nobleIcon != 0) {
                setNobleImage(
                    nobleIcon,
                    imageNoble,
                    hiddenNoble,
                    if (member.member_privilege?.name != null) {
                        member.member_privilege?.name
                    } else {
                        member.noble_name
                    }
                            ?: "",
                    member
                )
            } else {
                imageNoble.visibility = View.GONE
            }
        } else {
            val nobleNname = if (member.member_privilege?.name != null) {
                member.member_privilege?.name
            } else {
                member.noble_name
            }
            // With an SVGA, the static icon is shown first as a placeholder. The animation loops
            // forever (-1), hides the static views once it resumes, and restores the static icon
            // if loading fails.
            setNobleImage(nobleIcon, imageNoble, hiddenNoble, nobleNname
                    ?: "", member)
            rlNoble.setmLoops(-1)
            rlNoble.showEffect(
                URL(nobleEntity?.svga_name),
                object : CustomSVGAImageView.ViewClickLisnter {
                    override fun onClick() {
                    }

                    override fun onResume() {
                        imageNoble.visibility = View.GONE
                        hiddenNoble.visibility = View.GONE
                    }

                    override fun onError() {
                        setNobleImage(
                            nobleIcon,
                            imageNoble,
                            hiddenNoble,
                            nobleNname
                                    ?: "",
                            member
                        )
                    }
                })
        }
    }

    /**
     * Does nothing when nobleIcon is 0, so any visibility set earlier stays. Otherwise it shows
     * the icon and its container and makes the container open the noble page.
     */
    private fun setNobleImage(
        nobleIcon: Int,
        imageView: ImageView,
        nobleRl: RelativeLayout?,
        nobleName: String?,
        member: V2Member
    ) {
        if (nobleIcon != 0) {
            nobleRl?.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(nobleIcon)
            nobleRl?.setOnClickListener {
                // Builds the page URL in two steps: the noble name is appended to the configured
                // noble_url as "noble", then the member id as "member_id". Both fall back to empty
                // strings. The page opens in a translucent webview with no title.
                val h5_url = JumpUtils.appendQueryParam(
                    v3Configuration?.noble_vip_client_new?.noble_url,
                    "noble",
                    nobleName
                        ?: ""
                )
                buildRoute("/webview")
                    .withParam("page_url", JumpUtils.appendQueryParam(h5_url, "member_id", (member.id ?: "")))
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()
                AppLogger.track(MutualClickTemplate(elementContent = "老铁标签"))
            }
        }
    }

    /**
     * The badge is always made visible. An age of zero or less leaves it with only the icon. Sex 0
     * gets the blue male style, and any other value gets the pink female style.
     */
    private fun setAgeView(member: V2Member) {
        binding.tvAge?.apply {
            isVisible = true
            text = (if (member.age <= 0) "" else member.age.toString())
            if (member.sex == 0) {
                setNormalBackgroundColor(Color.parseColor("#59ACFF"))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_age_male, 0, 0, 0)
            } else {
                setNormalBackgroundColor(Color.parseColor("#FF72D0"))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_age_female, 0, 0, 0)
            }
        }
    }


    /**
     * Shown for VIP members and always on one's own profile, grey when not VIP. Tapping it checks
     * avatar status whether or not the member is VIP.
     */
    private fun setVipView(member: V2Member) {
        binding.ivVip?.run {
            val isVip = member.is_vip
            val isVisible = isVip || isMe
            val resId = if (isVip) R.drawable.ic_vip else R.drawable.ic_vip_gray
            this.isVisible = isVisible
            setImageResource(resId)
            setOnClickListener { checkAvatarStatus() }
        }
    }

    /**
     * Visible when the member passed real-name auth or is the current member. Tapping it starts
     * the bio-only auth flow only while auth has not passed.
     */
    private fun setRealNameAuth(member: V2Member) {
        binding.ivRealNameAuth?.run {
            isVisible = member.zhima_auth == AuthStatus.PASS || member.id == currentMember?.id
            val resId = if (member.zhima_auth == AuthStatus.PASS) {
                R.drawable.ic_real_name_auth
            } else {
                R.drawable.ic_real_name_unauth
            }
            setImageResource(resId)
            setOnClickListener {
                if (member.zhima_auth != AuthStatus.PASS) {
                    AuthDialogLauncher.start(
                        this@MemberDetailBaseInfoView.context,
                        AuthScene.RP_BIO_ONLY,
                        false,
                        1
                    )
                }
            }
        }
    }

    /**
     * Status is compared with the literal "avaliable" exactly as the code spells it. The icon
     * shows when that matches or on one's own profile, and the tap passes the raw status, possibly
     * null, to the avatar auth page.
     */
    private fun setVideoAuth(member: V2Member) {
        binding.ivVideoAuth?.run {
            val videoAuth = member.video_auth
            val status = videoAuth?.status
            if (status == "avaliable" || member.id == currentMember?.id) {
                setImageResource(if (status == "avaliable") R.drawable.ic_video_auth else R.drawable.ic_video_unauth)
                setOnClickListener {
                    TransparentWebViewActivity.show(context, H5Urls.avatarAuth(status))
                }
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * A null talent_show counts as hidden. When the target visibility already matches, the method
     * returns before setting a listener, so the click handler is attached only when the visibility
     * changes.
     */
    private fun setActiveTalentView(member: V2Member) {
        binding.ivActiveTalent?.also {
            val isVisible = if (member.talent_show == true) View.VISIBLE else View.GONE
            if (isVisible == it.visibility) {
                return
            }

            it.setOnClickListener {
                val configuration = v3Configuration
                configuration?.talent_url?.let { url ->
                    Router.open(url)
                }
            }
            it.visibility = isVisible
        }
    }

    /**
     * An online flag from LiveStatusCache wins over the one carried by the member object, because
     * the cache may be fresher.
     */
    private fun setOnlineView(member: V2Member) {
        val status = LiveStatusCache.getLiveStatus(member.id)
        val online = status?.member?.online ?: member.online
        binding.tvOnlineStatus?.updateMemberStatus(online)
    }


    /**
     * Skipped in AI mode or when the layout lacks the view. The model's fields mix the pretty
     * number's own data with the num_host name and h5_url from the pretty number configuration.
     */
    private fun showBossId(pretty: PrettyNum) {
        val bossMemberIdView = binding.bossMemberIdView
        if (null == bossMemberIdView || isAiDetail) {
            return
        }
        bossMemberIdView.isVisible = true
        binding.tvMemberId?.text = "${AppUtil.getAppName()}ID: "
        val detailModel = BossIdConfig.DetailModel()
        detailModel.count = pretty.pretty_number_type_id
        detailModel.labels = pretty.pretty_nums
        detailModel.name = v3Configuration?.pretty_number_config?.num_host
        detailModel.description = pretty.pretty_number_background
        detailModel.text = pretty.pretty_number_icon
        detailModel.iconUrl = v3Configuration?.pretty_number_config?.h5_url
        bossMemberIdView.show(detailModel)
    }

    /**
     * Hides the boss ID view so that only one ID form is visible. An empty id or AI mode hides the
     * plain ID as well.
     */
    private fun showUserId(memberId: String?, texIntroColor: Int) {
        binding.tvMemberId?.run {
            setTextColor(texIntroColor)

            if (!StringUtils.isEmpty(memberId) && !isAiDetail) {
                binding.bossMemberIdView?.isVisible = false
                isVisible = true
                text = "${AppUtil.getAppName()}ID: $memberId"
            } else {
                isVisible = false
            }
        }
    }

    /**
     * A police_mark entry keyed by member_id replaces the description with the official text.
     */
    fun updateDescriptionViews(member: V2Member) {
        val configuration = v3Configuration

        val official =
            configuration?.police_mark?.let { marks -> marks[member.member_id] }

        if (official != null) {
            binding.tvOfficialDesc?.apply {
                isVisible = true
                text = official.desc
            }
        } else {
            binding.tvDescription?.run {
                var introduce = ""

                // Only labels at index 0 and 1 are used. Each value loses its first character, and
                // the two are joined with " · ". Example: values "Xab", "Ycd", "Zef" give "ab ·
                // cd". A null value is skipped, but its index still counts toward the limit.
                member.labels?.forEachIndexed { index, label ->
                    if (null != label.value && index <= 1) {
                        introduce +=
                            (if (index > 0) " · " else "") + label.value?.substring(1)
                    }
                }
                if (StringUtils.isEmpty(introduce)) {
                    isVisible = false
                } else {
                    text = introduce
                    isVisible = true
                }

                // The color is applied even when the line ends up hidden, so it is already right
                // when a later call shows the text.
                if (ThemeControlData.theme_id > 0) {
                    setTextColor(infoTextColor)
                } else {
                    setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }

    /**
     * An empty monologue falls back to the first configured monologue text. With no configured
     * texts the view is hidden, and return@apply also skips the color set.
     */
    fun updateMonologueViews(member: V2Member) {
        binding.tvMonologue?.apply {
            if (StringUtils.isEmpty(member.monologue)) {
                val moduleConfig = PreferenceUtils.getModuleConfiguration(this@MemberDetailBaseInfoView.context)
                val texts = moduleConfig?.me?.monologue_texts
                if (texts == null || texts.isEmpty()) {
                    isVisible = false
                    return@apply
                }

                text = moduleConfig?.me?.monologue_texts?.get(0)?.content
            } else {
                isVisible = true
                text = member.monologue
            }

            setTextColor(infoTextColor)
        }
    }

    /**
     * The album is hidden only for other members without photos. One's own profile always shows
     * it, so the add-photo entry stays reachable.
     */
    private fun updateMemberAlbum(member: V2Member) {
        binding.gvAlbum?.run {
            if (member.photos.isNullOrEmpty() && !isMe) {
                isVisible = false
            } else {
                isVisible = true
            }
        }
    }

    /**
     * A null gift list returns before touching anything, so gift views keep their earlier state.
     */
    private fun updateGiftList(member: V2Member) {
        val giftList = member.gifts ?: return

        // 礼物收到 数字颜色
        binding.tvGiftTitle?.setTextColor(infoTextColor)
        binding.tvGiftCount?.setTextColor(infoTextColor)
        binding.ivGiftArrow?.setColorFilter(infoTextColor)

        binding.layoutGifts?.apply {
            isVisible = !isAiDetail
            // Intercepting touches lets a tap anywhere on the row, including over the gift list,
            // reach the layout's gift-wall click. The list is also disabled.
            binding.layoutGifts.setOnInterceptTouchEvent(true)
            setOnClickListener {
                Router.open(H5Urls.getGiftWallUrl(member.id))
                trackClickEvent("求礼物")
            }
        }

        binding.rvGifts?.run {
            // A new layout manager and adapter are created on every call. Earlier adapters are not
            // reused.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ReceivedGiftAdapter(giftList)
            isEnabled = false
        }
    }

    /**
     * A null member returns with nothing changed. The colors must be derived before the update
     * calls, because every helper reads infoTextColor and infoBackgroundColor.
     */
    fun notifyBaseInfo(member: V2Member?, comeFrom: String?) {
        mMember = member ?: return
        this.comeFrom = comeFrom
        isMe = (member.id == currentMember?.id)

        infoTextColor = ColorUtils.parseColorOrDefault(ThemeControlData.textColor, 0xff303030.toInt())
        infoBackgroundColor =
            if (ThemeControlData.theme_id > 0) {
                // Themed background: home_tag_back_color is normalized, parsed with opaque 0xf5f5f5
                // as the fallback, then its alpha is masked by 0xb2. Example: a parsed 0xffeeeeee
                // becomes 0xb2eeeeee.
                val transparent0_7a = 0xb2ffffff.toInt()
                val backgroundColor = ThemeControlData.home_tag_back_color
                val normal = ColorUtils.normalizeColor(backgroundColor)
                val finalColor = ColorUtils.parseColorOrDefault(normal, 0xfff5f5f5.toInt())
                finalColor and transparent0_7a

            } else {
                ColorUtils.parseColorOrDefault(ThemeControlData.home_tag_back_color, 0xfff5f5f5.toInt())
            }

        // Helpers run in this order. updateMemberInfoTags and updateSyriVelInfo may finish later
        // through the flow collectors.
        updateNickNameViews(member)
        updateBasicLabelViews(member, comeFrom)
        updateDescriptionViews(member)
        updateMonologueViews(member)
        updateMemberInfoTags(member)
        updateMemberAlbum(member)
        updateInfoInApp(member)
        updateGiftList(member)
        updateCupidInfoView(member)
        updateSyriVelInfo(member)
        updateBottomDivideView()

    }

    /**
     * Dismisses the unfollow dialog if it is still showing, so it does not outlive the window this
     * view is leaving.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDisplayingDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Album views are exposed so the owner can fill the photo list and handle the add-photo entry.
     */
    fun getAlbumLayout(): LinearLayout = binding.layoutAlbum

    fun getAlbumRecyclerView(): RecyclerView = binding.gvAlbum

    fun getAlbumAddLayout(): StateConstraintLayout = binding.layoutAlbumAdd

    /**
     * With no relation event, or when viewing oneself, the follow button, its layout and
     * add-friend are all hidden. Live-sourced events use the simple text rule, and the rest go
     * through relation rendering.
     */
    fun refreshFollowButton(
        currentMember: CurrentMember?, targetMember: V2Member?, event: EventGetRelation?
    ) {
        val isSelf = currentMember?.id == targetMember?.id
        if (event == null || isSelf) {
            binding.tvFollow?.isVisible = false
            binding.followLayout?.isVisible = false
            binding.tvAddFriend?.isVisible = false
            return
        }

        when {
            event.isFromLive -> {
                onInflateDefault(event.buttonText)
            }

            else -> {
                onInflateRelationViews(event)
            }
        }
        // The listener is replaced on every refresh. It reads the button text and mCurrentRelation
        // at tap time, so it always reports the latest state.
        binding.tvFollow?.setOnClickListener {
            if (targetMember == null) return@setOnClickListener
            val btnText = binding.tvFollow?.text
            val resource = mCurrentRelation ?: return@setOnClickListener
            mViewClickLisnter?.onFollowClick(targetMember, resource, btnText.toString())
        }
    }

    /**
     * Stores the relationship that the follow click later reports. isText is true for live events
     * or when buttonText equals the text-only string, and in that mode the rose button is never
     * tried.
     */
    private fun onInflateRelationViews(event: EventGetRelation?) {
        val followButton = binding.tvFollow ?: return
        binding.followLayout?.isVisible = true
        mCurrentRelation = event?.relationship
        val isText = (event != null && event.isFromLive) || event?.buttonText == followButton
            .resources.getString(R.string.member_detail_text_only)

        val text = mCurrentRelation?.run {
            memberDetailText(followButton.context, isText)
        } ?: ""
        // The plain button shows when text-only applies or the rose button was not kept, and only
        // if the relationship produced non-empty text. Because of short-circuit evaluation,
        // setFollowingButtonWithRose runs only when isText is false.
        if ((isText || !setFollowingButtonWithRose(mCurrentRelation))
            && !StringUtils.isEmpty(text)
        ) {
            followButton.isVisible = true
            followButton.text = text
            followButton.setCompoundDrawablesRelative(
                mCurrentRelation?.memberDetailDrawableStart(followButton.context),
                null,
                null,
                null
            )
            followButton.setBackgroundResource(mCurrentRelation?.memberDetailDrawableBackRes() ?: 0)
            followButton.setTextColor(
                mCurrentRelation?.memberDetailTextColor(followButton.context)
                    ?: Color.BLACK
            )

            // The first time the button reads "send wreath", gift data is requested through the
            // event bus and the exposure is tracked once.
            if (!mTrackedSendRingExpose && text == followButton.resources.getString(R.string.member_detail_send_wreath)) {
                EventBusManager.post(EventInitGiftsData())
                trackExposeEvent("赠送花环")
                mTrackedSendRingExpose = true
            }
        }
    }

    /**
     * Returns true only when the paid add-friend button stays visible, and the caller then skips
     * the plain follow button. The price falls back to 20 roses, giving a label like "加好友 | 20".
     */
    private fun setFollowingButtonWithRose(relationshipStatus: RelationshipStatus?): Boolean {
        return if (relationshipStatus != null && relationshipStatus.showSuperLike()) {
            val number = mConfigurationModel?.friend_request_rose_count ?: 20

            binding.tvAddFriend?.text = "加好友 | $number"
            binding.tvAddFriend?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    EventBusManager.post(EventBecomeFriend())
                    trackClickEvent("加好友20玫瑰")
                }
            })
            binding.tvFollow?.isVisible = false
            binding.tvAddFriend?.isVisible = true

            // Exposure is tracked once, before the configuration check, so it is counted even when
            // the button is then hidden.
            if (!mTrackedFriendRoseExpose) {
                trackExposeEvent("加好友20玫瑰")
            }
            mTrackedFriendRoseExpose = true

            val remove_pay_to_add_friends = v3Configuration?.run { this.remove_pay_to_add_friends }
            // When the configuration sets remove_pay_to_add_friends to 1, the button is hidden and
            // false is returned, so the caller shows the plain follow text instead.
            if (remove_pay_to_add_friends != null && remove_pay_to_add_friends == 1) {
                binding.tvAddFriend?.isVisible = false
                false
            } else {
                true
            }

        } else {
            binding.tvAddFriend?.isVisible = false
            false
        }
    }

    /**
     * For live-sourced events the follow button and its layout show only when buttonText equals
     * the follow string. Add-friend is always hidden here.
     */
    private fun onInflateDefault(buttonText: String?) {
        val isFollowButtonInvisible =
            buttonText == context.getString(R.string.member_detail_follow_text)
        if (isFollowButtonInvisible) {
            binding.tvFollow?.isVisible = true
            binding.followLayout?.isVisible = true
            binding.tvAddFriend?.isVisible = false
        } else {
            binding.tvFollow?.isVisible = false
            binding.followLayout?.isVisible = false
            binding.tvAddFriend?.isVisible = false
        }
    }

    /**
     * On a successful response, an avatar value of 0 starts the face bio auth flow. Any other
     * value, or a null body, shows the "under review" toast. Unsuccessful HTTP codes do nothing,
     * and a transport failure toasts only while the context is valid.
     */
    private fun checkAvatarStatus() {
        NetworkManager.createService(HideSelfApi::class.java).checkMeStatus()
            .enqueue(object : Callback<CheckMeStatus> {
                override fun onFailure(call: Call<CheckMeStatus>, t: Throwable) {
                    if (!ContextUtils.isValid(context)) {
                        return
                    }
                    ApiResultHandler.showExceptionToast(context, "请求失败", t)
                }

                override fun onResponse(
                    call: Call<CheckMeStatus>,
                    response: Response<CheckMeStatus>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.avatar == 0) {
                            AuthDialogLauncher.start(context, AuthScene.FV_BIO_ONLY, false, 1)
                        } else {
                            ToastUtil.show("头像审核中")
                        }
                    }
                }
            })
    }

    /**
     * On the success code the label switches to NOT_INVISIBLE_TEXT. Because the click handler
     * reads that label, the next tap deletes instead of adds.
     */
    private fun addInvisibleUser(memberId: String) {
        NetworkManager.createService(HideSelfApi::class.java).hideSelfAdd(memberId)
            .enqueue(object : BaseResponseCallback<ApiResult, Any>(context) {
                override fun onIResult(
                    t: ApiResult?,
                    result: ApiResult?,
                    code: Int
                ): Boolean {
                    if (code == ApiResultCode.SUCCESS_CODE.code) {
                        binding.tvInvisible?.text = NOT_INVISIBLE_TEXT
                        ToastUtil.show("对他隐身成功")
                    }
                    return true
                }
            })
    }

    /**
     * The reverse of addInvisibleUser: on success the label returns to INVISIBLE_TEXT, so the next
     * tap adds again.
     */
    private fun deleteInvisibleUser(memberId: String) {
        NetworkManager.createService(HideSelfApi::class.java).hideSelfDel(memberId).enqueue(object :
                BaseResponseCallback<ApiResult, Any>(context) {
            override fun onIResult(t: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    binding.tvInvisible?.text = INVISIBLE_TEXT
                    ToastUtil.show("取消隐身成功")
                }
                return true
            }
        })
    }

    /**
     * Skipped under the reviewed condition. A value the view model already holds is rendered at
     * once. Otherwise a load is started, and its result arrives through the collector set up in
     * init.
     */
    private fun updateSyriVelInfo(member: V2Member) {
        if (VestAppUtils.isTianxingReviewed()) return

        val syriVelViewModel = mSyriVelViewModel?: return
        val syriVelInfo = syriVelViewModel.getSyriVelInfo().value
        if (syriVelInfo != null) {
            internalUpdateSyriVelInfo(syriVelInfo)
        } else {
            syriVelViewModel.loadSyriVelInfo(member.id)
        }
    }

    /**
     * A null info is ignored, so a section shown earlier stays. Team names have newlines removed
     * so they render on one line.
     */
    internal fun internalUpdateSyriVelInfo(syriVelInfo: SyriVelInfo?) {
        if (syriVelInfo == null) {
            return
        }
        val textColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#A7A7A7")
        binding.tvSyriVelTitle?.let {
            it.isVisible = true
            it.setTextColor(infoTextColor)
        }
        binding.layoutSyriVel?.let { syriVelBtn ->
            syriVelBtn.isVisible = true
            syriVelBtn.setNormalBackgroundColor(infoBackgroundColor)
            // A tap with an empty team_id does nothing. Otherwise it opens the team's live group
            // page.
            syriVelBtn.setOnClickListener {
                if (syriVelInfo.team_id.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                LiveGroupActivity.show(syriVelBtn.context, syriVelInfo.team_id)
            }
        }
        ImageLoader.load(binding.ivSyriVelCover, syriVelInfo.team_cover, isCircle = true)
        binding.tvSyriVelName?.let { syriVelName ->
            val name = syriVelInfo.team_name?.replace("\n", "") ?: ""
            syriVelName.text = name
            syriVelName.setTextColor(infoTextColor)
        }
        binding.tvSyriVelCount?.let { syriVelMemberCount ->
            val familyRole =
                if (StringUtils.isEmpty(syriVelInfo.family_role)) "" else " | ${syriVelInfo.family_role}"
            val teamRole =
                if (StringUtils.isEmpty(syriVelInfo.team_role)) "" else " | ${syriVelInfo.team_role}"
            val extendText =
                "${if (StringUtils.isEmpty(syriVelInfo.total_count)) 0 else syriVelInfo.total_count}人" + teamRole + familyRole
            syriVelMemberCount.text = extendText
            syriVelMemberCount.setTextColor(textColor)
        }

        binding.tvMySyriVel?.let {
            // The "my team" caption shows only on one's own profile. Otherwise the text is emptied
            // but the view keeps its visibility.
            it.text = if (isMe) "我的小队" else ""
            it.setTextColor(textColor)
        }
    }

    fun getCurrentMember(): CurrentMember? = currentMember

    fun getMViewClickLisnter(): MemberDetailClickListener? = mViewClickLisnter

    fun getInfoTextColor(): Int = infoTextColor

    fun getInfoBackgroundColor(): Int = infoBackgroundColor

    fun isMe(): Boolean = isMe

    fun isAiDetail(): Boolean = isAiDetail

    fun setCurrentMember(currentMember: CurrentMember?) {
        this.currentMember = currentMember
    }

    fun setMViewClickLisnter(mViewClickLisnter: MemberDetailClickListener?) {
        this.mViewClickLisnter = mViewClickLisnter
    }

    /**
     * Values set here are replaced by the next notifyBaseInfo, which derives both colors again
     * from the theme.
     */
    fun setInfoTextColor(infoTextColor: Int) {
        this.infoTextColor = infoTextColor
    }

    fun setInfoBackgroundColor(infoBackgroundColor: Int) {
        this.infoBackgroundColor = infoBackgroundColor
    }

    fun setAiDetail(aiDetail: Boolean) {
        isAiDetail = aiDetail
    }

    /**
     * Overwritten by the next notifyBaseInfo, which recomputes isMe from the member ids.
     */
    fun setMe(me: Boolean) {
        isMe = me
    }

    /**
     * The toggle shows only for a member with a non-empty id, not oneself, and when
     * InvisibleHelper allows the current member to set invisibility. isSeted picks the first
     * label. The current member is read fresh here instead of from the field.
     */
    fun setInvisibleBtn(member: V2Member?, isSeted: Boolean) {
        binding.tvInvisible?.let { invisibleBtn ->
            val currentMember = ExtCurrentMember.mine(context)
            val isEdit = member?.id.isNullOrEmpty().not()
                    && !isMe
                    && InvisibleHelper.isInvisibleInProvince(context, currentMember)
            if (isEdit) {
                invisibleBtn.isVisible = true
                if (isSeted) {
                    invisibleBtn.text = NOT_INVISIBLE_TEXT
                } else {
                    invisibleBtn.text = INVISIBLE_TEXT
                }
                // The click event is tracked with success true at tap time, before the request
                // finishes.
                invisibleBtn.setOnClickListener {
                    if (invisibleBtn.text.toString() == INVISIBLE_TEXT) {
                        addInvisibleUser(member?.id ?: "")
                        sendInvibleClikEvent(true, "对他隐身")
                    } else {
                        deleteInvisibleUser(member?.id ?: "")
                        sendInvibleClikEvent(true, "取消隐身")
                    }
                }
            } else {
                invisibleBtn.isVisible = false
            }
        }
    }

    /**
     * Sends the shared click template with the member object type and the given label as element
     * content.
     */
    private fun sendInvibleClikEvent(isSuccess: Boolean, content: String) {
        SensorsTracker.trackEvent("mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_click_is_success(isSuccess)
                .mutual_object_type("member")
                .element_content(content))
    }

    /**
     * Follow tracking carries the target's id, online state and recom id, and the refer page taken
     * at call time.
     */
    internal fun sensorsFollow(targetMember: V2Member?, success: Boolean, content: String = "关注") {
        SensorsTracker.trackEvent("mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_click_refer_page(SensorsTracker.getReferPage())
                .mutual_click_is_success(success)
                .element_content(content)
                .mutual_object_ID(targetMember?.id)
                .mutual_object_status(targetMember?.onlineState)
                .title("个人详情动态")
                .recom_id(targetMember?.recomId)
        )
    }

    /**
     * The event's member id comes from mMember, the member given to the last notifyBaseInfo. The
     * "$" is escaped so the key is the literal "$title".
     */
    internal fun trackClickEvent(elementContent: String) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_CLICK, SensorsModel.build().mutual_object_ID(mMember?.id)
            .mutual_object_type("member").element_content(elementContent), title = "个人详情动态")
    }

    private fun trackExposeEvent(elementContent: String) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_ELEMENT_EXPOSE, SensorsModel.build().element_content(elementContent), title = "个人详情动态")
    }

    /**
     * An empty member id shows a toast and sends nothing. The follow view is made unclickable
     * while the request runs to stop repeated taps.
     */
    fun postFollow(member: V2Member?, followView: TextView?, isFromLive: Boolean) {
        if (StringUtils.isEmpty(member?.id)) {
            ToastUtil.show(R.string.member_id_empty)
            return
        }
        followView?.isClickable = false

        MessageConverter.follow(
            context,
            member?.id,
            "0",
            FollowSource.Page.MEMBER_DETAIL,
            member?.recomId,
            "dt_user",
            "",
            "",
            object : MessageConverter.FollowCallback(context) {
                // Failure makes the follow view clickable again so the user can retry.
                override fun onFailure(call: Call<ConversationId>, t: Throwable) {
                    followView?.isClickable = true
                    sensorsFollow(member, false)
                }

                override fun onResponse(
                    call: Call<ConversationId>,
                    response: Response<ConversationId>?
                ) {
                    // Returns without touching views when the context is no longer valid, and the
                    // view then stays unclickable.
                    if (!ContextUtils.isValid(this@MemberDetailBaseInfoView.context)) {
                        return
                    }
                    followView?.isClickable = true
                    if (response == null) return
                    // Success hides the follow button and its layout and tells RelationSyncManager
                    // about the new follow. A non-successful response is handed to
                    // ApiResultHandler with the same request parameters.
                    if (response.isSuccessful) {
                        // 关注成功提示
                        ToastUtil.show(R.string.follow_success)
                        followView?.visibility = View.GONE
                        binding.followLayout?.visibility = View.GONE
                        RelationSyncManager.refresh(member?.id)
                        sensorsFollow(member, true)
                    } else {
                        // 关注失败提示
                        ApiResultHandler.requestWithoutRoom(
                            this@MemberDetailBaseInfoView.context, response, "/v3/relations/follow",
                            mapOf(
                                "member_id" to member?.id,
                                "send_im" to false,
                                "source" to "0",
                                "recomId" to member?.recomId,
                                "page_title" to SensorsTracker.getCurrentPageTitle()
                            )
                        )
                        sensorsFollow(member, false)
                    }
                }
            })
    }

    /**
     * The dialog is stored in mDisplayingDialog so detaching the view dismisses it. Only the
     * left-button callback asks the listener to cancel the follow, and the right-button callback
     * does nothing.
     */
    internal fun cancelFollow(member: V2Member) {
        mDisplayingDialog =
            CustomTextHintDialog(context).setTitleText("确定取消关注？").setPositiveText("确定")
                .setNegativeText("不了").setOnClickListener(object : CustomTextHintDialog.DialogAction {
                    override fun onClickLeftBtn() {
                        mViewClickLisnter?.postCancelFollow(member)
                    }

                    override fun onClickRightBtn() {}
                })
        mDisplayingDialog?.show()
    }

    /**
     * Fills the label row in order: age, online state, location, VIP, real-name auth, video auth,
     * noble, talent and medal. A null member id falls back to an empty string for the medal
     * lookup.
     */
    fun updateBasicLabelViews(member: V2Member, comeFrom : String?) {
        member.let {
            setAgeView(it)
            setOnlineView(it)
            setLocationLabel(it)
            setVipView(it)
            setRealNameAuth(it)
            setVideoAuth(it)
            setNobleIcon(it, comeFrom)
            setActiveTalentView(it)
            setBigRMedal(it.id ?: "")
        }
    }

    //大R勋章
    private fun setBigRMedal(memberId: String) {
        // Returns when BigRMedalManager has no medal for this id, leaving the view as it was.
        // Otherwise the dynamic art loops forever and a tap opens the medal's schema.
        val bean = BigRMedalManager.getMedal(memberId) ?: return
        binding.svgaBigRMedal?.apply {
            isVisible = true
            setmLoops(-1)
            showEffect(URL(bean.dynamic), null)
            setOnClickListener {
                Router.open(bean.schema)
            }
        }
    }


    /**
     * Returns when ab_position or its shownText is null, so the label keeps its earlier state.
     * Otherwise the label is shown with that text.
     */
    private fun setLocationLabel(member: V2Member) {
        member.ab_position ?: return

        binding.tvLocation?.apply {
            val description = member.ab_position?.shownText
            if (description == null) {
                return
            }
            isVisible = true
            text = description
        }
    }
}
