/*
 * Renders the basic-info block of a member profile as a custom RelativeLayout: nickname, age and
 * online labels, verification, VIP and noble badges, description text, follow and add-friend
 * buttons, an invisibility toggle, and small-team and compliance tags. Construction inflates the
 * layout. When the context resolves to a FragmentActivity, it also subscribes to activity-scoped
 * view models, so tags, compliance info and small-team info are pushed into the views whenever
 * their flows emit. Callers drive it first with notifyBaseInfo, which stores the member, derives
 * isMe and the theme colors, and runs the section updaters. refreshFollowButton and
 * setInvisibleBtn are called separately with relation data. Follow, invisibility and avatar checks
 * go through network callbacks that update the same views and report outcomes to analytics.
 */
package com.galtenix.member_detail.view

import analysis.AnalysisService
import analysisevent.MutualClickEvent
import app.share2.ApiResultCode
import app.api.ApiResultHandler
import authdialog.AuthDialogLauncher
import scene.AuthScene
import callback.BaseResponseCallback
import uikit.ColorUtils
import util.ContextUtils
import util.StringUtils
import common.DensityUtils
import app.relation2.MessageConverter
import app.ui.adapter.ReceivedGiftAdapter
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import app.route.JumpUtils
import livestatus.LiveStatusCache
import app.member.tags.BaseInfoTagsAdapter
import app.member.tags.MemberInfoViewModel
import app.network3.NetworkManager
import noble.NobleIconUtils
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import router.Router
import zj.SensorsTracker
import service.ServiceLocator
import toast.ToastUtil
import logger.AppLogger
import app.mutual.tracking.MutualClickTemplate
import auth.AuthStatus as ZhimaAuth
import com.daltavia.ui.member_detail.HideSelfApi
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.friend.RelationSyncManager
import live.syrivel.SyriVelViewModel
import com.daltavia.utils.PreferenceUtils
import com.obrovan.core.common.utils.AppInfoUtil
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
import com.google.android.flexbox.FlexboxLayoutManager
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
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
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.MemberOnlineStatusTextView
import com.daltavia.ui.member_detail.event.EventBecomeFriend
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventInitGiftsData
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import java.net.URL
import kotlinx.coroutines.launch
import me.daltavia.R

class MiYouMemberDetailBaseInfoVestView : RelativeLayout {

    /**
     * Only the one- and two-argument constructors exist, so the view can be created in code or
     * inflated from XML without a style attribute; both end in the init block below.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Root returned by inflate in init(). Every child lookup goes through it via the extension
     * getters, so all view updates are no-ops while it is null.
     */
    var view: View? = null
    /**
     * Stays false until notifyBaseInfo compares the member with the logged-in user. setVipView and
     * setInvisibleBtn read it, so they depend on notifyBaseInfo having run first.
     */
    var isMe = false
    var isAiDetail = false
    /**
     * Only read by setFollowingButtonWithRose, where a null model or count makes the add-friend
     * label fall back to 20.
     */
    private var mConfigurationModel: ConfigurationModel? = null
    var mViewClickLisnter: MemberDetailClickListener? = null
    /**
     * Set by notifyBaseInfo; trackClickEvent reads its id, which is null if tracking happens
     * before any member was shown.
     */
    private var mMember: V2Member? = null
    private var isExpand = false
    internal var comeFrom: String? = null
    var currentMember: CurrentMember? = null
    /**
     * Placeholder values; notifyBaseInfo recomputes both from ThemeControlData before any section
     * updater reads them.
     */
    var infoBackgroundColor: Int = Color.parseColor("#F5F5F5")
    var infoTextColor: Int = Color.parseColor("#303030")
    internal var v3Configuration: V3Configuration? = null
    /**
     * Last relationship passed through onInflateRelationViews, kept so the follow button styling
     * can be derived from it.
     */
    internal var mCurrentRelation: RelationshipStatus? = null
    /**
     * Holds the cancel-follow confirmation so onDetachedFromWindow can dismiss it if it is still
     * showing.
     */
    internal var mDisplayingDialog: Dialog? = null
    private var mMemberInfoViewModel: MemberInfoViewModel? = null
    private var mSyriVelViewModel: SyriVelViewModel? = null

    /**
     * Button labels for the invisibility toggle. The label shows the action available next, so a
     * successful add sets NOT_INVISIBLE_TEXT and a successful delete sets INVISIBLE_TEXT.
     */
    internal val INVISIBLE_TEXT = "对他隐身"
    internal val NOT_INVISIBLE_TEXT = "取消隐身"
    /**
     * Once-per-instance guards: each exposure event is reported the first time its button appears,
     * not on every relation refresh.
     */
    private var mTrackedSendRingExpose = false
    private var mTrackedFriendRoseExpose = false

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block sits after
     * every backed property, so init() sees them initialized, and its assignments to
     * v3Configuration and currentMember are not overwritten afterwards.
     */
    init {
        init()
    }

