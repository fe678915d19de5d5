/*
 * Builds the header block of a member's profile page from a V2Member: avatar and nickname, age,
 * online, location, VIP and verification badges, labels, monologue, ID and IP line, gift wall,
 * matchmaker counts and small-team card. init() runs from both constructors and must come first.
 * It inflates the flavor-specific layout into `view`, reads the cached configuration and current
 * member, and binds the activity-scoped MemberInfoViewModel and SyriVelViewModel.
 * notifyBaseInfo() then stores the member, computes the theme colors once, and calls each update
 * method in turn. Tags, compliance info and team info arrive later through the view models' flows
 * and LiveData, so those sections redraw whenever the models emit. Click handling goes to listener
 * classes that receive this view, and the network actions (hide/unhide, avatar check, follow)
 * change widgets from their callbacks.
 */
package com.galtenix.member_detail.view

import analysis.AnalysisService
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.share2.ApiResultCode
import app.api.ApiResultHandler
import authdialog.AuthDialogLauncher
import scene.AuthScene
import medal.BigRMedalManager
import callback.BaseResponseCallback
import uikit.ColorUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.obrovan.core.liveroom.repo.bean.BigRMedalBean
import memberid.BossMemberIdView
import memberid.BossIdConfig
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import live.syrivel.SyriVelViewModel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.me.bean.PrettyNum
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.MemberOnlineStatusTextView
import com.daltavia.ui.member_detail.HideSelfApi
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import util.StringUtils
import conversation.Conversation
import app.relation2.MessageConverter
import common.DensityUtils
import app.ui.adapter.ReceivedGiftAdapter
import webview2.H5Urls
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import image.ImageLoader
import app.visibility.InvisibleHelper
import java.net.URL
import kotlinx.coroutines.launch
import livestatus.LiveStatusCache
import logger.AppLogger
import me.daltavia.R
import app.member.tags.MemberInfoViewModel
import app.mutual.tracking.MutualClickTemplate
import navigation.buildRoute
import app.network3.NetworkManager
import noble.NobleIconUtils
import model.BaseModel
import router.Router
import zj.EventTracker
import service.ServiceLocator
import member.detail.ui.TagsListAdapter
import toast.ToastUtil
import app.route.JumpUtils
import auth.AuthStatus as ZhimaAuth
import zj.SensorsTracker

/**
 * 一个包装完信息处理的基础 View，用于展示昵称，标签，个性签名，相册，礼物墙，小队，PK 等
 */
class VestMemberDetailBaseInfoView : RelativeLayout {

    /**
     * Set to the return value of View.inflate with `this` as the root, so it is this view itself
     * and every extension lookup below searches this view's inflated children.
     */
    var view: View? = null
    /**
     * Read once in init; compared with the shown member's id to decide the self-only badges and
     * isMe.
     */
    var currentMember: CurrentMember? = null
    /**
     * Last non-null member passed to notifyBaseInfo; stays null until then, so trackClickEvent
     * sends a null id if it runs first.
     */
    private var mMember: V2Member? = null
    private var comeFrom: String? = null

    /**
     * Recomputed on every notifyBaseInfo by comparing the shown member's id with the current
     * member's id; it drives the self-only branches for VIP, album, team label and the invisible
     * button.
     */
    var isMe = false
    /**
     * Loaded once in init and never refreshed; police marks, the luck-star switch, pretty-number
     * config, IP display and the noble web URL all read from it null-safely.
     */
    internal var v3Configuration: V3Configuration? = null

    var mViewClickLisnter: MemberDetailClickListener? = null
    /**
     * Read at update time by showBossId, showUserId, updateInfoInApp and updateGiftList, so
     * showAiDetailTag must run before notifyBaseInfo for those sections to respect it.
     */
    var isAiDetail = false

    /**
     * Both view models stay null when the context cannot be resolved to a FragmentActivity; tags,
     * compliance info and team info are then never requested or shown.
     */
    private var mMemberInfoViewModel: MemberInfoViewModel? = null
    private var mSyriVelViewModel: SyriVelViewModel? = null

    /**
     * Button labels swapped by setInvisibleBtn and by the success callbacks of addInvisibleUser
     * and deleteInvisibleUser, so the label always reflects the last confirmed server state.
     */
    internal val INVISIBLE_TEXT = "对他隐身"
    internal val NOT_INVISIBLE_TEXT = "取消隐身"

    /**
     * Only the most recent cancel-follow dialog is kept; onDetachedFromWindow dismisses it if it
     * is still showing.
     */
    internal var mDisplayingDialog: Dialog? = null

    /**
     * Default text and tag-background colors; notifyBaseInfo overwrites both from ThemeControlData
     * before any section is drawn.
     */
    var infoTextColor = Color.parseColor("#303030")
    var infoBackgroundColor = Color.parseColor("#F5F5F5")

    /**
     * Every one of these extension properties calls findViewById on each access, with no caching;
     * each returns null when the current flavor's layout lacks that id, which is why every use is
     * null-safe.
     */
    private val View.arrow_right: ImageView?
        get() = findViewById(R.id.sbb)

    private val View.big_r: CustomSVGAImageView?
        get() = findViewById(R.id.sen)

    private val View.fl_ai_detail_tag: View?
        get() = findViewById(R.id.p)

    private val View.gv_album: RecyclerView?
        get() = findViewById(R.id.n3)

    private val View.image_avatar: ImageView?
        get() = findViewById(R.id.K4)

    private val View.info_online: MemberOnlineStatusTextView?
        get() = findViewById(R.id.M7)

    private val View.ivActiveTalent: ImageView?
        get() = findViewById(R.id.L9)

    private val View.ivVip: ImageView?
        get() = findViewById(R.id.qa)

    private val View.iv_info_noble_icon: ImageView?
        get() = findViewById(R.id.Cd)

    private val View.iv_luck_star: ImageView?
        get() = findViewById(R.id.pe)

    private val View.iv_real_name_authentication: ImageView?
        get() = findViewById(R.id.Sf)

    private val View.iv_team_avatar: ImageView?
        get() = findViewById(R.id.fh)

    private val View.iv_video_authentication: ImageView?
        get() = findViewById(R.id.Jh)

