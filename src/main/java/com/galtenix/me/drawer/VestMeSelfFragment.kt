/*
 * Builds the drawer's "mine" panel: the first onCreateView inflates the layout once and creates a
 * MinePresenter and two MeActionListener controllers. It then clears the row arrows, handles any
 * push intent key and fills the rows from the cached member. The presenter fetches data on resume
 * and reports back through MeNotifyListener; notifyViewWithDataChanged reruns both controllers,
 * which reapply text, red points, click intents and visibility to rows looked up by id in mView.
 * Preference flags remember one-time state such as clicked entries and the shown guide, and
 * EventBus events trigger a refetch or a VIP row refresh. The fragment registers with the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.galtenix.me.drawer

import app.account.AccountInfoManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import auth.AuthStatus as ZhimaAuthStatus
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import com.obrovan.data.account.bean.BaseMemberBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.base.DaltaviaBaseFragment
import com.daltavia.ui.base.view.CustomPromptBubbleView
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.live.brand.MemberBrandExceedTimeFragment
import com.daltavia.ui.me.AuthCenterActivity
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.InvisibleUserListActivity
import com.daltavia.ui.me.NobleVipActivity
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.me.SettingActivity
import com.daltavia.ui.me.bean.AuditAvatarResult
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.model.config.ModuleConfiguration.ProfileInfoTips
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.view.MaskGuideView
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.VestAppUtils
import util.StringUtils
import me.status.MeActionListener
import me.status.MeNotifyListener
import webview2.H5Urls
import app.visibility.InvisibleHelper
import java.net.URLEncoder
import app.route.JumpUtils
import live.gift.scene.LoggerProvider
import matchmaker.MatchmakerEntry
import me.daltavia.R
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import money.MoneyUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import router.Router
import live.gift.scene.SceneGiftHelper
import login.LoginState
import storage.StorageManager
import strategy.IntentStrategy
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import common.DensityUtils

/**
 * 抽屉侧边栏
 */
class VestMeSelfFragment : DaltaviaBaseFragment(), MeNotifyListener {

    private val TAG: String = VestMeSelfFragment::class.java.simpleName

    /** The signed-in member as stored on the device. */
    private val currentMember: CurrentMember get() = ExtCurrentMember.mine(context)
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment;
     * onResume uses it to delay later refetches by 2000 ms.
     */
    private val handler = Handler()

    /**
     * True only between onResume and onPause.
     */
    private var isResume: Boolean = false
    /**
     * Copied from the "show_apply_cupid" flag each time setCupidView shows the cupid row, and it
     * decides that row's red point.
     */
    private var hasShowCupidRed = false
    /**
     * Set to true when a data change arrives while AuditAvatarResult.audit is null; fetchMyInfos
     * gets its negation, so once it is set every later fetch passes false.
     */
    private var mCheckedAuth = false
    /**
     * False until the first onResume finishes; it chooses between the immediate first load (with
     * banner and fast moment route) and the delayed refetch on later resumes.
     */
    private var mHasInited = false
    /**
     * Only used to log how long setUpFirstBuyRoseFlag took.
     */
    private var startTime: Long = 0

    /**
     * Created in initView; its dataSource.member is the member every row setter reads, and it
     * stays null until the first onCreateView.
     */
    private var manager: MinePresenter? = null

    private var lineItems: MeActionListener? = null
    private var topLayout: MeActionListener? = null

    /**
     * Inflated once and kept across view recreation; every row lookup goes through it, so all
     * setters silently do nothing while it is null.
     */
    var mView: View? = null
    /**
     * Reloaded by LineItemsController.initEvent, which runs when that controller is constructed;
     * setVipView reads its noble_vip_client settings.
     */
    var v3Configuration: V3Configuration? = null
    /**
     * Compared as an integer with member.blind_date_duration in setCupidView; initView replaces
     * the "0" default with the configured value, or "36000" when none is configured.
     */
    private var limitTime: String = "0"