    // 布局内控件查找
    private val View.arrow_right: ImageView? get() = findViewById(R.id.arrow_right)
    /**
     * These getters call findViewById on each access and cache nothing. A null result means the id
     * is absent from the inflated layout, which is why every caller chains with ?.
     */
    private val View.become_friend_bt: TextView? get() = findViewById(R.id.become_friend_bt)
    private val View.fl_ai_detail_tag: View? get() = findViewById(R.id.fl_ai_detail_tag)
    private val View.follow_bt_layout: View? get() = findViewById(R.id.follow_bt_layout)
    private val View.info_online: MemberOnlineStatusTextView? get() = findViewById(R.id.info_online)
    private val View.ivActiveTalent: ImageView? get() = findViewById(R.id.ivActiveTalent)
    private val View.ivVip: ImageView? get() = findViewById(R.id.ivVip)
    private val View.iv_info_noble_icon: ImageView? get() = findViewById(R.id.iv_info_noble_icon)
    private val View.iv_luck_star: ImageView? get() = findViewById(R.id.iv_luck_star)
    private val View.iv_real_name_authentication: ImageView? get() = findViewById(R.id.iv_real_name_authentication)
    private val View.iv_team_avatar: ImageView? get() = findViewById(R.id.iv_team_avatar)
    private val View.iv_video_authentication: ImageView? get() = findViewById(R.id.iv_video_authentication)
    private val View.llAuthentication: View? get() = findViewById(R.id.llAuthentication)
    private val View.ll_cupid_honor: View? get() = findViewById(R.id.ll_cupid_honor)
    private val View.ll_info_gifts: InterceptTouchLinearLayout? get() = findViewById(R.id.ll_info_gifts)
    private val View.nickname: TextView? get() = findViewById(R.id.nickname)
    private val View.noble_rl: RelativeLayout? get() = findViewById(R.id.noble_rl)
    private val View.noble_svga: CustomSVGAImageView? get() = findViewById(R.id.noble_svga)
    private val View.rl_manage_team_info: StateRelativeLayout? get() = findViewById(R.id.rl_manage_team_info)
    private val View.rl_match_up: com.daltavia.view.stateview.StateRelativeLayout? get() = findViewById(R.id.rl_match_up)
    private val View.rl_single_team: com.daltavia.view.stateview.StateRelativeLayout? get() = findViewById(R.id.rl_single_team)
    private val View.rv_group_tags: RecyclerView? get() = findViewById(R.id.rv_group_tags)
    private val View.rv_info_gifts: RecyclerView? get() = findViewById(R.id.rv_info_gifts)
    internal val View.textFollow: TextView? get() = findViewById(R.id.textFollow)
    internal val View.textInvisible: TextView? get() = findViewById(R.id.textInvisible)
    private val View.tv_cert_desc: TextView? get() = findViewById(R.id.tv_cert_desc)
    private val View.tv_compliance_info: StateTextView? get() = findViewById(R.id.tv_compliance_info)
    private val View.tv_gift_title: TextView? get() = findViewById(R.id.tv_gift_title)
    private val View.tv_info_labels_ablocation: TextView? get() = findViewById(R.id.tv_info_labels_ablocation)
    private val View.tv_info_labels_age: StateTextView? get() = findViewById(R.id.tv_info_labels_age)
    private val View.tv_ip_address: TextView? get() = findViewById(R.id.tv_ip_address)
    private val View.tv_labels: TextView? get() = findViewById(R.id.tv_labels)
    private val View.tv_match_up: TextView? get() = findViewById(R.id.tv_match_up)
    private val View.tv_match_up_count: TextView? get() = findViewById(R.id.tv_match_up_count)
    private val View.tv_monologue: TextView? get() = findViewById(R.id.tv_monologue)
    private val View.tv_my_team: TextView? get() = findViewById(R.id.tv_my_team)
    private val View.tv_ranking: TextView? get() = findViewById(R.id.tv_ranking)
    private val View.tv_single: TextView? get() = findViewById(R.id.tv_single)
    private val View.tv_single_team_count: TextView? get() = findViewById(R.id.tv_single_team_count)
    private val View.tv_small_team_title: TextView? get() = findViewById(R.id.tv_small_team_title)
    private val View.tv_team_content: TextView? get() = findViewById(R.id.tv_team_content)
    private val View.tv_team_name: TextView? get() = findViewById(R.id.tv_team_name)
    private val View.tv_userId: TextView? get() = findViewById(R.id.tv_userId)
    private val View.view_info_divider: View? get() = findViewById(R.id.view_info_divider)

    fun init() {
        // Passing this as root attaches the inflated layout as a child of this RelativeLayout; the
        // returned view is that root, which holds the ids used below.
        view = inflate(context, R.layout.memberDetailBaseInfo, this)
        v3Configuration = PreferenceUtils.getV3Configuration(this.context)
        currentMember = ExtCurrentMember.mine(this.context)
        // A plain FragmentActivity is used directly. Otherwise one ContextWrapper layer is
        // unwrapped and its base context cast; any other context leaves the view models unset.
        val activity: FragmentActivity? = when (val ctx = context) {
            is FragmentActivity -> ctx
            is ContextWrapper -> ctx.baseContext as? FragmentActivity
            else -> null
        }
        activity?.let {
            // ViewModelProvider scoped to the activity returns the same instances to every
            // component of that activity, so data loaded elsewhere on the page reaches this view
            // too.
            val memberInfoViewModel = ViewModelProvider(it).get(MemberInfoViewModel::class.java)
            val syriVelViewModel = ViewModelProvider(it).get(SyriVelViewModel::class.java)

            // 监听标签、合规信息和小队信息的变化
            it.lifecycleScope.launchWhenStarted {
                // Collection runs in the activity's lifecycleScope, so it follows the activity,
                // not this view's attach and detach. The two launches let the tag and compliance
                // flows be collected alongside the small-team flow, which is collected in the
                // block body itself.
                launch {
                    memberInfoViewModel.summaryLinesView.collect { tags -> internalNotifyTagsChanged(tags) }
                }
                launch {
                    memberInfoViewModel.complianceInfoView.collect { info -> setComplianceInfo(info) }
                }
                syriVelViewModel.getSyriVelInfo().collect { info -> internalUpdateSyriVelInfo(info) }
            }
            // Stored only after the subscriptions are set up. updateMemberInfoTags and
            // updateSyriVelInfo call these, so without a resolvable activity those requests
            // silently do nothing.
            mMemberInfoViewModel = memberInfoViewModel
            mSyriVelViewModel = syriVelViewModel
        }
    }