    private val View.llAuthentication: View?
        get() = findViewById(R.id.tr)

    private val View.ll_cupid_honor: View?
        get() = findViewById(R.id.Ur)

    private val View.ll_info_gifts: InterceptTouchLinearLayout?
        get() = findViewById(R.id.Ss)

    private val View.nickname: TextView?
        get() = findViewById(R.id.Uz)

    private val View.noble_rl: RelativeLayout?
        get() = findViewById(R.id.lA)

    private val View.noble_svga: CustomSVGAImageView?
        get() = findViewById(R.id.mA)

    private val View.rl_manage_team_info: StateRelativeLayout?
        get() = findViewById(R.id.zG)

    private val View.rl_match_up: com.daltavia.view.stateview.StateRelativeLayout?
        get() = findViewById(R.id.AG)

    private val View.rl_single_team: com.daltavia.view.stateview.StateRelativeLayout?
        get() = findViewById(R.id.tH)

    private val View.rv_group_tags: RecyclerView?
        get() = findViewById(R.id.SI)

    private val View.rv_info_gifts: RecyclerView?
        get() = findViewById(R.id.TI)

    /**
     * Internal rather than private so the add/delete-invisible callbacks and the listener classes
     * can reach the button.
     */
    internal val View.textInvisible: TextView?
        get() = findViewById(R.id.uO)

    private val View.tv_cert_desc: TextView?
        get() = findViewById(R.id.nW)

    private val View.tv_compliance_info: StateTextView?
        get() = findViewById(R.id.IW)

    private val View.tv_gift_title: TextView?
        get() = findViewById(R.id.OY)

    private val View.tv_info_labels_ablocation: StateTextView?
        get() = findViewById(R.id.RZ)

    private val View.tv_info_labels_age: StateTextView?
        get() = findViewById(R.id.SZ)

    private val View.tv_ip_address: TextView?
        get() = findViewById(R.id.m00)

    private val View.tv_labels: TextView?
        get() = findViewById(R.id.D00)

    private val View.tv_match_up: TextView?
        get() = findViewById(R.id.v10)

    private val View.tv_match_up_count: TextView?
        get() = findViewById(R.id.w10)

    private val View.tv_monologue: TextView?
        get() = findViewById(R.id.O10)

    private val View.tv_my_team: TextView?
        get() = findViewById(R.id.m20)

    private val View.tv_ranking: TextView?
        get() = findViewById(R.id.c40)

    private val View.tv_single: TextView?
        get() = findViewById(R.id.B50)

    private val View.tv_single_team_count: TextView?
        get() = findViewById(R.id.J50)

    private val View.tv_small_team_title: TextView?
        get() = findViewById(R.id.U50)

    private val View.tv_team_content: TextView?
        get() = findViewById(R.id.B60)

    private val View.tv_team_name: TextView?
        get() = findViewById(R.id.F60)

    private val View.tv_userId: TextView?
        get() = findViewById(R.id.a80)

    private val View.viewBossMemberId: BossMemberIdView?
        get() = findViewById(R.id.xb0)

    private val View.view_info_divider: View?
        get() = findViewById(R.id.lc0)

    private fun onInflateDefault(buttonText: String?) {}
    private fun onInflateRelationViews(event: EventGetRelation?) {}

    /**
     * Both constructors call init, so the layout, configuration and view models exist before any
     * public update method can be called.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * 动态加载基础信息布局，根据主题返回对应的布局资源ID
     *
     * @return 返回对应主题的布局资源ID
     */
    private fun resolveBaseInfoLayoutId(): Int {
        // The flavor checks run in order and the first match wins; any flavor not listed gets the
        // default layout.
        return when {
            VestAppUtils.isXianbanApp() -> R.layout.t3

            VestAppUtils.isSihuaApp() -> {
                R.layout.r3
            }

            VestAppUtils.isShujianApp() -> {
                R.layout.p3
            }

            VestAppUtils.isShunbanApp() -> {
                R.layout.q3
            }

            VestAppUtils.isYuanhuaApp() -> {
                R.layout.w3
            }

            VestAppUtils.isYouxianApp() -> {
                R.layout.u3
            }

            VestAppUtils.isYouyuApp() -> {
                R.layout.v3
            }

            VestAppUtils.isOrangeMeetApp() -> {
                R.layout.n3
            }

            VestAppUtils.isSmoApp() -> {
                R.layout.m3
            }

            VestAppUtils.isCloseFriendsApp() -> {
                R.layout.l3
            }

            VestAppUtils.isGuyouApp() -> {
                R.layout.k3
            }

            else -> {
                R.layout.s3
            }
        }
    }

    fun init() {
        // Inflating with this view as the parent attaches the layout's children directly under
        // this RelativeLayout.
        view = View.inflate(context, resolveBaseInfoLayoutId(), this)
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        currentMember = ExtCurrentMember.mine(context)

        //初始化viewModel
        var activity: FragmentActivity? = null
        // Resolves the host activity either directly or through one wrapper layer via baseContext;
        // deeper wrapping is not unwrapped.
        if (context is FragmentActivity) {
            activity = context as FragmentActivity
        } else if (context is ContextWrapper) {
            activity = (context as ContextWrapper).baseContext as? FragmentActivity
        }
        if (activity != null) {
            // Scoping to the activity means every view in the same activity shares these
            // instances, so data loaded by one is seen by all.
            val memberInfoViewModel = ViewModelProvider(activity).get(MemberInfoViewModel::class.java)
            val syriVelViewModel = ViewModelProvider(activity).get(SyriVelViewModel::class.java)
            // 监听 viewModel 的数据变化并刷新视图
            activity.lifecycleScope.launchWhenStarted {
                // Each flow gets its own launched coroutine because collect suspends for as long
                // as the flow lives; a second collect in the same coroutine would never be
                // reached.
                launch {
                    memberInfoViewModel.summaryLinesView.collect { tags ->
                        internalNotifyTagsChanged(tags)
                    }
                }
                launch {
                    memberInfoViewModel.complianceInfoView.collect { complianceInfo ->
                        setComplianceInfo(complianceInfo)
                    }
                }
                // Observed with the activity as lifecycle owner; LiveData delivers its current
                // value when the owner becomes active and after each later change.
                launch {
                    syriVelViewModel.getSyriVelInfo().collect { syriVelInfo -> internalUpdateSyriVelInfo(syriVelInfo) }
                }
            }
            mMemberInfoViewModel = memberInfoViewModel
            mSyriVelViewModel = syriVelViewModel
        }
    }