    /**
     * Reads the "intent_key_push" extra from the host activity and starts the click intent already
     * set on the matching row, or clicks a row that has only a click listener. This works because
     * LineItemsController's init has assigned those intents and listeners before initView calls
     * this; an unknown key matches nothing and does nothing.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")
        LogUtils2.log(TAG, "initIntentKey :: intentKey = $intentKey")
        // A missing extra gives null here, so no row is opened.
        intentKey?.run {
            when (intentKey) {
                "mine_receive_wallet" ->
                    mView?.findViewById<FragMeLineItem>(R.id.ED)?.performClick()

                "mine_qualifications" ->
                    mView?.findViewById<FragMeLineItem>(R.id.pD)?.performClick()

                "mine_vip" ->
                    context?.startActivity(mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.getClickIntent())

                "mine_wallet" ->
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent)

                "mine_setting" ->
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent)

                "mine_auth" ->
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent)

                "mine_info" ->
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent)

                "mine_rose" ->
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent)

                "mine_complaint" ->
                    mView?.findViewById<FragMeLineItem>(R.id.srk)?.performClick()
            }
        }
    }

    /**
     * Setting resource 0 clears the ImageView, so every listed row shows no right-hand arrow; a
     * row missing from the layout is skipped by the safe call.
     */
    private fun initItemArrow() {
        mView?.run {
            findViewById<FragMeLineItem>(R.id.aD)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.DD)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.sax)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.EL)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.sdv)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.sua)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.sbu)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.ED)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.xz)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.iI)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.Zc0)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.jA)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.b8)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.Hy)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.srb)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.oK)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.srk)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.pD)?.imgRight?.setImageResource(0)
        }
    }

    private fun initListener() {

    }

    /**
     * Order matters here: the presenter must exist before the controllers, because
     * LineItemsController's init reads manager.dataSource, and that init sets the click intents
     * initIntentKey starts.
     */
    private fun initView() {
        manager = MinePresenter(requireContext(), this)
        lineItems = LineItemsController()
        topLayout = TopLayoutController()
        // A missing configuration or missing value falls back to "36000".
        limitTime = PreferenceUtils.getV3Configuration(context)?.apply_cupid_limit_time ?: "36000"
        // 去掉图标小箭头
        initItemArrow()
        // intentKey
        initIntentKey()
        // 设置监听事件
        initListener()
    }

    /**
     * Fills the rows from the account cache before any fetch returns. With no cached member, or
     * one with an empty id, it returns and leaves the layout defaults; otherwise it stores the
     * member in the presenter so both controllers read it.
     */
    private fun initViewByCache() {
        val member = AccountInfoManager.getCurrentMember(V2Member::class.java)
        if (member == null || StringUtils.isEmpty(member.id)) {
            return
        }
        manager?.getDataSource()?.member = member
        topLayout?.execute()
        lineItems?.execute()
    }

    /**
     * 添加 MemberBrandExceedTimeFragment
     */
    private fun initWreathDue() {
        // Adds a view-less MemberBrandExceedTimeFragment with "mode" 2 under a fixed tag, which
        // onDestroyView uses to find and remove it; this runs on every onCreateView.
        val wreathDueFragment = MemberBrandExceedTimeFragment()
        val args = Bundle()
        args.putInt("mode", 2)
        wreathDueFragment.arguments = args
        childFragmentManager
                .beginTransaction()
                .add(wreathDueFragment, "MemberBrandExceedTimeFragment")
                .commitAllowingStateLoss()
    }

    /**
     * 判断是否为新用户
     *
     * @return true：新用户
     */
    private fun isNew(): Boolean {
        // New-user targeting decides whether several red points are suppressed.
        return V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)
    }

    /**
     * 服务协议或隐私政策版本与本地记录的版本不一致时显示小红点
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        // Returns true when a server version (protocol, then policy) is non-empty, the locally
        // stored version is non-empty, and the two differ. An empty stored value counts as never
        // recorded and gives no red point. Example: server protocol "2" with stored "1" returns
        // true; stored "" moves on to the policy check.
        val config = ConfigHolder.getV3ModuleConfig()
        LogUtils2.log(TAG, "isShowRedPointWithProtocolPolicy :: protocolVersion = ${config.protocolVersion}, policyVersion = ${config.policyVersion}")
        if (!StringUtils.isEmpty(config.protocolVersion)) {
            val spServiceAgreementVersion = StorageManager.getUserStore().getString("service_agreement_version")
            LogUtils2.log(TAG, "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion")
            if (!StringUtils.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != config.protocolVersion) {
                return true
            }
        }
        if (!StringUtils.isEmpty(config.policyVersion)) {
            val spPrivacyPolicyVersion = StorageManager.getUserStore().getString("privacy_policy_version")
            LogUtils2.log(TAG, "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion")
            if (!StringUtils.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != config.policyVersion) {
                return true
            }
        }
        return false
    }

    /**
     * 隐藏会员相关入口
     */
    private fun refreshVipViewStatus() {
        // Runs on every onResume after the controllers, so the VIP view stays INVISIBLE (keeping
        // its space) and the Zc0 row stays GONE, whatever the other setters did.
        mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.visibility = View.INVISIBLE
        mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.visibility = View.GONE
    }

    /**
     * 设置认证中心的小红点和右侧文案
     */
    private fun setAuthState(member: V2Member?) {
        // Only a phone-validated member whose video_auth status equals the literal "avaliable" and
        // whose zhima_auth is PASS counts as verified. That path hides the red point, shows "已认证"
        // and returns early. Everyone else gets "未认证", with a red point unless isNew() is true.
        if (member != null && member.phone_validate) {
            if (member.video_auth?.status == "avaliable" && member.zhima_auth == ZhimaAuthStatus.PASS) {
                mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
                mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "已认证"
                return
            }
        }
        if (isNew()) {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.VISIBLE
        }
        mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "未认证"
    }

    /**
     * 设置基本资料入口的小红点和右侧文案
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        // 根据完整度判断是否显示小红点以及文案
        if ((member?.info_score ?: 100) < 70) {
            // A score below 70 counts as incomplete; a null member defaults to 100 and so gets
            // "编辑资料". Example: info_score 65 shows "需完善" and, for a user who is not new, a red
            // point.
            if (isNew()) {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.VISIBLE
            }
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight("需完善")
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight("编辑资料")
        }
        // Tracks the first tap on the basic-info row: users who are not new get first-click right
        // text until the flag is stored, and new users only have the red point forced off.
        val isBasicClickedInMe = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")
        if (isNew()) {
            // 新用户不显示基本资料入口的小红点
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setFirstClickTxtRight(!isBasicClickedInMe)
        }
        // Stores the clicked flag before the row handles the tap; the listener is set again on
        // every call.
        mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setBeforeOnClickedListener { _, _ -> PreferenceUtils.putBoolean("isBasicClickedInMe", true) }
    }

    /**
     * Shows the cupid row only for a female member who is not yet a matchmaker and whose
     * blind_date_duration is greater than limitTime. A duration of 180000 or more shows "满足条件",
     * anything else shows "免费申请". Example: limitTime "36000" and duration 100000 gives a visible
     * row with "免费申请". Each time the row is shown an exposure event is tracked, and its red point
     * follows the stored flag. The click listener is set even when the row is hidden; it opens the
     * matchmaker entry and clears the red point.
     */
    private fun setCupidView(member: V2Member?) {
        // 判断是否显示成为红娘入口
        if (member != null && member.isFemale && !member.is_matchmaker && member.blind_date_duration > Integer.parseInt(limitTime)) {
            mView?.findViewById<FragMeLineItem>(R.id.sax)?.visibility = View.VISIBLE
            if (member.blind_date_duration >= 180000L) {
                mView?.findViewById<FragMeLineItem>(R.id.sax)?.setTxtRight("满足条件")
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sax)?.setTxtRight("免费申请")
            }
            hasShowCupidRed = PreferenceUtils.getBoolean(context, "show_apply_cupid")
            SensorsTracker.trackEvent("成为红娘")
            if (hasShowCupidRed) {
                mView?.findViewById<FragMeLineItem>(R.id.sax)?.setRedPointVisible(true)
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sax)?.setRedPointVisible(false)
            }
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sax)?.visibility = View.GONE
        }

        mView?.findViewById<FragMeLineItem>(R.id.sax)?.setOnClickListener { view ->
            MatchmakerEntry.getInstance().openMatchmaker(context)
            SensorsTracker.trackClick("我的", "成为红娘")
            mView?.findViewById<FragMeLineItem>(R.id.sax)?.setRedPointVisible(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Hides the xz row on every call, whatever member is passed.
     */
    private fun setMyScoreView(member: V2Member?) {
        mView?.findViewById<FragMeLineItem>(R.id.xz)?.visibility = View.GONE
    }

    /**
     * 领红包入口：配置了跳转地址时显示
     */
    private fun setScoreView() {
        // Any missing link in this chain gives null, which counts as empty and hides the
        // red-envelope row.
        val me_tab_url = PreferenceUtils.getConfigurationModel(context)
                ?.configurationAdded
                ?.home_act_url
                ?.me_tab_url
        if (!StringUtils.isEmpty(me_tab_url)) {
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setElementContent("领红包")
            // The listener captures the URL read on this run; each later run replaces the
            // listener.
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setOnClickListener { view ->
                me_tab_url?.let {
                    JumpUtils.openDetailWebViewWithGift(context, it)
                }
                SensorsTracker.trackClick(SensorsTracker.currentPage(), "积分任务入口")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.visibility = View.GONE
        }
    }

    private fun setShareView() {
    }

    /**
     * Replaces the srb row's icon only when a bitmap was produced; a null bitmap leaves the
     * current icon.
     */
    private fun onShareBitmap(fragment: VestMeSelfFragment, bitmap: Bitmap?) {
        if (bitmap != null) {
            fragment.mView?.findViewById<FragMeLineItem>(R.id.srb)?.imgIcon?.setImageBitmap(bitmap)
        }
    }

    /**
     * Appends a t= timestamp to redirect_url with "?", so each open requests a different URL, and
     * then tracks the click with the config title.
     */
    private fun onShareEnterClick(fragment: VestMeSelfFragment, shareEnterConfig: V3ModuleConfig.ShareEnterConfig, view: View) {
        JumpUtils.openDetailWebViewWithGift(fragment.context, "${shareEnterConfig.redirect_url}?t=${System.currentTimeMillis()}")
        SensorsTracker.trackClick(SensorsTracker.currentPage(), shareEnterConfig.title)
    }

    /**
     * 设置皮肤商店
     */
    private fun setSkinStore() {
        // The "clicked_skin_store" flag is written by onSkinStoreClick; users who are not new get
        // first-click right text until then, and new users never get the red point.
        val isClicked = PreferenceUtils.getBoolean(context, "clicked_skin_store")
        if (isNew()) {
            // 新用户不显示入口的小红点
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setFirstClickTxtRight(!isClicked)
        }
    }

    /**
     * 设置玫瑰入口右侧文案
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis()
        // When rose counts are enabled, a positive count shows as "<count>支" and zero or a missing
        // member shows blank; otherwise a fixed string resource is shown.
        if (IntentStrategy.hasPaid()) {
            val member: V2Member? = manager?.getDataSource()?.member
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(if ((member?.rose_count
                            ?: 0) > 0) "${member?.rose_count}支" else "")
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(getString(R.string.sog))
        }
        LogUtils2.log(TAG, (System.currentTimeMillis() - startTime).toString())
    }

    /**
     * The right-hand text is chosen in order of precedence: the default string resource, then a
     * non-empty stored "vip_activity_desc", then, for a VIP member, the remaining-VIP format
     * filled with vip_remain. For example, a VIP with vip_remain 12 always sees the formatted "12"
     * text, whatever the stored description. Both controllers call this, so it runs twice on each
     * refresh.
     */
    private fun setVipView() {
        val member = manager?.getDataSource()?.member
        var text: String? = getString(R.string.sov)
        val vipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtils2.log(TAG, "setVipView :: spVipDesc = $vipDesc")
        if (!StringUtils.isEmpty(vipDesc)) {
            text = vipDesc
        }
        // A stored true hides the Zc0 red point; false leaves its visibility unchanged.
        val vipShowDot = PreferenceUtils.getBoolean(context, "vip_show_dot", false)
        if (vipShowDot) {
            //隐藏
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.imgRedPoint?.visibility = View.GONE
        }
        var memberPrivilegeName: String? = null
        // 贵族小助手开启且命中配置角色
        val isNobleRole = v3Configuration?.noble_vip_client?.open == 1
                && NobleVipClientBean.isMatchRole(v3Configuration?.noble_vip_client?.match_role, currentMember)
        // The privilege name is only read for members outside the noble role, so noble members
        // never depend on it.
        if (!isNobleRole) {
            memberPrivilegeName = member?.member_privilege?.name
        }
        // A noble role or a named privilege hides the jA row and points its click intent at
        // NobleVipActivity.
        if (isNobleRole || !StringUtils.isEmpty(memberPrivilegeName)) {
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.clickIntent = Intent(context, NobleVipActivity::class.java)
        }

        if (member != null && member.is_vip) {
            text = getString(R.string.son, member.vip_remain.toString())
        }
        LogUtils2.log(TAG, "setVipView :: vipDesc = $text")
        mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setTxtRight(text)
    }

    /**
     * 首次显示隐身入口时展示遮罩引导
     */
    private fun showInvisibleGuideView() {
        // The flag is stored before anything is shown, so the guide appears at most once, even if
        // the view goes away before the delay ends. The scroll is posted so it runs after layout.
        // 800 ms later the mask is shown with the b8 row's bounds (relative to its parent, 0 when
        // missing) as the erased area.
        val hasShowGuide = PreferenceUtils.getBoolean(context, "pref_key_has_shown_invisible_guide")
        if (hasShowGuide) {
            return
        }
        PreferenceUtils.putBoolean("pref_key_has_shown_invisible_guide", true)
        mView?.findViewById<ScrollView>(R.id.yJ)?.post {
            mView?.findViewById<ScrollView>(R.id.yJ)?.fullScroll(View.FOCUS_DOWN)
        }
        mView?.findViewById<ScrollView>(R.id.yJ)?.postDelayed({
            mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.VISIBLE
            val eraseGraph = MaskGuideView.EraserGraph(
                    mView?.findViewById<FragMeLineItem>(R.id.b8)?.left?.toFloat()
                            ?: 0f,
                    mView?.findViewById<FragMeLineItem>(R.id.b8)?.top?.toFloat()
                            ?: 0f,
                    mView?.findViewById<FragMeLineItem>(R.id.b8)?.right?.toFloat()
                            ?: 0f,
                    mView?.findViewById<FragMeLineItem>(R.id.b8)?.bottom?.toFloat()
                            ?: 0f,
                    15f, 15f)
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setMEraserGraph(eraseGraph)
            mView?.findViewById<MaskGuideView>(R.id.ww)?.invalidate()
            // The listener hides the mask on dismiss; on confirm it also clicks the b8 row.
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setListener(MaskGuideListener(this@VestMeSelfFragment))
            val guideView = ImageView(context)
            guideView.setImageResource(R.drawable.P8)
            // Adds the guide image at 168 by 62 dp with Gravity.TOP and a vertical offset of -4
            // dp.
            mView?.findViewById<MaskGuideView>(R.id.ww)?.addGuideView(guideView, DensityUtils.dp2px(168f)
                    .toInt(), DensityUtils.dp2px(62f).toInt(),
                    Gravity.TOP, 0f, -DensityUtils.dp2px(4f))
            // Both heights are only logged.
            val maskHeight = mView?.findViewById<MaskGuideView>(R.id.ww)?.height
            val parentHeight = mView?.findViewById<StateConstraintLayout>(R.id.srx)?.height
            LogUtils2.log(TAG, "mask height:$maskHeight,父布局高度：$parentHeight")
        }, 800)
    }

    override fun getDataWithRefresh() {
    }

    override fun notifyBannerWithDataGot() {
    }

    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
    }

    /**
     * The daily task row is shown only when the task is visible and the app is not the vest build;
     * it then gets the task text in orange, location 1 and a click that routes to the daily task
     * page. Otherwise the row is hidden.
     */
    override fun notifyDailyTask(task: DailyTaskBean?) {
        if (task != null && task.visiable && !VestAppUtils.isVestApp()) {
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setTxtRight(task.text)
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setTxtRightColor(Color.parseColor("#FF8000"))
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.visibility = View.VISIBLE
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setItemLocation(1)
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setOnClickListener { view ->
                Router.build("/webview").withParam("page_url", H5Urls.getDailyTaskUrl()).go()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.visibility = View.GONE
        }
    }

    fun notifyIsHaveGift(isHave: Boolean) {
        mView?.findViewById<FragMeLineItem>(R.id.DD)?.setIsHaveGift(false)
    }

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
    }

    /**
     * Writes the score text to the xz row, which setMyScoreView keeps GONE.
     */
    override fun notifyMyScore(score: Int) {
        mView?.findViewById<FragMeLineItem>(R.id.xz)?.setTxtRight(score.toString())
    }

    override fun notifyRemoveCPPay(isPay: Boolean) {
    }

    override fun notifyTipsWithStatusChanged() {
    }

    /**
     * The presenter calls this when member data changes; it updates mCheckedAuth and then reruns
     * the top controller before the line items, matching initViewByCache.
     */
    override fun notifyViewWithDataChanged() {
        if (null == AuditAvatarResult.audit) {
            mCheckedAuth = true
        }
        topLayout?.execute()
        lineItems?.execute()
    }

    /**
     * 功能列表项的文案、跳转和提示设置
     */
    inner class LineItemsController : MeActionListener {

        /**
         * Running initEvent at construction gives the rows their click intents before
         * initIntentKey and before any data arrives.
         */
        init {
            initEvent()
        }

        /**
         * Sets the data-driven texts first, then reruns initEvent so intents, visibility and red
         * points reflect the newest member.
         */
        override fun execute() {
            LogUtils2.log(TAG, "LineItems -> initData ::")

            // The member is read once per run; the wallet row shows the MoneyUtils-formatted
            // amount with "元" only when money is positive, and blank for zero or a missing member.
            val member = manager?.getDataSource()?.member

            // 设置基本资料右侧文案
            setBaseInfoRightText(member)
            // 设置我的会员相关
            setVipView()
            // 设置玫瑰入口右侧文案
            setUpFirstBuyRoseFlag()

            // 金额设置
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setTxtRight(if ((member?.money ?: 0) > 0) "${MoneyUtils.format(member!!.money)}元" else "")

            initEvent()
        }

        /**
         * Rebuilds every row's click intent and listener on each run, replacing the ones from the
         * previous run.
         */
        fun initEvent() {
            LogUtils2.log(TAG, "LineItems -> initEvent ::")
            val member = manager?.getDataSource()?.member

            // 设置基本信息
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent = Intent(context, BasicInfoActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent?.setAction("edit.member.basic")
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setElementContent("基本资料")

            //设置红娘按钮显示
            setCupidView(member)
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setOnClickListener {
                onSkinStoreClick(this@VestMeSelfFragment, it)
            }

            //设置皮肤商店
            setSkinStore()

            // 认证中心
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent = Intent(context, AuthCenterActivity::class.java)
            // The auth intent carries the member as it was on this run; later changes need another
            // initEvent to reach it.
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent?.putExtra("member", member)
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setElementContent("认证中心")

            //设置认证状态
            setAuthState(member)

            //隐身
            mView?.findViewById<FragMeLineItem>(R.id.b8)?.visibility = if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE
            // The one-time guide is only attempted while the invisibility row is visible.
            if (mView?.findViewById<FragMeLineItem>(R.id.b8)?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }

            mView?.findViewById<FragMeLineItem>(R.id.b8)?.setOnClickListener { view ->
                onInvisibleGuideClick(this@VestMeSelfFragment, view)
            }

            // 我的会员
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent = Intent(context, ProductVipsActivity::class.java)

            //如果buyVipH5不为空，那么用buyVipH5打开会员页
            val iModuleConfig = PreferenceUtils.getModuleConfiguration(context)
            // A non-empty buyVipH5 switches the VIP row to the web view with a "url" extra built
            // by appending launch_vip, then is_likedme_opt_exp=1 when the experiment is on, then
            // is_new_halfVip=3 unless the URL already contains that name. For example, a plain URL
            // outside the experiment gains launch_vip and is_new_halfVip.
            val buyVipH5 = iModuleConfig?.buyVipH5
            if (!StringUtils.isEmpty(buyVipH5)) {
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent = Intent(context, DetailWebViewActivity::class.java)
                // 会员h5跳转，传递埋点参数
                var ntvUrl = JumpUtils.appendQueryParam(buyVipH5, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)
                if (LoginState.isLikedMeOptExp()) {
                    ntvUrl = JumpUtils.appendQueryParam(ntvUrl, "is_likedme_opt_exp", "1")
                }
                // 加一个参数，H5根据参数判断走新流程
                if (ntvUrl == null || !ntvUrl.contains("is_new_halfVip")) {
                    ntvUrl = JumpUtils.appendQueryParam(ntvUrl, "is_new_halfVip", "3")
                }
                LogUtils2.log(TAG, "initEvent :: buyVipH5 = $ntvUrl")
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent?.putExtra("url", ntvUrl)
            }
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setElementContent("VIP会员")

            // 领红包入口
            setScoreView()

            // 玫瑰设置
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent = Intent(context, ProductRosesActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setElementContent("我的玫瑰")

            // 钱包设置
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent = Intent(context, MyWalletActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setElementContent("我的钱包")

            // 分享设置
            v3Configuration = PreferenceUtils.getV3Configuration(context)
            setShareView()

            // 设置
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent = Intent(context, SettingActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setElementContent("设置")

            // 帮助与反馈
            mView?.findViewById<FragMeLineItem>(R.id.srk)?.setOnClickListener {
                onHelpFeedbackClick(this@VestMeSelfFragment, it)
            }

            // 证照公示
            mView?.findViewById<FragMeLineItem>(R.id.pD)?.setOnClickListener {
                onWebPageClick(it)
            }

            setMyScoreView(member)
        }

        @SensorsDataInstrumented
        fun onSkinStoreClick(fragment: VestMeSelfFragment, view: View) {
            fragment.mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
            PreferenceUtils.putBoolean(fragment.context, "clicked_skin_store", true)
            val bean = QuadeLioH5Bean(GiftPageSource.MINE, GiftScene.MINE, fragment.currentMember?.member_id ?: "", fragment.currentMember?.convertToV2Member())
            val pageName = SceneGiftHelper.getPageNameByType(bean.mSceneViewType.pageName, null)
            val param = SceneGiftHelper.getBoxCategoryValue(bean.mSceneViewType.pageName, bean.mBoxCategory)
            val recommendId = SceneGiftHelper.getRecommendId(bean.scene)
            val situation = URLEncoder.encode(SceneGiftHelper.getSituation(bean.mBoxCategory), "utf-8")
            val skinUrl = JumpUtils.getSkinH5Url(pageName ?: "", bean.mSceneId, param ?: "", recommendId ?: "", situation!!)
            skinUrl?.let { JumpUtils.openDetailWebViewWithGift(fragment.context, it, -1, null, bean) }
            SensorsTracker.trackClick("我的", "个性装扮_我的")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onInvisibleGuideClick(fragment: VestMeSelfFragment, view: View) {
            // The status check is asynchronous: true opens the invisible user list, false opens
            // the transparent web view, and the click is tracked in the callback. The view click
            // is tracked immediately.
            InvisibleHelper.fetchInvisibleStatus(fragment.requireContext()) { result ->
                if (result) {
                    fragment.context?.startActivity(Intent(fragment.context, InvisibleUserListActivity::class.java))
                } else {
                    JumpUtils.openTransparentWebView(fragment.context)
                }
                SensorsTracker.trackClick("我的", "单点隐身")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        fun onHelpFeedbackClick(fragment: VestMeSelfFragment, it: View?) {
            // Opens the help and feedback page with 0 as the extra argument.
            JumpUtils.openDetailWebViewWithGift(fragment.context, H5Urls.getHelpFeedbackUrl(), 0)
            SensorsTracker.trackClick("我的", "帮助与反馈")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @SensorsDataInstrumented
        private fun onWebPageClick(it: View) {
            Router.build("/webview").withParam("page_url", H5Urls.getQualificationsUrl()).go()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 头部区域：设置会员状态
     */
    inner class TopLayoutController : MeActionListener {

        /**
         * Only refreshes the VIP text; the member it reads is not passed on.
         */
        override fun execute() {
            LogUtils2.log(TAG, "TopLayout -> initData ::")
            val member = manager?.getDataSource()?.member
            // 按照用户属性，设置会员状态
            setVipView()
            // 初始化监听器
            initEvent()
        }

        fun initEvent() {
            LogUtils2.log(TAG, "TopLayout -> initEvent ::")
        }
    }

    /**
     * Registration is tied to onCreate/onDestroy rather than the view, so events also arrive while
     * the view is torn down; their handlers reach views through the retained mView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.log(TAG, "onCreate ::")
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        LogUtils2.log(TAG, "onCreateView :: mView = $mView")
        // The view is inflated and initialised only once; later calls reuse it, keeping the row
        // state already set.
        if (mView == null) {
            mView = inflater.inflate(R.layout.skz, container, false)
            initView()
            initViewByCache()
        }
        // The reused view may still be attached to its previous container, and returning a view
        // that already has a parent makes the framework throw when it adds it.
        val parent = mView?.parent
        if (parent is ViewGroup?) {
            parent?.removeView(mView)
        }

        // Runs on every view creation, paired with the removal in onDestroyView.
        initWreathDue()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.log(TAG, "onDestroy ::")
        EventBusManager.unregister(this)
    }

    /**
     * 移除 MemberBrandExceedTimeFragment
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoggerProvider.getLogger().i(TAG, "onDestroyView")
        // Looks up the child added by initWreathDue through its tag; if nothing is found, nothing
        // is removed.
        val fragment = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        if (fragment != null) {
            LoggerProvider.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * 收到隐藏小红点事件时刷新会员入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(vipEvent: EventHideMeRedDot?) {
        LogUtils2.log(TAG, "onMessageEvent ::\nvipEvent = $vipEvent")
        // Refreshes the VIP text only for a hide event, and only when the Zc0 row exists in the
        // view.
        if (null != vipEvent && vipEvent.isHide && mView?.findViewById<FragMeLineItem>(R.id.Zc0) != null) {
            setVipView()
        }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        handler.removeCallbacksAndMessages(null)
        LogUtils2.log(TAG, "onPause ::")
        // Page start and page end are both tracked here, one right after the other.
        val propertyMap = SensorsTracker.trackPageStart("我的")
        SensorsTracker.trackPageEnd(propertyMap)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        LogUtils2.log(TAG, "onResume :: mHasInited = $mHasInited")
        if (mHasInited) {
            // Later resumes refetch after 2000 ms; the first resume fetches at once and also loads
            // banners and routes to the fast moment guide.
            handler.postDelayed({ manager?.fetchMyInfos(!mCheckedAuth) }, 2000)
        } else {
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()
            // 快速发动态引导
            Router.navigate("/moment/fastmoment")
        }
        // The score is fetched only for female members.
        if (currentMember.isFemale) {
            manager?.fetchMyScore()
        }
        mHasInited = true
        // 当前tab
        ActionLog.setCurrentTab(ActionLog.ActionTab.TAB_ME)
        // 全局来源
        SensorsReferTracker.setReferTab(SensorsReferTracker.ReferTab.TAB_ME.value)

        SensorsReferTracker.setReferSource(SensorsReferTracker.ReferTab.OTHER.value)

        SensorsTracker.trackPageView("我的")

        SensorsTracker.trackPageEnter("我的")

        // 设置玫瑰入口右侧文案
        setUpFirstBuyRoseFlag()
        // The settings red point shows when a user who is not new has the secret red dot, or, for
        // any user, when a stored agreement version is out of date.
        if ((!isNew() && SecretRedDotPresenter.showRedDot()) || isShowRedPointWithProtocolPolicy()) {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(true)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(false)
        }
        // 设置会员状态
        refreshVipViewStatus()
        // 更新任务相关数据
        manager?.requestDailyTask()
    }

    /**
     * 刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        // Any EventRefreshMemberInfo refetches, passing the same audit flag as onResume.
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    override fun showUploadAvatarPromptBubble() {}

    override fun showPerfectInfosPromptBubble() {
        // Target new users get no bubble. Otherwise the tip is derived from the member and module
        // config, avatar-type tips are skipped, and a non-empty result is shown with a scale-in
        // animation from 0.3 to 1, an alpha hide animation and a duration argument of 5000.
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) { // 满足新人下钻条件资料不完整也不进行气泡提示
            return
        }
        val member = manager?.getDataSource()?.member
        val tipsConfig = manager?.getModuleConfiguration()?.me?.profile_info_tips
        val tipsWithUserInfo = tipsConfig?.getTipsWithUserInfo(member)
        if (!StringUtils.isEmpty(tipsWithUserInfo?.result)) {
            // 不需要弹头像审核的气泡
            if (null != tipsWithUserInfo && tipsWithUserInfo.tipsType == ProfileInfoTips.AVATAR_TIPS_TYPE) return

            mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.setContentText(tipsWithUserInfo!!.result)
            val scaleAnimation = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createScaleShowAnimation(0.3f, 1f, 0.3f, 1f, 0.7f, 1f)
            val hideAnimation = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createAlphaHideAnimation()
            mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.showViewWithAnim(scaleAnimation, hideAnimation, 5000)
        }
    }
}