    /**
     * Entry point for showing a member. It records the member and source, decides whether it is
     * the viewer's own profile, resolves theme colors, and then refreshes the nickname, labels,
     * description and divider in that order.
     */
    fun notifyBaseInfo(member: V2Member?, comeFrom: String?) {
        // A null member returns before anything is stored, so the previously shown member stays on
        // screen.
        member ?: return
        mMember = member
        this.comeFrom = comeFrom
        isMe = member.id == currentMember?.id
        val themeControl = ThemeControlData
        // -13619152 is 0xFF303030 as a signed Int, the same opaque dark gray as the field's
        // initial value, used when the theme text color cannot be parsed.
        infoTextColor = ColorUtils.parseColorOrDefault(themeControl.textColor, -13619152)
        // When a theme is active, ANDing with 0xB2FFFFFF keeps the RGB and caps alpha at 0xB2, so
        // an opaque 0xFFAABBCC becomes 0xB2AABBCC, a translucent tag background. Without a theme
        // the color is used as parsed.
        infoBackgroundColor = if (themeControl.theme_id > 0) {
            //是皮肤
            ColorUtils.parseColorOrDefault(ColorUtils.normalizeColor(themeControl.home_tag_back_color),
                0xFFF5F5F5.toInt()) and 0xb2ffffff.toInt()
        } else {
            ColorUtils.parseColorOrDefault(themeControl.home_tag_back_color,
                0xFFF5F5F5.toInt())
        }
        // Must run after the two color assignments above, because the updaters read infoTextColor
        // and infoBackgroundColor.
        updateNickNameViews(member)
        updateBasicLabelViews(member, comeFrom)
        updateDescriptionViews(member)
        updateMemberAlbum(member)

        updateBottomDivideView()
    }

    /**
     * Without a theme the divider is fixed light gray. With a theme it reuses the text color at
     * alpha capped to 0xB2, the same masking as the themed background.
     */
    private fun updateBottomDivideView() {
        if (ThemeControlData.theme_id <= 0) {
            view?.view_info_divider?.setBackgroundColor(Color.parseColor("#E5E5E5"))
        } else {
            view?.view_info_divider?.setBackgroundColor(infoTextColor and 0xb2ffffff.toInt())
        }
    }

    private fun updateMemberAlbum(member: V2Member) {
    }