    /**
     * A null member is ignored and the previous content stays on screen; otherwise colors are
     * computed first because every section below reads infoTextColor and infoBackgroundColor.
     */
    fun notifyBaseInfo(member: V2Member?, comeFrom: String?) {
        member ?: return
        this.mMember = member
        this.comeFrom = comeFrom
        this.isMe = this.mMember?.id == currentMember?.id
        // Falls back to the given default when the theme's text color is missing or cannot be
        // parsed.
        infoTextColor = ColorUtils.parseColorOrDefault(ThemeControlData.textColor, -13619152)
        // With an active theme (theme_id > 0) the tag background is normalized, parsed and ANDed
        // with the mask, which clears the alpha bits the mask lacks, so an opaque parsed color
        // becomes partly translucent; without a theme the raw value is parsed as is.
        infoBackgroundColor = if (ThemeControlData.theme_id > 0) {
            ColorUtils.parseColorOrDefault(
                ColorUtils.normalizeColor(
                    ThemeControlData.home_tag_back_color
                ), 0xFFF5F5F5.toInt()
            ) and 0xb2ffffff.toInt()
        } else {
            ColorUtils.parseColorOrDefault(ThemeControlData.home_tag_back_color, 0xFFF5F5F5.toInt())
        }
        // The !! cannot fail because mMember was assigned from a non-null member above. These
        // calls are independent, except that updateMemberInfoTags and updateSyriVelInfo only
        // start loads whose results arrive later through the view-model collectors.
        updateNickNameViews(mMember!!)//适配昵称和头像view
        updateBasicLabelViews(mMember!!, comeFrom)//适配标签的view
        updateDescriptionViews(mMember!!)//适配描述的view
        updateMonologueViews(mMember!!)//适配个人的view
        updateMemberInfoTags(mMember!!)//适配用户的tag
        updateMemberAlbum(mMember!!)
        updateInfoInApp(mMember!!)
        updateGiftList(mMember!!)
        updateCupidInfoView(mMember!!)
        updateSyriVelInfo(mMember!!)
        updateBottomDivideView()
    }

    private fun updateNickNameViews(member: V2Member) {
        // Smo 包不加载头像
        if (!VestAppUtils.isSmoApp()) {
            val avatarImg = view?.image_avatar
            if (avatarImg != null) {
                ImageLoader.loadImage(avatarImg, member.avatar_url, 25)
            }
        }
        val nicknameTx = view?.nickname
        if (nicknameTx != null) {
            // Null or empty nicknames become an empty string, so a previous member's name does not
            // linger.
            nicknameTx.text = if (StringUtils.isNullOrEmpty(member.nickname)) "" else member.nickname
            nicknameTx.setTextColor(infoTextColor)
        }
        //幸运星奖章
        val view = view
        val starImg = view?.iv_luck_star
        val extendBrand = member.extend_brand
        // The luck-star medal shows only when the member has a medal URL and the configuration's
        // new_year_challenge medal switch is true; otherwise the image is hidden.
        if (!StringUtils.isNullOrEmpty(extendBrand?.medal) && v3Configuration != null && v3Configuration?.new_year_challenge != null && v3Configuration?.new_year_challenge?.medal!!
        ) {
            starImg?.visibility = View.VISIBLE
            ImageLoader.load(starImg, extendBrand?.medal)
        } else {
            starImg?.visibility = View.GONE
        }
    }

    /**
     * 更新视图展示的基础标签栏的内容
     */
    fun updateBasicLabelViews(member: V2Member, comeFrom: String?) {
        //set 年龄
        setAgeView(member)
        //set 在线状态
        setOnlineView(member)
        //set ablocation
        setLocationLabel(member)
        // set vip 标签
        setVipView(member)
        //set 实名认证情况
        setRealNameAuth(member)
        // set 视频认证状态
        setVideoAuth(member)
        //老铁标签icon
        setNobleIcon(member, comeFrom)
        //活跃达人
        setActiveTalentView(member)
        //大R勋章
        setBigRMedal(member.id ?: "")
    }