    /**
     * The label is always made visible. An age of zero or less gives an empty text with only the
     * icon. Sex 0 gets the blue male style, and any other value gets the pink female style.
     */
    private fun setAgeView(member: V2Member) {
        view?.tv_info_labels_age?.apply {
            this.visibility = VISIBLE
            this.text = member.age.takeIf { it > 0 }?.toString() ?: ""
            if (member.sex == 0) {
                setNormalBackgroundColor(Color.parseColor("#59ACFF"))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ageMale, 0, 0, 0)
            } else {
                setNormalBackgroundColor(Color.parseColor("#FF72D0"))
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ageFemale, 0, 0, 0)
            }
        }
    }

    /**
     * Each setter looks up its own view and returns early if that view is missing, so the order
     * here only affects which listeners are attached, not correctness.
     */
    fun updateBasicLabelViews(member: V2Member, comeFrom: String?) {
        setAgeView(member)
        setOnlineView(member)
        setLocationLabel(member)
        setVipView(member)
        setRealNameAuth(member)
        setVideoAuth(member)
        setNobleIcon(member,comeFrom)
        setActiveTalentView(member)
    }

    /**
     * 活跃达人标签显示
     */
    private fun setActiveTalentView(member: V2Member) {
        // Anything other than true, including null when the field is nullable, hides the badge.
        val visibility = when (member.talent_show) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        view?.ivActiveTalent?.let {
            // Returns when the visibility is already right, so the click listener is attached only
            // on a change. A badge already GONE for a non-talent member is left untouched.
            if (visibility == it.visibility) return
            it.setOnClickListener(ActiveTalentClickListener(this))
            it.visibility = visibility
        }
    }
    /**
     * Missing position data or shownText leaves the label exactly as it was. It is never hidden
     * here, so the text of a previously shown member can remain.
     */
    private fun setLocationLabel(member: V2Member) {
        val abPosition = member.ab_position ?: return
        view?.tv_info_labels_ablocation?.let { abBlocationTextView ->
            val text = abPosition.shownText ?: return
            abBlocationTextView.visibility = VISIBLE
            abBlocationTextView.text = text
        }
    }

    fun updateDescriptionViews(member: V2Member) {
        // Members listed in the configuration's police_mark map, keyed by member_id, show the
        // official description and skip the label line entirely, leaving tv_labels untouched.
        val officialUser: V3Configuration.PoliceMark? = v3Configuration?.police_mark?.get(member.member_id)
        if (officialUser != null) {
            view?.tv_cert_desc?.apply {
                visibility = View.VISIBLE
                text = officialUser.desc
            }
            return
        }

        val labelTextView = view?.tv_labels ?: return
        val labels = member.labels

        val text =
            if (labels != null) {
                // Only the first two labels contribute. Each value loses its first character, and
                // the second is prefixed with " · ". Values "#abc" and "#def" produce "abc · def",
                // and a third label is ignored.
                var res = ""
                labels.forEachIndexed { i, label ->
                    val value = label.value
                    if (value != null && i <= 1) {
                        var k = value.substring(1)
                        if (i > 0) {
                            k = " · $k"
                        }
                        res += k
                    }
                }
                res
            } else {
                ""
            }
        // An empty joined string hides the line, so a member with null labels or only null values
        // shows no label row.
        if (!StringUtils.isEmpty(text)) {
            labelTextView.text = text
            labelTextView.visibility = VISIBLE
        } else {
            labelTextView.visibility = View.GONE
        }
        // Themed pages use the theme text color; otherwise the line uses a fixed mid-gray.
        if(ThemeControlData.theme_id > 0){
            labelTextView.setTextColor(infoTextColor)
        }else{
            labelTextView.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * An empty monologue falls back to the first configured monologue text. With no configured
     * texts, the view is hidden and the color is not applied.
     */
    fun updateMonologueViews(member: V2Member) {
        val monologueTextView = view?.tv_monologue ?: return
        if (StringUtils.isEmpty(member.monologue)) {
            val configuration = PreferenceUtils.getModuleConfiguration(this.context)
            if (configuration?.me?.monologue_texts.isNullOrEmpty()) {
                monologueTextView.visibility = View.GONE
                return
            }
            monologueTextView.text =
                configuration?.me?.monologue_texts?.get(0)?.content
        } else {
            monologueTextView.visibility = VISIBLE
            monologueTextView.text = member.monologue
        }
        monologueTextView.setTextColor(infoTextColor)
    }

    private fun setVideoAuth(member: V2Member) {
        val videoAuthIcon = view?.iv_video_authentication ?: return
        val videoAuthStatus = member.video_auth?.status
        // Other members show the badge only when verified. On one's own profile it always shows,
        // with the unverified icon if needed, so the owner can tap it to start verification.
        if (videoAuthStatus != "avaliable" && member.id != currentMember?.id) {
            videoAuthIcon.visibility = View.GONE
            return
        }

        val iconId =
            if (videoAuthStatus == "avaliable") R.drawable.videoAuthPass else R.drawable.videoAuthNone
        // The status string is passed to the listener so the tap can act on the current
        // verification state.
        videoAuthIcon.setImageResource(iconId)
        videoAuthIcon.setOnClickListener(VideoAuthClickListener(videoAuthStatus ?: "", this))
        videoAuthIcon.visibility = View.VISIBLE
    }

    private fun setRealNameAuth(member: V2Member) {
        val getRealNameAuth = view?.iv_real_name_authentication ?: return
        val visibility =
            if (member.zhima_auth != ZhimaAuth.PASS && member.id != currentMember?.id) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val resId =
            if (member.zhima_auth == ZhimaAuth.PASS) R.drawable.realNameAuthPass else R.drawable.realNameAuthNone
        // Same rule as video auth: hidden for others unless zhima_auth is PASS, and always visible
        // on one's own profile, with the pass or none icon chosen independently.
        getRealNameAuth.visibility = visibility
        getRealNameAuth.setImageResource(resId)
        // The listener captures this member. Tapping opens the real-person auth dialog only while
        // the captured status is not PASS; a passed badge does nothing.
        getRealNameAuth.setOnClickListener {
            if (member.zhima_auth != ZhimaAuth.PASS) {
                AuthDialogLauncher.launch(context, AuthScene.RP_BIO_ONLY, false, 1)
            }
        }
    }

    private fun setVipView(member: V2Member) {
        val vipIcon = view?.ivVip ?: return

        // On one's own profile the icon always shows, as vipOn or vipOff, while other members show
        // it only when is_vip is true. The click listener is attached in both cases.
        val openVip = member.is_vip
        val visible = if (openVip) View.VISIBLE else View.GONE
        val vipIconId = if (openVip) R.drawable.vipOn else R.drawable.vipOff

        if (!isMe) {
            vipIcon.visibility = visible
        } else {
            vipIcon.visibility = View.VISIBLE
        }

        vipIcon.setImageResource(vipIconId)
        vipIcon.setOnClickListener(VipClickListener(this))
    }

    /**
     * Picks a noble badge from the member's privilege name, falling back to noble_name and then
     * "". An animated variant is used when the client-side noble config has an SVGA name;
     * otherwise only the static icon is shown.
     */
    private fun setNobleIcon(member: V2Member, comeFrom: String?) {
        // 贵族勋章信息
        val infoNobleIcon = view?.iv_info_noble_icon ?: return
        val svgaNoble = view?.noble_svga
        val nobleRl = view?.noble_rl
        // MedalUtils returns 0 for a name with no static icon, which setNobleImage and the branch
        // below treat as "no badge".
        val nobleName = member.member_privilege?.name ?: member.noble_name ?: ""
        val nobleIcon = NobleIconUtils.getNobleIcon(nobleName)
        val vipIcon = NobleVipClientBean.obtainNobleVipIcon(member.member_privilege?.name ?: member.noble_name
        ?: "", context)
        // The static image is set before the animation starts, so the badge is visible while the
        // SVGA loads. The callback receives the same views and icon so it can adjust them when
        // loading finishes.
        if (!StringUtils.isEmpty(vipIcon?.svga_name)) {
            setNobleImage(nobleIcon, infoNobleIcon, nobleRl, member.member_privilege?.name ?: member.noble_name
            ?: "", member)
            svgaNoble?.setmLoops(-1)
            svgaNoble?.showEffect(URL(vipIcon?.svga_name), NobleImageLoadCallback(infoNobleIcon,
                    svgaNoble, this, nobleIcon, nobleRl, member))
        } else {
            // Without an SVGA, a zero icon hides the badge. Otherwise setNobleImage shows it and
            // wires the click.
            if (nobleIcon == 0) {
                infoNobleIcon.visibility = View.GONE
            } else {
                setNobleImage(nobleIcon,
                    infoNobleIcon,
                    nobleRl,
                    member.member_privilege?.name ?: member.noble_name
                    ?: "",
                    member)
            }
        }
    }

    /**
     * Shows the static noble icon and makes its container open the noble web page. It does nothing
     * when nobleIcon is 0, so callers may pass the lookup result unchecked.
     */
    internal fun setNobleImage(
        nobleIcon: Int,
        imageView: ImageView,
        nobleRl: RelativeLayout?,
        nobleName: String?,
        member: V2Member,
    ) {
        if (nobleIcon == 0) return
        nobleRl?.visibility = VISIBLE
        imageView.visibility = VISIBLE
        imageView.setImageResource(nobleIcon)
        // The page URL is built at click time from the current configuration, adding the noble
        // name and member id as query parameters, with "" for nulls. It opens in the translucent
        // /webview route, and the click is logged.
        nobleRl?.setOnClickListener {
            val websiteUrl = v3Configuration?.noble_vip_client_new?.noble_url
            val webPageUrl = JumpUtils.appendQueryParam(websiteUrl,
                "noble",
                nobleName?:"")
                .run {
                JumpUtils.appendQueryParam(this,
                    "member_id",
                    member.id ?: "")
            }
            Router.build("/webview")
                .withParam("page_url", webPageUrl)
                .withParam("webpage_title_type", -1)
                .withParam("is_translucent",true)
                .navigate()
            AppLogger.track(MutualClickTemplate(
                elementContent = "老铁标签"
            ))
        }
    }

    private fun setOnlineView(member: V2Member) {
        val onlineStatusTextView = view?.info_online ?: return
        val liveStatus = LiveStatusCache.getLiveStatus(member.id)
        // A live-room status for this member takes precedence over the online value carried in the
        // profile data.
        val onlineStatus = liveStatus?.member?.online ?: member.online
        onlineStatusTextView.updateMemberStatus(onlineStatus)
    }

    private fun updateNickNameViews(member: V2Member) {
        val nicknameTextView = view?.nickname
        // The isEmpty check maps a null nickname to an empty text rather than passing null to the
        // TextView.
        nicknameTextView?.text = if (StringUtils.isEmpty(member.nickname)) {
            ""
        } else member.nickname
        nicknameTextView?.setTextColor(infoTextColor)

        val luckStarIcon = view?.iv_luck_star

        val bottomConfig = member.extend_brand
        // The medal icon needs both a non-empty medal URL on the member and the
        // new_year_challenge.medal flag set to true in configuration; either missing hides it.
        if (StringUtils.isEmpty(bottomConfig?.medal) || v3Configuration?.new_year_challenge?.medal != true) {
            luckStarIcon?.visibility = GONE
        } else {
            luckStarIcon?.visibility = View.VISIBLE
            ImageLoader.load(luckStarIcon, member.extend_brand?.medal)
        }
    }

    /**
     * 更新成员信息标签
     */
    private fun updateMemberInfoTags(member: V2Member) {
        // Both calls only start the work. Results arrive through tagsFlow and complianceInfoFlow,
        // collected in init, which then call internalNotifyTagsChanged and setComplianceInfo.
        mMemberInfoViewModel?.fakeFlowUpdateMemberInfo(member, currentMember)
        mMemberInfoViewModel?.getComplianceInfo(member.id)
    }

    /**
     * Follows sk from the profile page. A missing id shows a toast and makes no request. The
     * passed TextView is disabled for the duration of the request to stop repeated taps, then
     * re-enabled in both callbacks.
     */
    fun postFollow(sk: V2Member?, si: TextView?, isFromLive: Boolean) {
        if (StringUtils.isEmpty(sk?.id)) {
            ToastUtil.showToastRes(R.string.follow_target_invalid)
            return
        }
        si?.isClickable = false
        MessageConverter.follow(context, sk?.id, "0", followsource.FollowSource.Page.MEMBER_DETAIL, sk?.recomId, "dt_user", "", "", object : MessageConverter.FollowCallback(context) {
            override fun onResponse(call: Call<ConversationId>, response: Response<ConversationId>?) {
                // If the view's context is no longer valid, the callback returns before touching
                // any view, leaving the button unclickable, since the screen is gone anyway.
                if (!ContextUtils.isContextValid(this@MiYouMemberDetailBaseInfoVestView.context)) return
                si?.isClickable = true
                // Success hides the tapped view and the whole follow layout, asks
                // RelationSyncManager to recheck the relation, and reports a successful follow.
                if (response != null && response.isSuccessful) {

                    ToastUtil.showToastRes(R.string.follow_success)
                    si?.visibility = View.GONE

                    view?.apply {
                        val followBtLayout: View? = this.follow_bt_layout
                        followBtLayout?.visibility = View.GONE
                    }

                    // Rechecking the relation lets other parts of the app learn of the new follow
                    // without this view notifying them.
                    RelationSyncManager.checkRelation(sk?.id)

                    sensorsFollow(sk,true)

                } else if (response != null) {
                    // A non-null unsuccessful response is passed to ApiResultHandler with the
                    // view's context, and the follow is tracked as failed; a null response only
                    // restores clickability.
                    ApiResultHandler.requestWithoutRoom(this@MiYouMemberDetailBaseInfoVestView.context, response, "", hashMapOf<String, String>())
                    sensorsFollow(sk,false)
                }
            }

            // Network failure reports the follow as failed but shows nothing to the user here.
            override fun onFailure(call: Call<ConversationId>, t: Throwable) {
                si?.isClickable = true
                sensorsFollow(sk,false)
            }
        })
    }

    //更新成员标签
    internal fun internalNotifyTagsChanged(list: List<String>) {
        // An empty list returns early, so previously shown tags stay visible rather than being
        // cleared.
        if (list.isEmpty()) return
        view?.rv_group_tags?.apply {
            // The first non-empty list sets up a flex layout and the adapter. Turning off change
            // animations keeps tag updates from cross-fading. Later calls reuse the adapter and
            // only push the new list.
            if (adapter == null) {
                this.visibility = View.VISIBLE
                this.itemAnimator?.let { anim ->
                    (anim as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                this.layoutManager = FlexboxLayoutManager(this@MiYouMemberDetailBaseInfoVestView.context)
                this.adapter = BaseInfoTagsAdapter()
            } else {
                (layoutManager as? FlexboxLayoutManager)?.removeAllViews()
            }
            (adapter as? BaseInfoTagsAdapter)?.updateTags(list)
        }
    }

    //更新中间相位按钮布局
    fun refreshFollowButton(currentMember: CurrentMember?, targetMember: V2Member?, event: EventGetRelation?) {
        // Compares ids directly, so two null ids also count as self and hide the buttons.
        val isSelf = currentMember?.id == targetMember?.id
        if (event != null && !isSelf) {
            if (event.isFromLive) {
                onInflateDefault(event.buttonText)
            } else {
                onInflateRelationViews(event)
            }
            // The follow listener is replaced on every refresh so it always carries the latest
            // target member.
            view?.textFollow?.setOnClickListener(FollowButtonClickListener(this, targetMember ?: return))
        } else {
            view?.textFollow?.visibility = View.GONE
            view?.follow_bt_layout?.visibility = View.GONE
            view?.become_friend_bt?.visibility = View.GONE
        }

    }

    private fun onInflateDefault(buttonText: String?) {
        // From a live page, the follow button shows only when the event's text equals the plain
        // "follow" string; any other text hides all three controls.
        if (buttonText == context.getString(R.string.follow)) {
            view?.textFollow?.visibility = View.VISIBLE
            view?.follow_bt_layout?.visibility = View.VISIBLE
            view?.become_friend_bt?.visibility = View.GONE
        } else {
            view?.textFollow?.visibility = View.GONE
            view?.follow_bt_layout?.visibility = View.GONE
            view?.become_friend_bt?.visibility = View.GONE
        }
    }

    private fun onInflateRelationViews(event: EventGetRelation?) {
        view?.textFollow?.let { buttonFollow ->
            view?.follow_bt_layout?.visibility = View.VISIBLE
            // Called only when the event is not from a live page, so forcing match status here in
            // practice depends on the button-text comparison.
            mCurrentRelation = event?.relationship
            val isFromLivePage = event?.isFromLive ?: false
            // Forcing match status changes the text the relation produces and also skips the
            // add-friend-with-roses path below.
            val forceToMatchStatus = isFromLivePage || event?.buttonText == buttonFollow.resources.getString(R.string.button_match_status)

            val buttonText =
                mCurrentRelation?.memberDetailText(buttonFollow.context, forceToMatchStatus) ?: ""
            // Returns early when the rose add-friend button took over or the relation yields no
            // text. follow_bt_layout has already been made visible, so the add-friend button
            // inside it still shows.
            if ((!forceToMatchStatus && setFollowingButtonWithRose(mCurrentRelation)) || StringUtils.isEmpty(
                    buttonText)
            ) {
                return
            }

            buttonFollow.visibility = View.VISIBLE
            buttonFollow.text = buttonText
            buttonFollow.setCompoundDrawablesRelative(
                mCurrentRelation?.memberDetailDrawableStart(buttonFollow.context),
                null,
                null,
                null)
            // Color.TRANSPARENT is 0, and setBackgroundResource(0) removes the background when the
            // relation gives no drawable.
            buttonFollow.setBackgroundResource(
                mCurrentRelation?.memberDetailDrawableBackRes() ?: Color.TRANSPARENT
            )
            buttonFollow.setTextColor(
                mCurrentRelation?.memberDetailTextColor(
                    buttonFollow.context
                ) ?: Color.BLACK
            )

            // The first time the button reads "send ring", gift data is requested through the
            // event bus and an exposure is tracked. The flag keeps both from repeating on later
            // refreshes.
            if (!mTrackedSendRingExpose && buttonText == buttonFollow.resources.getString(R.string.send_ring)) {
                EventBusManager.post(EventInitGiftsData())
                trackExposeEvent("赠送花环")
                mTrackedSendRingExpose = true
            }
        }
    }

    /**
     * Returns true only when a super-like relation shows the paid add-friend button and
     * configuration does not remove it. A true result tells onInflateRelationViews to leave the
     * follow text hidden.
     */
    private fun setFollowingButtonWithRose(relationship: RelationshipStatus?): Boolean {
        if (relationship != null && relationship.showSuperLike()) {
            // The label embeds the configured rose cost, for example "加好友 | 20" when no count is
            // configured.
            val rose = mConfigurationModel?.friend_request_rose_count ?: 20
            view?.become_friend_bt?.text = "加好友 | $rose"
            view?.become_friend_bt?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    EventBusManager.post(EventBecomeFriend())
                    trackClickEvent("加好友20玫瑰")
                }
            })

            // The follow text is hidden before the remove_pay check, so when configuration removes
            // the paid button, onInflateRelationViews must show the follow text again, which it
            // does after this returns false.
            view?.textFollow?.visibility = View.GONE
            view?.become_friend_bt?.visibility = View.VISIBLE

            // Exposure is tracked once per view instance. The flag is set on every pass through
            // this branch, even when already true.
            if (!mTrackedFriendRoseExpose) {
                trackExposeEvent("加好友20玫瑰")
            }
            mTrackedFriendRoseExpose = true

            if (v3Configuration?.remove_pay_to_add_friends == 1) {
                view?.become_friend_bt?.visibility = View.GONE
            } else {
                return true
            }
        } else {
            view?.become_friend_bt?.visibility = View.GONE
        }
        return false
    }

    fun showAiDetailTag(isAiDetail: Boolean) {
        this.isAiDetail = isAiDetail
        if (isAiDetail) {
            // AI profiles hide verification, IP, ID, gifts and divider and show the AI tag
            // instead.
            view?.fl_ai_detail_tag?.visibility = View.VISIBLE
            view?.llAuthentication?.visibility = View.GONE
            view?.tv_ip_address?.visibility = View.GONE
            view?.tv_userId?.visibility = View.GONE
            view?.ll_info_gifts?.visibility = View.GONE
            view?.view_info_divider?.visibility = View.GONE
        } else {
            // Gift visibility is not restored here. updateGiftList decides it from isAiDetail, so
            // that flag must be set before gifts are updated.
            view?.fl_ai_detail_tag?.visibility = View.GONE
            view?.llAuthentication?.visibility = View.VISIBLE
            view?.tv_ip_address?.visibility = View.VISIBLE
            view?.tv_userId?.visibility = View.VISIBLE
            view?.view_info_divider?.visibility = View.VISIBLE
        }
    }

    private fun trackExposeEvent(elementContent: String?) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_ELEMENT_EXPOSE, SensorsModel.build().element_content(elementContent), title = "个人详情动态")
    }

    /**
     * 更新礼物列表
     */
    private fun updateGiftList(member: V2Member) {
        // A null gift list leaves the whole gift section as it was.
        val gifts = member.gifts ?: return

        view?.tv_gift_title?.setTextColor(infoTextColor)
        view?.tv_ranking?.setTextColor(infoTextColor)
        view?.arrow_right?.setColorFilter(infoTextColor)

        view?.ll_info_gifts?.apply {
            // Tapping the container opens the gift list, and the horizontal recycler below is
            // disabled so it does not act as its own control.
            visibility = if (isAiDetail) View.GONE else View.VISIBLE
            this.setOnInterceptTouchEvent(true)
            setOnClickListener(GiftListClickListener(this@MiYouMemberDetailBaseInfoVestView, member, this))
        }

        view?.rv_info_gifts?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ReceivedGiftAdapter(gifts)
            //关闭滑动操作
            isEnabled = false
        }
    }

    private fun updateCupidInfoView(member: V2Member) {

        var showCupil = false
        // Counts as a matchmaking live when the member's live scene id equals their own member_id
        // and the scene is a PK room.
        val isMatchLiveging = member.live_status?.scene_id == member.member_id && member.live_status?.scene_type == LiveStatus.SceneType.PK_ROOM

        val labelColor: Int =
            if (ThemeControlData.theme_id > 0) {
                //是皮肤
                infoTextColor
            } else {
                Color.parseColor("#666666")
            }

        //单身信息
        if ((member.is_matchmaker || isMatchLiveging) && member.single_count > 0) {
            // The single-member card shows for matchmakers or members hosting such a live, and
            // only with a positive count. For example, single_count 3 shows "3人".
            view?.rl_single_team?.setNormalBackgroundColor(infoBackgroundColor)
            view?.tv_single?.setTextColor(infoTextColor)
            view?.tv_single_team_count?.setTextColor(labelColor)
            view?.rl_single_team?.visibility = View.VISIBLE
            view?.rl_single_team?.setOnClickListener(CupidInfoClickListener(this))
            view?.tv_single_team_count?.text = "${member.single_count}人"
            showCupil = true
        }
        //配对信息
        if (member.is_matchmaker && member.partnership_count > 0) {
            // The pair card requires matchmaker status and a positive partnership_count, for
            // example 5 shows "5对". Unlike the single card, hosting a live is not enough.
            view?.rl_match_up?.visibility = View.VISIBLE
            view?.rl_match_up?.setNormalBackgroundColor(infoBackgroundColor)
            view?.tv_match_up_count?.setTextColor(labelColor)
            view?.tv_match_up?.setTextColor(infoTextColor)
            view?.tv_match_up_count?.text = "${member.partnership_count}对"
            view?.ll_cupid_honor?.visibility = View.VISIBLE
            showCupil = true
        }
        // The honor container stays visible if either card was shown and is hidden otherwise, so a
        // member with neither sees no empty frame.
        if (showCupil) {
            view?.ll_cupid_honor?.visibility = View.VISIBLE
        } else {
            view?.ll_cupid_honor?.visibility = View.GONE
        }
    }

    /**
     * 更新小团信息
     */
    private fun updateSyriVelInfo(member: V2Member) {
        mSyriVelViewModel?.run {
            // Team info already loaded into the shared view model is drawn at once. Otherwise a
            // load is requested, and its result arrives through liveSyriVelInfo, collected in
            // init.
            getSyriVelInfo().value?.let {
                internalUpdateSyriVelInfo(it)
            } ?: kotlin.run {
                loadSyriVelInfo(member.id)
            }
        }
    }

    //更新小团信息
    internal fun internalUpdateSyriVelInfo(info: SyriVelInfo?) {
        // Null info returns early, so the team section keeps its previous state.
        info ?: return
        val syriVelTitleColor: Int =
                if (ThemeControlData.theme_id > 0) {
                    infoTextColor
                } else {
                    //系统默认
                    Color.parseColor("#A7A7A7")
                }

        view?.tv_small_team_title?.apply {
            visibility = View.VISIBLE
            setTextColor(infoTextColor)
        }
        view?.rl_manage_team_info?.apply {
            visibility = View.VISIBLE
            setNormalBackgroundColor(infoBackgroundColor)
            setOnClickListener(SyriVelInfoClickListener(info, this))
        }
        // The avatar is loaded as a circle, and team names have line breaks removed so they stay
        // on one line.
        ImageLoader.load(view?.iv_team_avatar, info.team_cover, isCircle = true)
        view?.tv_team_name?.apply {
            text = info.team_name?.replace("\n", "") ?: ""
            setTextColor(infoTextColor)
        }

        view?.tv_team_content?.apply {
            // A null or zero total is shown as 0.
            val teamMemberCount = if ((info.total_count.isNullOrEmpty() || info.total_count == "0")) {
                0
            } else info.total_count
            val currentRole =
                if (StringUtils.isEmpty(info.team_role)) "" else " | ${info.team_role}"
            val familyRole =
                if (StringUtils.isEmpty(info.family_role)) "" else " | ${info.family_role}"

            // Roles are appended only when present. Total 12 with team role "X" and no family role
            // reads "12人 | X".
            text = "${teamMemberCount}人" + currentRole + familyRole

            setTextColor(syriVelTitleColor)
        }
        view?.tv_my_team?.apply {
            // The "my team" caption appears only on one's own profile, which relies on isMe from
            // notifyBaseInfo.
            text = if (isMe) "我的小队" else ""
            setTextColor(syriVelTitleColor)
        }
    }

    /**
     * 更新用户信息（ID，IP）
     */
    private fun updateInfoInApp(member: V2Member) {
        // Same color rule as the small-team captions: theme text color when themed, fixed gray
        // otherwise.
        val textColor =
            if (ThemeControlData.theme_id > 0) {
                //是皮肤
                infoTextColor
            } else {
                //系统默认
                Color.parseColor("#A7A7A7")
            }
        view?.tv_userId?.apply {
            setTextColor(textColor)
            // The ID line needs a non-empty member_id and a non-AI profile, and is prefixed with
            // the app name from AppInfoUtil.
            if (!StringUtils.isEmpty(member.member_id) && !isAiDetail) {
                visibility = View.VISIBLE
                text = "${com.obrovan.core.common.utils.AppContextHolder.appName()}ID: ${member.member_id}"
            } else {
                visibility = View.GONE
            }
        }
        view?.tv_ip_address?.apply {
            setTextColor(textColor)
            // IP is shown only when configuration explicitly allows it and the profile is not AI.
            // An empty province is shown as "未知".
            if (v3Configuration?.showIP() != true||isAiDetail) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = "IP属地：${if(StringUtils.isEmpty(member.ip_province)) "未知" else member.ip_province}"
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dismissing here keeps a confirmation dialog opened by cancelFollow from outliving the
        // view's window.
        mDisplayingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    internal fun cancelFollow(member: V2Member?) {
        // The listener receives the member and this view to act on the user's choice. The dialog
        // is stored so it can be dismissed on detach.
        val dialog = CustomTextHintDialog(context)
            .setTitleText("确定取消关注？").setPositiveText("确定")
            .setNegativeText("不了")
            .setOnClickListener(UnfollowConfirmListener(member, this))
        dialog.show()
        mDisplayingDialog = dialog
    }

    internal fun sendInvibleClikEvent(isSuccess: Boolean, content: String?) {
        // Reports a click on the invisibility toggle with its success state and label.
        SensorsTracker.trackEvent("mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_click_is_success(isSuccess)
                .mutual_object_type("member")
                .element_content(content)
        )
    }

    //主页埋点：关注
    internal fun sensorsFollow(targetMember: V2Member?, success: Boolean, content: String? = "关注") {
        // Follow-type click report. content defaults to "关注", and the event carries the current
        // page, target id, online state and recommendation id.
        SensorsTracker.trackEvent("mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_click_refer_page(SensorsTracker.currentPage())
                .mutual_click_is_success(success)
                .element_content(content)
                .mutual_object_ID(targetMember?.id)
                .mutual_object_status(targetMember?.onlineState)
                .title("个人详情动态")
                .recom_id(targetMember?.recomId)
        )
    }

    //点击埋点
    internal fun trackClickEvent(elementContent: String?) {
        // The event's object id comes from mMember, so calling this before notifyBaseInfo reports
        // a null id.
        val event = MutualClickEvent(
            mMember?.id,
            "member",
            elementContent = elementContent
        ).put("\$title", "个人详情动态")
        ServiceLocator.getService(AnalysisService::class.java)?.track(event)
    }

    //取消隐身
    internal fun deleteInvisibleUser(memberId :String?){
        // On the success code the toggle changes back to INVISIBLE_TEXT and a toast confirms.
        // Other codes leave the label unchanged.
        val service = NetworkManager.instance.createService(HideSelfApi::class.java)
        val callback = object : BaseResponseCallback<ApiResult, Any>(context){
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    view?.textInvisible?.text = INVISIBLE_TEXT
                    ToastUtil.showToast("取消隐身成功")
                }
                return true
            }
        }

        service.hideSelfDel(memberId ?: return).enqueue(callback)
    }

    //对他隐身
    internal fun addInvisibleUser(memberId :String?){
        // Mirror of deleteInvisibleUser: success switches the label to NOT_INVISIBLE_TEXT, so the
        // next tap offers to cancel.
        val service = NetworkManager.instance.createService(HideSelfApi::class.java)
        val callback = object : BaseResponseCallback<ApiResult, Any>(context){
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    view?.textInvisible?.text = NOT_INVISIBLE_TEXT
                    ToastUtil.showToast("对他隐身成功")
                }
                return true
            }
        }
        service.hideSelfAdd(memberId ?: return).enqueue(callback)
    }

    //设置隐身按钮
    fun setInvisibleBtn(member: V2Member?, isSeted: Boolean) {
        // Shows the toggle only for another member with an id, and only when InvisibleHelper
        // allows it for the viewer. isSeted picks the starting label; otherwise the toggle is
        // hidden.
        view?.textInvisible?.apply {
            val memberCurrent = ExtCurrentMember.mine(this@MiYouMemberDetailBaseInfoVestView.context)
            // isMe comes from notifyBaseInfo. Calling this first leaves isMe false, so the toggle
            // could appear on one's own profile.
            if (!member?.id.isNullOrEmpty()
                && !isMe
                && InvisibleHelper.isInvisibleInProvince(this@MiYouMemberDetailBaseInfoVestView.context, memberCurrent)){
                visibility = View.VISIBLE
                if (isSeted) {
                    view?.textInvisible?.text = NOT_INVISIBLE_TEXT
                } else {
                    view?.textInvisible?.text = INVISIBLE_TEXT
                }
                // The listener receives the member and this view so it can call addInvisibleUser
                // or deleteInvisibleUser and report the click.
                setOnClickListener(InvisibleClickListener(this@MiYouMemberDetailBaseInfoVestView, member))
            }else {
                visibility = View.GONE
            }
        }
    }


    internal fun checkAvatarStatus() {
        // Asks the server for the viewer's own status, then either opens face verification or
        // reports that the avatar is still under review.
        NetworkManager.instance.createService(HideSelfApi::class.java)
            .checkMeStatus().enqueue(object : Callback<CheckMeStatus> {
                override fun onFailure(call: Call<CheckMeStatus>, t: Throwable) {
                    // Failures show an exception toast only while the context is still valid.
                    if (!ContextUtils.isContextValid(context)) return
                    ApiResultHandler.showExceptionToast(context, "请求失败", t)
                }

                override fun onResponse(
                    call: Call<CheckMeStatus>,
                    response: Response<CheckMeStatus>,
                ) {
                    if (response.isSuccessful) {
                        val checkMeStatus: CheckMeStatus? = response.body()
                        // Avatar status 0 opens the face-verification dialog. Any other value,
                        // including a null body, shows the "under review" toast.
                        if (checkMeStatus?.avatar == 0) {
                            AuthDialogLauncher.launch(context, AuthScene.FV_BIO_ONLY, false, 1)
                        } else {
                            ToastUtil.showToast("头像审核中")
                        }
                    }
                }
            })
    }

    internal fun setComplianceInfo(complianceInfo: ComplianceInfo?) {
        // Shown only when the info is non-null, show_female_hg_idf is exactly 1 and the tag text
        // is non-empty; otherwise the label is hidden.
        if ((complianceInfo != null) && (complianceInfo?.show_female_hg_idf == 1) && (complianceInfo?.female_hg_idf_tag.isNullOrEmpty() == false)) {
            view?.tv_compliance_info?.apply {
                visibility = VISIBLE
                text = complianceInfo.female_hg_idf_tag
                setNormalBackgroundColor(Color.parseColor("#D8DDFA"))

                val drawable = this@MiYouMemberDetailBaseInfoVestView.context?.getDrawable(R.drawable.complianceIcon)
                // setCompoundDrawables uses the drawable's own bounds, so the icon is sized to
                // 10dp square here; without bounds it would not be drawn.
                drawable?.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10))
                setCompoundDrawables(drawable, null, null, null)

                // Tapping reports the click and opens the identity notice page in a transparent
                // web container.
                setOnClickListener {
                    SensorsTracker.trackClick("社交达人")
                    TransparentWebViewActivity.start(this@MiYouMemberDetailBaseInfoVestView.context, H5Urls.getIdentityNoticeUrl())
                }
            }
        } else {
            view?.tv_compliance_info?.visibility = GONE
        }
    }
}