    private fun setActiveTalentView(member: V2Member) {
        // The listener is attached only when the computed visibility differs from the current one,
        // so repeated calls with the same state do no work.
        val imageViewH = view?.ivActiveTalent ?: return
        // Only an explicit true shows the badge; a null talent_show hides it.
        val visibility = if (true == member.talent_show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (visibility == imageViewH.visibility) {
            return
        }
        imageViewH.setOnClickListener(VestActiveTalentClickListener(this))
        imageViewH.visibility = visibility
    }

    private fun setBigRMedal(memberId: String) {
        // Nothing changes when the repo has no medal for this id; the view then keeps whatever
        // visibility it already had.
        val bean: BigRMedalBean = BigRMedalManager.getMedal(memberId) ?: return
        val bigRImg = view?.big_r ?: return
        bigRImg.visibility = View.VISIBLE
        bigRImg.setmLoops(-1)
        // java.net.URL throws MalformedURLException when the stored dynamic string is not a
        // well-formed URL.
        bigRImg.showEffect(URL(bean.dynamic), null)
        // Opens the medal's schema through the router, then reports the click to the auto-track
        // helper, the same pattern every click handler here follows.
        bigRImg.setOnClickListener { it ->
            Router.open(bean.schema)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun setAgeView(member: V2Member) {
        val ageTxt = view?.tv_info_labels_age ?: return
        // The age badge is always made visible; an age of 0 or less shows empty text, while sex 0
        // picks the blue color and one icon and any other value the pink color and the other icon.
        ageTxt.visibility = View.VISIBLE
        val age = member.age
        ageTxt.text = if (age > 0) age.toString() else ""
        if (member.sex == 0) {
            ageTxt.setNormalBackgroundColor(Color.parseColor("#59ACFF"))
            ageTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.O9, 0, 0, 0)
        } else {
            ageTxt.setNormalBackgroundColor(Color.parseColor("#FF72D0"))
            ageTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.M9, 0, 0, 0)
        }
    }

    /**
     * set online view
     */
    private fun setOnlineView(member: V2Member) {
        var online = member.online
        //use liveCache
        val status: LiveStatus? = LiveStatusCache.getLiveStatus(member.id)
        if (status != null && status.member != null) {
            online = status.member!!.online
        }
        view?.info_online?.updateMemberStatus(online)
    }

    private fun setLocationLabel(member: V2Member) {
        // The label is only ever made visible here; when the position, the view or its shownText
        // is missing, the view keeps its current state.
        val ablocation: V2Member.Position = member.ab_position ?: return
        val locationTxt = view?.tv_info_labels_ablocation ?: return
        val text: String = ablocation.shownText ?: return
        locationTxt.visibility = View.VISIBLE
        locationTxt.text = text
    }

    /**
     * isVip
     */
    private fun setVipView(member: V2Member) {
        val vipImg = view?.ivVip ?: return
        // Shown for VIP members and always on the viewer's own profile; the icon choice depends
        // only on is_vip, so a non-VIP owner sees the alternate icon.
        val visibility = if (member.is_vip || isMe) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val vipIcon = if (member.is_vip) R.drawable.syn else R.drawable.syo
        vipImg.visibility = visibility
        vipImg.setImageResource(vipIcon)
        vipImg.setOnClickListener(VestVipClickListener(this))
    }

    /**
     * 获取是否实名
     */
    private fun setRealNameAuth(member: V2Member) {
        val authImg = view?.iv_real_name_authentication ?: return
        // Visible when the member has passed real-name auth or is the viewer; the click opens the
        // bio-only real-name auth dialog only while auth has not passed.
        val visibility = if (member.zhima_auth === ZhimaAuth.PASS || member.id == currentMember?.id) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val authIcon = if (member.zhima_auth === ZhimaAuth.PASS) {
            R.drawable.skl
        } else {
            R.drawable.skm
        }
        authImg.visibility = visibility
        authImg.setImageResource(authIcon)
        authImg.setOnClickListener {
            if (member.zhima_auth !== ZhimaAuth.PASS) {
                AuthDialogLauncher.launch(context, AuthScene.RP_BIO_ONLY, false, 1)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 设置视频认证
     */
    private fun setVideoAuth(member: V2Member) {
        val view = view
        val videoAuthImg = view?.iv_video_authentication ?: return
        val videoAuth: V2Member.VideoAuth? = member.video_auth
        val videoAuthStatus = videoAuth?.status
        // Another member without the "avaliable" status gets no icon; the viewer always sees one,
        // with the second icon when not yet verified, and the click listener receives the raw
        // status.
        if (videoAuthStatus != "avaliable" && member.id != currentMember?.id) {
            videoAuthImg.visibility = View.GONE
            return
        }
        val videoAuthIcon = if (videoAuthStatus == "avaliable") {
            R.drawable.shg
        } else {
            R.drawable.shh
        }
        videoAuthImg.setImageResource(videoAuthIcon)
        videoAuthImg.setOnClickListener(VestVideoAuthClickListener(videoAuthStatus ?: "", this))
        videoAuthImg.visibility = View.VISIBLE
    }

    /**
     * 老铁标签
     */
    private fun setNobleIcon(member: V2Member, comeFrom: String?) {
        val nobleImg = view?.iv_info_noble_icon ?: return
        val nobleSvgaImg = view?.noble_svga
        val nobleRL = view?.noble_rl
        // The privilege name wins over noble_name; both missing gives an empty name, for which the
        // helpers decide the icon and bean.
        val nobleName = member.member_privilege?.name ?: member.noble_name ?: ""
        val iconID = NobleIconUtils.getNobleIcon(nobleName)
        val bean: NobleVipClientBean.NobleVipBean? = NobleVipClientBean.obtainNobleVipIcon(nobleName, context)
        // With an animation name, the static icon is set up first and the animation then plays;
        // NobleImageCallback receives the views, icon id and member for whatever follows playback.
        if (!StringUtils.isNullOrEmpty(bean?.svga_name)) {

            setNobleImage(iconID, nobleImg, nobleRL, nobleName, member)

            nobleSvgaImg?.setmLoops(-1)
            nobleSvgaImg?.showEffect(
                URL(bean!!.svga_name),
                NobleImageCallback(
                    nobleImg, nobleSvgaImg, this, iconID, nobleRL, member
                )
            )
        } else {
            // Without an animation, an icon id of 0 means no noble level, so the badge is hidden.
            if (iconID != 0) {
                setNobleImage(iconID, nobleImg, nobleRL, nobleName, member)
            } else {
                nobleImg.visibility = View.GONE
            }
        }
    }

    internal fun setNobleImage(nobleIcon: Int, nobleImg: ImageView, nobleRL: RelativeLayout?, noble_name: String?, member: V2Member) {
        // A zero icon leaves every view untouched, so callers must hide the badge themselves as
        // setNobleIcon does.
        if (nobleIcon != 0) {
            if (nobleRL != null) {
                nobleRL.visibility = View.VISIBLE
            }
            nobleImg.visibility = View.VISIBLE
            nobleImg.setImageResource(nobleIcon)
            nobleRL?.setOnClickListener { view: View? ->
                val webUrl =
                    v3Configuration?.noble_vip_client_new?.noble_url
                // Builds the noble page URL by appending noble and member_id query parameters to
                // the configured base URL, with empty strings replacing nulls, then opens it in
                // the translucent /webview route.
                var realWebUrl = JumpUtils.appendQueryParam(
                    webUrl, "noble",
                    if (noble_name == null) "" else noble_name
                )
                realWebUrl = JumpUtils.appendQueryParam(
                    realWebUrl,
                    "member_id",
                    if (member.id == null) "" else member.id
                )
                buildRoute("/webview")
                    .withParam("page_url", realWebUrl)
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()
                AppLogger.track(
                    MutualClickTemplate(elementContent = "老铁标签")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * 设置标签
     */
    fun updateDescriptionViews(member: V2Member) {
        val policeMark = v3Configuration?.police_mark
        // police_mark is looked up by member_id, not by id; a hit shows the official description
        // and skips the labels block entirely.
        val officialUser: V3Configuration.PoliceMark? = policeMark?.get(member.member_id)
        if (officialUser != null) {
            val certDescTxt = view?.tv_cert_desc
            if (certDescTxt != null) {
                certDescTxt.visibility = View.VISIBLE
                certDescTxt.text = officialUser.desc
            }
        } else {
            val labelsTxt = view?.tv_labels ?: return
            val labelList = member.labels
            var textLabels = ""
            if (labelList != null) {
                // Only the first two labels with a non-null value count, and each loses its first
                // character; values "Xa", "Yb", "Zc" give "a · b".
                for ((index, label) in labelList.withIndex()) {
                    val value = label.value
                    if (value != null && index <= 1) {
                        var value2 = value.substring(1)
                        if (index > 0) {
                            value2 = " · $value2"
                        }
                        textLabels += value2
                    }
                }
            }
            // Empty text hides the labels line; its color follows the theme when one is active,
            // otherwise a fixed gray.
            if (!StringUtils.isNullOrEmpty(textLabels)) {
                labelsTxt.text = textLabels
                labelsTxt.visibility = View.VISIBLE
            } else {
                labelsTxt.visibility = View.GONE
            }
            if (ThemeControlData.theme_id > 0) {
                labelsTxt.setTextColor(infoTextColor)
            } else {
                labelsTxt.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * 设置个人独白
     */
    fun updateMonologueViews(member: V2Member) {
        val monologueTxt = view?.tv_monologue ?: return
        // An empty monologue falls back to the first configured monologue text; with no configured
        // texts the view is hidden and the color step is skipped.
        if (StringUtils.isNullOrEmpty(member.monologue)) {
            val moduleConfig = PreferenceUtils.getModuleConfiguration(context)
            if (moduleConfig?.me?.monologue_texts.isNullOrEmpty()) {
                monologueTxt.visibility = View.GONE
                return
            }
            monologueTxt.text =
                moduleConfig?.me?.monologue_texts?.get(0)?.content
        } else {
            monologueTxt.visibility = View.VISIBLE
            monologueTxt.text = member.monologue
        }
        monologueTxt.setTextColor(infoTextColor)
    }

    fun refreshFollowButton(
        currentMember: CurrentMember?,
        targetMember: V2Member?,
        event: EventGetRelation?
    ) {
    }

    /**
     * Sends a like-type mutual click event for the target member with its id, online state and
     * recommendation id; content defaults to the follow label.
     */
    internal fun sensorsFollow(targetMember: V2Member?, success: Boolean, content: String? = "关注") {
        EventTracker.trackEvent(
            "mutual_click_template", SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_click_refer_page(EventTracker.getReferPage())
                .mutual_click_is_success(success)
                .element_content(content)
                .mutual_object_ID(targetMember?.id)
                .mutual_object_status(targetMember?.onlineState)
                .title("个人详情动态")
                .recom_id(targetMember?.recomId)
        )
    }

    /**
     * Sends a plain click event carrying only the success flag and element content, used around
     * the invisible toggle.
     */
    internal fun sendInvibleClikEvent(isSuccess: Boolean, content: String?) {
        EventTracker.trackEvent(
            "mutual_click_template", SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_click_is_success(isSuccess)
                .mutual_object_type("member")
                .element_content(content)
        )
    }

    /**
     * 可以显示相册信息
     */
    private fun updateMemberAlbum(member: V2Member) {
        val photosRv = view?.gv_album
        if (photosRv != null) {
            val photos = member.photos
            // An empty or null album is still shown on the viewer's own profile so the owner sees
            // the album area; other members' empty albums are hidden. Only visibility is set here.
            photosRv.visibility =
                if (photos == null || photos.isEmpty()) {
                    if (isMe) View.VISIBLE else View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * 补充个人标签
     */
    private fun updateMemberInfoTags(member: V2Member) {
        // Both calls only ask the view model to load; results come back through tagsFlow to
        // internalNotifyTagsChanged and complianceInfoFlow to setComplianceInfo.
        mMemberInfoViewModel?.fakeFlowUpdateMemberInfo(
            member, currentMember
        )
        mMemberInfoViewModel?.getComplianceInfo(member.id)
    }

    /**
     * 显示用户 ID 及 IP 属地
     */
    private fun updateInfoInApp(member: V2Member) {
        val textColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#A7A7A7")
        // 用户 ID
        val active_pretty_number = member.pretty_num
        // A pretty number takes the boss-ID view; otherwise the plain member_id is shown.
        if (active_pretty_number != null) {
            showBossId(active_pretty_number)
        } else {
            showUserId(member.member_id, textColor)
        }

        // 用户 IP 属地
        view?.let { view ->
            val ipAddressTx = view.tv_ip_address
            if (ipAddressTx == null) return@let
            ipAddressTx.setTextColor(textColor)
            // The IP line shows only when the configuration allows it and this is not an AI
            // detail; an empty province is shown as "未知".
            if (v3Configuration?.showIP() == true && !isAiDetail) {
                ipAddressTx.visibility = View.VISIBLE
                val province =
                    if (StringUtils.isNullOrEmpty(member.ip_province)) "未知" else member.ip_province
                ipAddressTx.text = "IP属地：$province"
            } else {
                ipAddressTx.visibility = View.GONE
            }
        }
    }


    /**
     * 获取礼物列表
     */
    private fun updateGiftList(member: V2Member) {
        // With no gift list, the method returns before touching the title colors, the wall or the
        // list, so they keep their previous state.
        val giftList = member.gifts ?: return
        view?.tv_gift_title?.setTextColor(infoTextColor)

        view?.tv_ranking?.setTextColor(infoTextColor)

        view?.arrow_right?.setColorFilter(infoTextColor)
        // 礼物墙
        val ll_info_gifts = view?.ll_info_gifts
        ll_info_gifts?.run {
            visibility = if (isAiDetail) View.GONE else View.VISIBLE
            // The container intercepts touches so a tap anywhere on the strip, including over the
            // horizontal list, reaches the container's click listener; the list itself is
            // disabled.
            setOnInterceptTouchEvent(true)
            setOnClickListener(VestGuardRankClickListener(this@VestMemberDetailBaseInfoView, member, this))
        }
        view?.rv_info_gifts?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = ReceivedGiftAdapter(giftList)
            list.isEnabled = false
        }
    }

    /**
     * 展示靓号 ID
     */
    private fun showBossId(pretty_number: PrettyNum?) {
        view?.viewBossMemberId?.let {
            // Shown only for a non-null pretty number outside AI detail; the plain ID text becomes
            // a bare "ID: " prefix, and the pretty-number fields plus the configured host and H5
            // URL are packed into the generic DetailModel fields for BossMemberIdView.
            if (pretty_number != null && !isAiDetail) {
                it.visibility = View.VISIBLE
                view?.tv_userId?.text = "ID: "
                val data = BossIdConfig.DetailModel()
                data.count = pretty_number.pretty_number_type_id
                data.labels = pretty_number.pretty_nums
                data.name = v3Configuration?.pretty_number_config?.num_host
                data.description = pretty_number.pretty_number_background
                data.text = pretty_number.pretty_number_icon
                data.iconUrl = v3Configuration?.pretty_number_config?.h5_url
                it.show(data)
            }
        }
    }

    private fun showUserId(displayUserId: String?, textColor: Int) {
        val userId = view?.tv_userId ?: return
        userId.setTextColor(textColor)
        // An empty ID or AI detail hides the text; otherwise the boss-ID view is hidden so only
        // one form of ID appears.
        if (StringUtils.isNullOrEmpty(displayUserId) || isAiDetail) {
            userId.visibility = View.GONE
        } else {
            view?.viewBossMemberId?.visibility = View.GONE
            userId.visibility = View.VISIBLE
            userId.text = "ID: $displayUserId"
        }
    }

    private fun updateBottomDivideView() {
        // Only one flavor recolors the divider: a fixed gray without a theme, or the theme text
        // color passed through the same alpha mask as the tag background.
        if (VestAppUtils.isOrangeMeetApp()) {
            if (ThemeControlData.theme_id <= 0) {
                view?.view_info_divider?.setBackgroundColor(Color.parseColor("#E5E5E5"))
            } else {
                view?.view_info_divider?.setBackgroundColor(infoTextColor and 0xb2ffffff.toInt())
            }
        }
    }

    /**
     * cupid info
     */
    private fun updateCupidInfoView(member: V2Member) {
        // 是否在自己的 PK 房
        val PK_ROOM =
            member.live_status?.scene_id == member.member_id && member.live_status?.scene_type == LiveStatus.SceneType.PK_ROOM
        val showPart = member.is_matchmaker || PK_ROOM
        val textColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#666666")
        var showCupidInfoView = false

        // The singles count shows for matchmakers or members in their own PK room, when the count
        // is positive; single_count 3 shows "3人".
        if (showPart && member.single_count > 0) {
            showCupidInfoView = true
            view?.rl_single_team?.setNormalBackgroundColor(infoBackgroundColor)
            view?.tv_single?.setTextColor(infoTextColor)
            view?.tv_single_team_count?.setTextColor(textColor)
            view?.rl_single_team?.visibility = View.VISIBLE
            view?.rl_single_team?.setOnClickListener(VestCupidInfoClickListener(this))
            view?.tv_single_team_count?.text = "${member.single_count}人"
        }

        // The pairing count shows only for matchmakers with a positive count; partnership_count 2
        // shows "2对".
        if (member.is_matchmaker && member.partnership_count > 0) {
            showCupidInfoView = true
            view?.rl_match_up?.visibility = View.VISIBLE
            view?.rl_match_up?.setNormalBackgroundColor(infoBackgroundColor)
            view?.tv_match_up_count?.setTextColor(textColor)
            view?.tv_match_up?.setTextColor(infoTextColor)
            view?.tv_match_up_count?.text = "${member.partnership_count}对"
            view?.ll_cupid_honor?.visibility = View.VISIBLE
        }
        // The honor container ends up visible only when at least one of the two rows was shown, so
        // it never appears empty.
        if (showCupidInfoView) {
            view?.ll_cupid_honor?.visibility = View.VISIBLE
        } else {
            view?.ll_cupid_honor?.visibility = View.GONE
        }
    }

    /**
     * 添加隐身
     */
    internal fun addInvisibleUser(memberId: String?) {
        val apiService: HideSelfApi =
            NetworkManager.createService(HideSelfApi::class.java)
        // On a success code the button switches to the cancel label and a toast confirms; other
        // codes leave the label unchanged.
        val call: Call<ApiResult> = apiService.hideSelfAdd(memberId ?: return)
        call.enqueue(object : BaseResponseCallback<ApiResult?, Any?>(context) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    view?.textInvisible?.text = NOT_INVISIBLE_TEXT
                    ToastUtil.show("对他隐身成功")
                }
                return true
            }
        })
    }

    /**
     * 检查头像审核状态，未审核时拉起认证
     */
    internal fun checkAvatarStatus() {
        NetworkManager.createService(HideSelfApi::class.java).checkMeStatus()
            .enqueue(object : Callback<CheckMeStatus> {
                override fun onFailure(call: Call<CheckMeStatus>, t: Throwable) {
                    // Skips error handling when the context is no longer valid, such as a finished
                    // activity.
                    if (!ContextUtils.isValid(this@VestMemberDetailBaseInfoView.context)) {
                        return
                    }
                    ApiResultHandler.handleFailure(this@VestMemberDetailBaseInfoView.context, "请求失败", t)
                }

                override fun onResponse(call: Call<CheckMeStatus>, response: Response<CheckMeStatus>) {
                    // avatar == 0 opens the bio-only face auth dialog, while any other status
                    // shows the in-review toast; unsuccessful responses do nothing.
                    if (response.isSuccessful) {
                        val status = response.body()
                        if (status != null && status.avatar == 0) {
                            AuthDialogLauncher.launch(
                                this@VestMemberDetailBaseInfoView.context,
                                AuthScene.FV_BIO_ONLY,
                                false,
                                1
                            )
                        } else {
                            ToastUtil.show("头像审核中")
                        }
                    }
                }
            })
    }

    /**
     * 删除隐身
     */
    internal fun deleteInvisibleUser(memberId: String?) {
        val apiService: HideSelfApi =
            NetworkManager.createService(HideSelfApi::class.java)
        val call: Call<ApiResult> = apiService.hideSelfDel(memberId ?: return)
        call.enqueue(object : BaseResponseCallback<ApiResult?, Any?>(context) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                // Mirror of addInvisibleUser: a success code restores the hide label and shows a
                // toast.
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    view?.textInvisible?.text = INVISIBLE_TEXT
                    ToastUtil.show("取消隐身成功")
                }
                return true
            }
        })
    }

    /**
     * 更新标签列表
     */
    internal fun internalNotifyTagsChanged(tags: List<String>) {
        // An empty list is ignored, so previously shown tags stay on screen.
        if (tags.isEmpty()) {
            return
        }
        // Tags are not shown at all while the app is in review mode.
        if (!VestAppUtils.isInReview()) {
            view?.rv_group_tags?.let { tagView ->
                if (tagView.adapter == null) {
                    tagView.visibility = View.VISIBLE
                    val itemAnimator = tagView.itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        itemAnimator.supportsChangeAnimations = false
                    }
                    tagView.layoutManager = FlexboxLayoutManager(context)
                    val adapter = TagsListAdapter()
                    if (VestAppUtils.isXianbanApp()) {
                        adapter.textColor = Color.parseColor("#FF441E")
                        adapter.backgroundColor = Color.parseColor("#FFF1F0")
                        adapter.strokeColor = 0
                    } else if (VestAppUtils.isGuyouApp()) {
                        adapter.textColor = Color.parseColor("#5708A5")
                        adapter.backgroundColor = Color.parseColor("#ffffff")
                        adapter.strokeColor = Color.parseColor("#735708A5")
                    } else if (VestAppUtils.isSihuaApp() || VestAppUtils.isOrangeMeetApp()) {
                        adapter.textColor = Color.parseColor("#303030")
                        adapter.backgroundColor = Color.TRANSPARENT
                        adapter.strokeColor = Color.TRANSPARENT
                    } else if (VestAppUtils.isShujianApp()) {
                        adapter.textColor = Color.parseColor("#9A45C7")
                        adapter.backgroundColor = Color.parseColor("#17E18EF0")
                        adapter.strokeColor = Color.TRANSPARENT
                    } else if (!VestAppUtils.isSmoApp()) {
                        adapter.textColor = Color.parseColor("#333333")
                        adapter.backgroundColor = Color.parseColor("#ffffff")
                        adapter.strokeColor = Color.parseColor("#8267F6")
                    }
                    adapter.bold = true
                    adapter.textSize = 12f
                    tagView.adapter = adapter
                } else {
                    val layoutManager = tagView.layoutManager
                    if (layoutManager is FlexboxLayoutManager) {
                        layoutManager.removeAllViews()
                    }
                }
                // Runs on both first and later calls, so every non-empty emission replaces the
                // whole tag list.
                val adapter = tagView.adapter
                if (adapter is TagsListAdapter) {
                    adapter.setTags(tags)
                }
            }
        }
    }

    private fun updateSyriVelInfo(member: V2Member?) {
        // Skipped in review mode; a cached team value is drawn right away, otherwise a load starts
        // and its result arrives through the LiveData observer set in init.
        if (VestAppUtils.isInReview()) return
        mSyriVelViewModel?.let { viewModel ->
            viewModel.getSyriVelInfo().value?.let { syriVelInfo ->
                internalUpdateSyriVelInfo(syriVelInfo)
            } ?: run {
                viewModel.loadSyriVelInfo(member?.id)
            }
        }
    }

    internal fun internalUpdateSyriVelInfo(syriVelInfo: SyriVelInfo?) {
        // A null team leaves the whole team section untouched.
        syriVelInfo ?: return
        val textColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#A7A7A7")
        view?.tv_small_team_title?.let {
            it.visibility = View.VISIBLE
            it.setTextColor(infoTextColor)
        }

        var normalBg = view?.rl_manage_team_info

        normalBg?.let {
            it.visibility = View.VISIBLE
            it.setNormalBackgroundColor(infoBackgroundColor)
            // The manage listener receives this team's data and the container view.
            it.setOnClickListener(
                SyriVelInfoClickListener(syriVelInfo, it)
            )
        }
        view?.iv_team_avatar?.let { teamCover ->
            ImageLoader.loadImage(teamCover, syriVelInfo.team_cover, 25)
        }

        view?.tv_team_name?.let {
            it.text =
                syriVelInfo.team_name?.replace("\n", "") ?: ""
            it.setTextColor(infoTextColor)
        }

        view?.tv_team_content?.let {
            // Null or zero total_count shows 0, and roles are appended only when non-empty; total
            // 12, team_role "队长" and an empty family_role give "12人 | 队长".
            it.text = ((if ((syriVelInfo.total_count.isNullOrEmpty() || syriVelInfo.total_count == "0")) {
                0
            } else {
                syriVelInfo.total_count
            }).toString() + "人") + (if (StringUtils.isNullOrEmpty(
                    syriVelInfo.team_role
                )
            ) {
                ""
            } else {
                " | ${syriVelInfo.team_role}"
            }) + (if (StringUtils.isNullOrEmpty(
                    syriVelInfo.family_role
                )
            ) {
                ""
            } else {
                " | ${syriVelInfo.family_role}"
            })
            it.setTextColor(textColor)
        }
        view?.tv_my_team?.let {
            // The my-team label appears only on the viewer's own profile; other profiles get empty
            // text.
            it.text = if (isMe) "我的小队" else ""
            it.setTextColor(textColor)
        }
    }

    /**
     * 取消关注
     */
    fun cancelFollow(member: V2Member?) {
        // The confirm dialog's buttons go to VestUnfollowDialogListener, which receives the member
        // and this view; the dialog is kept so detaching can dismiss it.
        val dialog: CustomTextHintDialog =
            CustomTextHintDialog(context).setTitleText("确定取消关注？").setPositiveText("确定")
                .setNegativeText("不了").setOnClickListener(VestUnfollowDialogListener(member, this))
        dialog.show()
        mDisplayingDialog = dialog
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val dialog = mDisplayingDialog
        // Dismissing on detach prevents a dialog from outliving the view that opened it.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 关注
     */
    fun postFollow(
        member: V2Member?,
        textView: TextView?,
        isFromLive: Boolean,
        onSuccess: () -> Unit
    ) {
        // Without a member id the method shows a toast and never makes the request.
        if (StringUtils.isNullOrEmpty(member?.id)) {
            ToastUtil.showToast(R.string.skr)
            return
        }
        // The button is disabled for the duration of the request so repeated taps cannot send
        // duplicates; it is re-enabled in both callbacks below.
        if (textView != null) textView.isClickable = false

        // Following is done by starting a conversation with the target member from the
        // member-detail source.
        MessageConverter.startConversation(
            context,
            member?.id,
            "0",
            followsource.FollowSource.Page.MEMBER_DETAIL,
            member?.recomId,
            "dt_user",
            "",
            "",
            object : MessageConverter.ConversationCallback(context) {
                override fun onResponse(
                    call: Call<ConversationId?>, response: Response<ConversationId?>?
                ) {
                    // Once the context is gone, the callback returns before re-enabling the button
                    // or running success handling.
                    if (!ContextUtils.isValid(this@VestMemberDetailBaseInfoView.context)) {
                        return
                    }
                    if (textView != null) textView.isClickable = true
                    // On success the button is hidden, the caller's onSuccess runs and the member
                    // id is queued with RelationSyncManager; a failed response with a body is
                    // passed to the shared result handler.
                    if (response?.isSuccessful == true) {
                        ToastUtil.showToast(R.string.sen)
                        textView?.visibility = View.GONE
                        onSuccess.invoke()
                        RelationSyncManager.refresh(member?.id)
                        sensorsFollow(member, true)
                    } else {
                        val map: MutableMap<String, Any> = HashMap()
                        if (response != null) {
                            ApiResultHandler.requestWithoutRoom(
                                this@VestMemberDetailBaseInfoView.context, response, "", map
                            )
                            sensorsFollow(member, false)

                        }
                    }
                }

                override fun onFailure(call: Call<ConversationId?>, t: Throwable) {
                    if (textView != null) textView.isClickable = true
                    sensorsFollow(member, false)
                }
            })
    }

    fun setInvisibleBtn(member: V2Member?, isSeted: Boolean) {
        val view = view ?: return
        val btnInvisible = view.textInvisible
        val currentMember = ExtCurrentMember.mine(context)

        //是否显示“对他隐身”功能
        if (btnInvisible == null) return
        // The button appears only for another member with an id, and only when InvisibleHelper
        // allows the feature for the current member; isSeted picks which label is shown.
        if (!member?.id.isNullOrEmpty() && !isMe && InvisibleHelper.isInvisibleInProvince(context, currentMember)
        ) {
            btnInvisible.visibility = View.VISIBLE

            if (isSeted) {
                btnInvisible.text = NOT_INVISIBLE_TEXT
            } else {
                btnInvisible.text = INVISIBLE_TEXT
            }

            btnInvisible.setOnClickListener(SetInvisibleClickListener(this, member))
        } else btnInvisible.visibility = View.GONE
    }

    /**
     * 用于控制 AI 详情的标签和 View 的显示/隐藏
     */
    fun showAiDetailTag(isAiDetail: Boolean) {
        this.isAiDetail = isAiDetail
        // AI mode hides the authentication row, IP, ID, gift wall and divider and shows the AI
        // tag; leaving AI mode does not re-show the gift wall, which only updateGiftList does.
        if (isAiDetail) {
            view?.fl_ai_detail_tag?.visibility = View.VISIBLE
            view?.llAuthentication?.visibility = View.GONE
            view?.tv_ip_address?.visibility = View.GONE
            view?.tv_userId?.visibility = View.GONE
            view?.ll_info_gifts?.visibility = View.GONE
            view?.view_info_divider?.visibility = View.GONE
        } else {
            view?.fl_ai_detail_tag?.visibility = View.GONE
            view?.llAuthentication?.visibility = View.VISIBLE
            view?.tv_ip_address?.visibility = View.VISIBLE
            view?.tv_userId?.visibility = View.VISIBLE
            view?.view_info_divider?.visibility = View.VISIBLE
        }
    }

    /**
     * 处理合规相关信息
     */
    internal fun setComplianceInfo(complianceInfo: ComplianceInfo?) {
        val showFemaleHgIdf = complianceInfo != null && complianceInfo.show_female_hg_idf == 1
        val femaleHgIdfTag = complianceInfo?.female_hg_idf_tag
        val tvComplianceInfo = view?.tv_compliance_info

        // The tag shows only when the server flag equals 1 and the tag text is non-empty; anything
        // else hides it.
        if (!showFemaleHgIdf || femaleHgIdfTag.isNullOrEmpty()) {
            tvComplianceInfo?.visibility = View.GONE
            return
        }

        tvComplianceInfo?.let {
            it.visibility = View.VISIBLE
            it.text = complianceInfo?.female_hg_idf_tag
            it.setNormalBackgroundColor(Color.parseColor("#D8DDFA"))
            // The leading icon is bounded to 10×10 dp so it lines up with the text, and a click
            // opens the identity notice page in a transparent web view.
            val dr_ = context.getDrawable(R.drawable.szi)
            dr_?.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10))
            it.setCompoundDrawables(dr_, null, null, null)
            it.setOnClickListener { v ->
                SensorsTracker.trackElementClick("社交达人")
                TransparentWebViewActivity.start(context, H5Urls.getIdentityNoticeUrl())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    fun trackClickEvent(elementContent: String) {
        // Built with the current member's id; before notifyBaseInfo that id is null.
        SensorsTracker.trackEvent(SensorsTracker.EVENT_CLICK, SensorsModel.build().mutual_object_ID(mMember?.id)
            .mutual_object_type("member").element_content(elementContent), title = "个人详情动态")
    }

    /**
     * Exposure events carry only the element content and the fixed page title, with no member id.
     */
    fun trackExposeEvent(elementContent: String) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_ELEMENT_EXPOSE, SensorsModel.build().element_content(elementContent), title = "个人详情动态")
    }

}
