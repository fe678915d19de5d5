/*
 * Shows the signed-in member's own profile page as a scrollable list of line items, each with a
 * title, right-hand text, an optional red point and a click target. The view tree is inflated
 * once, cached in mView and handed back on every later onCreateView. MinePresenter in manager
 * loads data and reports back through the MeNotifyListener callbacks; notifyViewWithDataChanged
 * then re-runs TopLayout.execute and LineItems.execute, which read the member from manager's data
 * source and rebind texts, red points, intents and tracking labels. Review mode
 * (VestAppUtils.isInReview) hides many rows and skips the VIP, share and invisible-guide setup.
 * onResume and EventBus events start fresh fetches, whose results flow back through the same
 * callbacks.
 */
package com.galtenix.me.drawer

import app.account.AccountInfoManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ScrollView
import auth.AuthStatus as ZhimaAuthStatus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.model.config.V3Configuration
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
import com.daltavia.ui.me.view.LoversView
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.view.MaskGuideView
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.VestAppUtils
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import me.status.MeActionListener
import me.status.MeNotifyListener
import login.LoginState
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import live.gift.scene.SceneGiftHelper
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import java.net.URLEncoder
import app.network.LoggerHolder
import me.daltavia.R
import money.MoneyUtils
import app.network2.DataCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import app.route.JumpUtils
import router.Router
import zj.ActionLogger
import zj.SensorsReferTracker
import zj.SensorsTracker
import storage.StorageManager
import strategy.IntentStrategy
import common.DensityUtils

/**
 * Registered with MinePresenter as its MeNotifyListener in initView, so every presenter result
 * arrives through the overrides below and updates the cached mView.
 */
class MiYouVestMeSelfFragment(
): DaltaviaBaseFragment(), MeNotifyListener {
    private val TAG = MiYouVestMeSelfFragment::class.java.simpleName

    /** The signed-in member as stored on the device. */
    private val currentMember: CurrentMember get() = ExtCurrentMember.mine(context)
    /**
     * Read by setVipView to decide the noble VIP role match. It is loaded in LineItems.initEvent,
     * which first runs inside the LineItems constructor during initView, so it is already set
     * before any execute call reaches setVipView.
     */
    var v3Configuration: V3Configuration? = null

    /**
     * Stays false until the first onResume finishes. It makes that first resume fetch at once and
     * load banners, while every later resume delays the fetch by 2000 ms.
     */
    private var mHasInited = false
    /**
     * Set by onResume and cleared by onPause, so it reflects whether the page is currently in the
     * resumed state.
     */
    private var isResume = false
    /**
     * Stamped at the start of setUpFirstBuyRoseFlag so the method can log its own elapsed time in
     * milliseconds.
     */
    private var startTime: Long = 0

    /**
     * Created on the thread that builds the fragment; onResume uses it to post the delayed
     * fetchMyInfos call.
     */
    private val handler = Handler()
    /**
     * Created in initView before LineItems, because the LineItems constructor already reads
     * manager's data source. Stays null until the first onCreateView, so every use goes through ?.
     */
    var manager: MinePresenter? = null

    /**
     * Becomes true once notifyViewWithDataChanged sees AuditAvatarResult.audit as null. Every
     * fetchMyInfos call passes its negation, so fetches send true until that happens and false
     * afterwards.
     */
    var mCheckedAuth = false

    /**
     * Inflated once and kept for the whole fragment lifetime, even after onDestroyView, so a
     * recreated view shows the same bound rows without rebinding.
     */
    var mView: View? = null//整个fragment布局
    /**
     * Header binder created in initView; its execute only refreshes the VIP text.
     */
    private var topLayout: MeActionListener? = null
    /**
     * Row binder created in initView; building it already binds all click intents, and execute
     * rebinds texts and intents from the current member.
     */
    private var lineItems: MeActionListener? = null

    private var hasShowCupidRed: Boolean = false
    /**
     * Taken from the V3 configuration's apply_cupid_limit_time in initView, falling back to
     * "36000" when the config or the field is null.
     */
    private var limitTime = "0"



    /**
     * Only the first call inflates and binds. Later calls, after onDestroyView, return the same
     * cached tree, so row state set earlier survives the view being recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils2.d(TAG, "onCreateView :: mView = $mView")
        // initView must run before initViewByCache, because initViewByCache executes topLayout and
        // lineItems, which initView creates.
        if (mView == null) {
            mView = inflater.inflate(R.layout.sla, container, false)
            initView()
            initViewByCache()
        }
        // A View can have only one parent. The cached tree may still be attached to the container
        // from the previous view creation, and returning it without detaching would make the
        // framework's addView throw.
        mView?.let {
            val parent = it.parent
            val parentViewGroup = if (parent is ViewGroup) {
                parent
            } else {
                null
            }
            parentViewGroup?.removeView(mView)
        }
        // Runs on every onCreateView. onDestroyView removes the fragment added here by its tag, so
        // at most one copy is attached at a time.
        initWreathDue()
        return mView
    }


    /**
     * Handles a deep-link key from the hosting activity's "intent_key_push" extra by starting the
     * clickIntent already attached to the matching row, or by clicking a row that has only a click
     * listener. For example, "mine_wallet" looks up the row that LineItems.initEvent gave the
     * MyWalletActivity intent. An empty, null or unknown key does nothing. It runs from initView
     * after LineItems is built, so those intents and listeners already exist.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")
        LogUtils2.d(TAG, "initIntentKey :: intentKey = $intentKey")

        if (!intentKey.isNullOrEmpty()) {
            when (intentKey) {
                "mine_wallet" -> {
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent)
                }
                "mine_auth" -> {
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent)
                }
                "mine_setting" -> {
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent)
                }
                "mine_rose" -> {
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent)
                }
                "mine_info" -> {
                    context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent)
                }
                "mine_complaint" -> {
                    mView?.findViewById<FragMeLineItem>(R.id.srk)?.performClick()
                }
                "mine_vip" -> {
                    context?.startActivity(mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.getClickIntent())
                }
                "mine_receive_wallet" -> {
                    mView?.findViewById<FragMeLineItem>(R.id.ED)?.performClick()
                }
                "mine_qualifications" -> {
                    mView?.findViewById<FragMeLineItem>(R.id.pD)?.performClick()
                }
            }
        }
    }

    /**
     * Clearing each row's right image with resource 0 removes its arrow. In review mode it also
     * hides the promotional and payment rows; the review-mode visibility is not set back anywhere
     * else in this class, so those rows stay hidden for the fragment's lifetime.
     */
    private fun initItemArrow() {
        // 隐藏各栏的向右箭头
        mView?.findViewById<FragMeLineItem>(R.id.aD)?.imgRight?.setImageResource(0)
        //隐藏皮肤商店一栏的向右箭头
        mView?.findViewById<FragMeLineItem>(R.id.EL)?.imgRight?.setImageResource(0)
        //隐藏基本资料的箭头
        mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRight?.setImageResource(0)
        mView?.findViewById<FragMeLineItem>(R.id.sua)?.imgRight?.setImageResource(0)
        //隐藏认证中心一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRight?.setImageResource(0)
        mView?.findViewById<FragMeLineItem>(R.id.ED)?.imgRight?.setImageResource(0)
        mView?.findViewById<FragMeLineItem>(R.id.xz)?.imgRight?.setImageResource(0)
        //我的玫瑰一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.iI)?.imgRight?.setImageResource(0)
        //我的vip一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.imgRight?.setImageResource(0)
        //贵族VIP一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.jA)?.imgRight?.setImageResource(0)
        //不可见用户列表栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.b8)?.imgRight?.setImageResource(0)
        //我的钱包一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.Hy)?.imgRight?.setImageResource(0)
        //邀请有奖一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.imgRight?.setImageResource(0)
        //系统设置一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.oK)?.imgRight?.setImageResource(0)
        //帮助与反馈一栏的箭头
        mView?.findViewById<FragMeLineItem>(R.id.srk)?.imgRight?.setImageResource(0)
        mView?.findViewById<FragMeLineItem>(R.id.pD)?.imgRight?.setImageResource(0)
        mView?.findViewById<FragMeLineItem>(R.id.KJ)?.imgRight?.setImageResource(0)

        // Review mode: only the profile-style rows stay visible, and the profile row gets location
        // 0 as the first remaining item.
        if (isHandleMarket) {
            // 我的资料
            val fragMeLineItem_profile = mView?.findViewById<FragMeLineItem>(R.id.sdv)
            fragMeLineItem_profile?.setItemLocation(0)

            mView?.findViewById<FragMeLineItem>(R.id.aD)?.visibility = View.GONE

            // 皮肤商店
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.visibility = View.GONE

            // 领红包
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.visibility = View.GONE

            mView?.findViewById<FragMeLineItem>(R.id.xz)?.visibility = View.GONE

            // 购买vip
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.visibility = View.GONE

            // 贵族VIP
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.visibility = View.GONE

            // 不可见用户列表
            mView?.findViewById<FragMeLineItem>(R.id.b8)?.visibility = View.GONE

            // 我的钱包
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.visibility = View.GONE

            // 邀请有奖
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.visibility = View.GONE

            // 贵族VIP
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.visibility = View.GONE

        }

    }

    private fun initListener() {
    }

    /**
     * The order matters. manager must exist before LineItems() runs its init block. initItemArrow
     * comes after that binding, and initIntentKey comes last so the rows already carry their click
     * intents when a deep-link key launches one.
     */
    private fun initView() {
        manager = MinePresenter(requireContext(), this@MiYouVestMeSelfFragment)
        lineItems = LineItems()
        topLayout = TopLayout()
        val config = PreferenceUtils.getV3Configuration(this.context)
        // limitTime keeps the string form; a missing config or field yields "36000".
        limitTime = config?.apply_cupid_limit_time ?: "36000"

        // In nearby-city mode the row given the ProductRosesActivity intent is hidden. Nothing
        // later in this class makes it visible again.
        if (VestAppUtils.isNearbyCityApp()) {
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.visibility = View.GONE
        }

        initItemArrow()
        initIntentKey()
        initListener()

    }

    /**
     * Fills the page from the locally cached member so it shows data before the network fetch
     * returns. With no cached member, or one with an empty id, it returns and leaves the rows
     * unbound until notifyViewWithDataChanged.
     */
    private fun initViewByCache() {
        val member = AccountInfoManager.getCurrentMember(
            V2Member::class.java
        )
        if (member == null || util.StringUtils.isEmpty(member.id)) {
            return
        }
        // Seeding the presenter's data source first is required, because both binders read the
        // member only through manager.getDataSource().getMember().
        manager?.getDataSource()?.member = member
        topLayout?.execute()
        lineItems?.execute()
    }

    /**
     * Adds MemberBrandExceedTimeFragment as a child with no container view, passing mode 2 through
     * its arguments. The tag is the key onDestroyView uses to find and remove it.
     */
    private fun initWreathDue() {
        val fragment = MemberBrandExceedTimeFragment()
        val bundle = Bundle()
        bundle.putInt("mode", 2)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "MemberBrandExceedTimeFragment")
            .commit()
    }

    // 是否需要隐藏限制
    private val isHandleMarket: Boolean
        private get() {
            return VestAppUtils.isInReview()
        }

    // 是否需要屏蔽红点
    private val isNew: Boolean
        private get() {
            return V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)
        }

    /**
     * Returns true when a stored agreement or privacy version exists and differs from the server's
     * value. For example, with a server protocolVersion "3" and a stored "2" it returns true. A
     * stored value that is empty (never saved) does not trigger it, and an empty server version
     * skips that check entirely, so with both server versions empty the result is false.
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        val moduleConfig = ConfigHolder.getModuleConfig()
        LogUtils2.d(
            TAG,
            "isShowRedPointWithProtocolPolicy :: protocolVersion = " + moduleConfig.protocolVersion
                    + ", policyVersion = " + moduleConfig.policyVersion
        )
        //[判断]: 是否需要显示账号协议的提示小红点
//        ===1.保存的账号协议版本号≠服务端的协议版本号===
        if (!util.StringUtils.isEmpty(moduleConfig.protocolVersion)) {
            val spServiceAgreementVersion: String? =
                StorageManager.getPrimaryStore().getString("service_agreement_version")
            LogUtils2.d(
                TAG,
                "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion"
            )
            if (!util.StringUtils.isEmpty(spServiceAgreementVersion)
                && spServiceAgreementVersion != moduleConfig.protocolVersion
            ) {
                return true
            }
        }
//        ===2.保存的隐私政策版本号≠服务端的隐私政策版本号===
        if (!util.StringUtils.isEmpty(moduleConfig.policyVersion)) {
            val spPrivacyPolicyVersion: String? =
                StorageManager.getPrimaryStore().getString("privacy_policy_version")
            LogUtils2.d(
                TAG,
                "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion"
            )
            if (!util.StringUtils.isEmpty(spPrivacyPolicyVersion)
                && spPrivacyPolicyVersion != moduleConfig.policyVersion
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Called on every resume. In review mode the drawer VIP view becomes INVISIBLE, keeping its
     * layout space. Otherwise the drawer view is shown and the VIP purchase row is set to GONE,
     * even though setVipView still writes its text and LineItems.initEvent still binds its intent.
     */
    private fun refreshVipViewStatus() {
        if (isHandleMarket){
            mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.visibility = View.INVISIBLE
        }else{
            mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.visibility = View.VISIBLE
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.visibility = View.GONE
        }
    }

    /**
     * Counts as verified only when all three checks hold: phone validated, video_auth status equal
     * to the literal "avaliable" as spelled here, and zhima_auth equal to PASS. A null member, or
     * any failed check, shows "未认证" with a red point unless isNew.
     */
    private fun setAuthState(member: V2Member?) {
        if (member != null && member.phone_validate && member.video_auth
                ?.status == "avaliable" && member.zhima_auth === ZhimaAuthStatus.PASS
        ) {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "已认证"
            return
        }
        if (isNew) {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.VISIBLE
        }
        mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "未认证"
    }

    /**
     * A null member or null info_score is treated as 100. So a score of 65 gives "需完善" and a red
     * point (unless isNew), while a score of 70 or a missing score gives "编辑资料" with no red point.
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        if (member?.info_score ?: 100 < 70) {
            if (isNew) {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility =
                    View.VISIBLE
            }
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight("需完善")
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight("编辑资料")
        }
        // The second block reapplies the isNew rule after the score-based one. For other users it
        // passes whether the row was never clicked to setFirstClickTxtRight. The before-click
        // listener then stores the flag, so the next bind passes false.
        val basicClicked = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")
        if (isNew) {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setFirstClickTxtRight(!basicClicked)
        }
        mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setBeforeOnClickedListener { _, _ ->
            PreferenceUtils.putBoolean("isBasicClickedInMe", true)
        }
    }

    /**
     * Always hides the score row, whatever member is passed. notifyMyScore still writes its text,
     * but that text stays invisible.
     */
    private fun setMyScoreView(member: V2Member?) {
        mView?.findViewById<FragMeLineItem>(R.id.xz)?.visibility = View.GONE
    }

    /**
     * The row is shown only when configurationAdded.home_act_url.me_tab_url is non-empty. The
     * click listener captures that url, opens it in a detail web view and records the click. An
     * empty or missing url hides the row.
     */
    private fun setScoreView() {
        val config = PreferenceUtils.getConfigurationModel(context)
        val url =
            if (config != null && config.configurationAdded?.home_act_url != null) config.configurationAdded?.home_act_url!!.me_tab_url else null
        if (!util.StringUtils.isEmpty(url)) {
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setElementContent("领红包")
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setOnClickListener { v ->
                if (null != url) {
                    JumpUtils.openDetailWebView(
                        this@MiYouVestMeSelfFragment.context,
                        url
                    )
                }
                SensorsTracker.trackClick(
                    SensorsTracker.getCurrentPage(),
                    "积分任务入口"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.visibility = View.GONE
        }
    }

    /**
     * Skipped in review mode. The entry is looked up in vest_app_invite_entrance under a fixed key
     * and is shown only if isWxPaymentEnabled returns true, the entry exists and its switch equals
     * "on". Otherwise the row is hidden and nothing else is bound.
     */
    private fun setShareView() {
        if (isHandleMarket)
            return
        val config = PreferenceUtils.getV3ModuleConfig(context)
        // 1700b533
        val invite_ci_id = "1700b533"
        val inviteRewardConfig =
            if (config != null && config.vest_app_invite_entrance != null) config.vest_app_invite_entrance!!.get(
                invite_ci_id
            ) else null
        // 不需要展示入口，则隐藏整个View
        if (!HarmonyWxUtils.isWxPaymentEnabled() || inviteRewardConfig == null || "on" != inviteRewardConfig.switch) {
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.visibility = View.GONE
            return
        }

        // 展示入口信息
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.setSensorsTitle("我的")
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.setElementContent("领红包")
        // Each click appends "?t=" and the current millis to redirect_url, so every open requests
        // a different URL string.
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.setOnClickListener { v ->
            val url =
                inviteRewardConfig.redirect_url + "?t=" + System.currentTimeMillis()
            JumpUtils.openDetailWebView(context, url)
            SensorsTracker.trackClick(
                SensorsTracker.getCurrentPage(),
                inviteRewardConfig.title
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.visibility = View.VISIBLE

        // 更新标题
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.txtTitle?.text =
            inviteRewardConfig.title
        mView?.findViewById<FragMeLineItem>(R.id.srb)?.txtRight?.text =
            inviteRewardConfig.content

        // 更新图标
        ImageLoader.load(
            requireContext(),
            inviteRewardConfig.icon
        ) { bitmap ->
            if (bitmap != null) {
                mView?.findViewById<FragMeLineItem>(R.id.srb)?.imgIcon?.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * The skin-store row shows its first-click state until "clicked_skin_store" is stored, which
     * its click listener in LineItems.initEvent does. For isNew users the red point is simply
     * turned off.
     */
    private fun setSkinStore() {
        val hasClicked = PreferenceUtils.getBoolean(context, "clicked_skin_store")
        if (isNew) {
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setFirstClickTxtRight(!hasClicked)
        }
    }

    /**
     * With roses enabled, the right text is the member's rose count plus "支": 12 gives "12支",
     * while 0, a null count or a null member gives "". With roses disabled, the string resource is
     * shown instead.
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis()
        if (IntentStrategy.hasPaid()) {
            val member = manager?.getDataSource()?.member
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(
                if (member?.rose_count ?: 0 > 0) "${member?.rose_count}支" else ""
            )
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(
                getString(R.string.sog)
            )
        }
        LogUtils2.d(TAG, (System.currentTimeMillis() - startTime).toString())
    }

    /**
     * Builds the VIP row text in order of precedence: the string resource, then a non-empty cached
     * "vip_activity_desc", then the remaining-VIP string when member.is_vip is true. For example,
     * a cached description and is_vip with vip_remain 5 end as the formatted string with "5". It
     * also applies the noble VIP rule and returns at once in review mode.
     */
    private fun setVipView() {
        if (isHandleMarket)
            return
        val member = manager?.getDataSource()?.member
        var vipDesc = getString(R.string.sov)

        //读缓存
        val spVipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtils2.d(TAG, "setVipView :: spVipDesc = $spVipDesc")
        if (!util.StringUtils.isEmpty(spVipDesc))
            vipDesc =  spVipDesc!!

        //显示气泡
        val showBubble =
            PreferenceUtils.getBooleanOrDefault(context, "vip_show_dot", false)
        // When the stored "vip_show_dot" flag is true, the VIP row's red point is hidden.
        if (showBubble) {
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.imgRedPoint?.visibility =
                View.GONE
        }

        //[设置] 贵族vip item & 贵族vip文案
        var isMatchRole = false
        // Role matching runs only when noble_vip_client exists and its open equals 1. A missing
        // v3Configuration leaves isMatchRole false.
        v3Configuration?.let {
            it.noble_vip_client?.let { n ->
                if (n.open == 1) {
                    isMatchRole =
                        NobleVipClientBean.isMatchRole(n.match_role, currentMember)
                }
            }
        }
        var vipName: String? = null
        // The privilege name is consulted only when the role did not match. Either a role match or
        // a non-empty privilege name leads to the noble row being set to GONE and given the
        // NobleVipActivity intent.
        if (!isMatchRole) {
            member?.member_privilege?.let { privilege ->
                vipName = privilege.name
            }
        }
        if (isMatchRole || !util.StringUtils.isEmpty(vipName)) {
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.clickIntent =
                Intent(
                    context,
                    NobleVipActivity::class.java
                )
        }

        if (member != null && member.is_vip) {
            vipDesc = getString(R.string.son, member.vip_remain.toString())
        }
        LogUtils2.d(TAG, "setVipView :: vipDesc = $vipDesc")
        mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setTxtRight(vipDesc)
    }

    /**
     * Shows a one-time spotlight over the invisible-users row. The preference is written before
     * the guide is displayed, so the guide never returns even if the user leaves before it
     * appears.
     */
    private fun showInvisibleGuideView() {
        //做隐身引导
        if (isHandleMarket)
            return
        val hasShownGuide = Preferences.getBoolean(context, "pref_key_has_shown_invisible_guide")
        if (hasShownGuide) return
        Preferences.putBoolean("pref_key_has_shown_invisible_guide", true)

        // post waits for the next layout pass so fullScroll can bring the bottom rows, including
        // the target row, into view.
        mView?.findViewById<ScrollView>(R.id.yJ)
            ?.post(Runnable { mView?.findViewById<ScrollView>(R.id.yJ)?.fullScroll(View.FOCUS_DOWN) })

        // The 800 ms delay lets the scroll settle before the row's bounds are read. If mView or
        // the row is missing by then, every ?. chain yields null and the bounds fall back to 0f.
        mView?.findViewById<ScrollView>(R.id.yJ)?.postDelayed(Runnable {
            mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.VISIBLE
            // The cut-out uses the row's left, top, right and bottom, which are relative to its
            // own parent. For example, a row at 0,900,1080,1044 yields exactly that rectangle.
            val eraserGraph = MaskGuideView.EraserGraph(
                mView?.findViewById<FragMeLineItem>(R.id.b8)?.left?.toFloat() ?: 0f,
                mView?.findViewById<FragMeLineItem>(R.id.b8)?.top?.toFloat() ?: 0f,
                mView?.findViewById<FragMeLineItem>(R.id.b8)?.right?.toFloat() ?: 0f,
                mView?.findViewById<FragMeLineItem>(R.id.b8)?.bottom?.toFloat() ?: 0f,
                15f,
                15f
            )
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setMEraserGraph(eraserGraph)
            mView?.findViewById<MaskGuideView>(R.id.ww)?.invalidate()
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setListener(MaskGuideListener(this))
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.P8)
            // The 168×62 dp guide image is placed with TOP gravity and shifted up by 4 dp.
            mView?.findViewById<MaskGuideView>(R.id.ww)?.addGuideView(
                imageView,
                DensityUtils.dp2px(168f).toInt(),
                DensityUtils.dp2px(62f).toInt(),
                Gravity.TOP,
                0f,
                -DensityUtils.dp2px(4f)
            )
            LogUtils2.d(
                TAG,
                "mask height:" + (mView?.findViewById<MaskGuideView>(R.id.ww)?.height) + "," + "父布局高度：" + (mView?.findViewById<StateLinearLayout>(R.id.srx)?.height)
            )
        }, 800L)
    }

    /**
     * Holds the fragment so it can reach mView when the user closes the mask. Confirming also
     * performs a click on the invisible-users row, which runs the status-fetching click listener
     * set in LineItems.initEvent.
     */
    private class MaskGuideListener(private val fragment: MiYouVestMeSelfFragment) : MaskGuideView.Listener {

        override fun onDismiss() {
            fragment.mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE
        }

        override fun onConfirm() {
            fragment.mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE

            fragment.mView?.findViewById<FragMeLineItem>(R.id.b8)?.performClick()

        }
    }

    override fun getDataWithRefresh() {}

    /**
     * Presenter callback fired after member data changes. It sets mCheckedAuth when no avatar
     * audit is pending, then re-runs both binders so every row reflects the new member.
     */
    override fun notifyViewWithDataChanged() {
        if (AuditAvatarResult.audit == null) {
            mCheckedAuth = true
        }
        //初始化个人信息
        topLayout?.execute()
        //初始化items
        lineItems?.execute()
    }

    /**
     * Forwards the payment flag to LoversView.setRemoveDesc unchanged.
     */
    override fun notifyRemoveCPPay(isPay: Boolean) {
        mView?.findViewById<LoversView>(R.id.aw)?.setRemoveDesc(isPay)
    }

    override fun notifyTipsWithStatusChanged() {
    }

    fun notifyIsHaveGift(isHave: Boolean) {}

    override fun notifyBannerWithDataGot() {
    }

    /**
     * Writes the score into the score row, which setMyScoreView keeps hidden.
     */
    override fun notifyMyScore(totalScore: Int) {
        mView?.findViewById<FragMeLineItem>(R.id.xz)?.setTxtRight(totalScore.toString())
    }

    /**
     * The daily-task row is shown only when task.visiable is true and review mode is off. It then
     * gets orange right text, location 1 and a click that opens the task-center page through the
     * "/webview" route with a page_url parameter. Otherwise it is hidden.
     */
    override fun notifyDailyTask(task: DailyTaskBean?) {
        if (task != null && task.visiable && !VestAppUtils.isInReview()) {
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setTxtRight(task.text)
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setTxtRightColor(
                Color.parseColor("#FF8000")
            )
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.visibility = View.VISIBLE
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setItemLocation(1)
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.setOnClickListener { v ->
                Router.build("/webview")
                    .withParam(
                        "page_url",
                        H5Urls.getTaskCenterUrl()
                    )
                    .open()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sua)?.visibility = View.GONE
        }
    }

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {}


    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
    }

    override fun showUploadAvatarPromptBubble() {
    }

    /**
     * Target users of the new-member guide never see the bubble. For others, the tip comes from
     * the module configuration, picked for the current member. It is shown only when its result is
     * non-empty and it is not the avatar tip type, and it is handed the show and hide animations
     * together with 5000.
     */
    override fun showPerfectInfosPromptBubble() {
        // 新人引导策略的目标用户不显示气泡提示
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            return
        }
        var createFromLeft: Animation? = null
        var fadeOutAnimation: Animation? = null
        val member = manager?.getDataSource()?.member
        val tipsWithUserInfo =
            manager?.getModuleConfiguration()?.me?.profile_info_tips?.getTipsWithUserInfo(member)

        if (!util.StringUtils.isEmpty(tipsWithUserInfo?.result)
            && (tipsWithUserInfo == null || tipsWithUserInfo.tipsType != ProfileInfoTips.AVATAR_TIPS_TYPE)
        ) {

            mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.setContentText(
                tipsWithUserInfo!!.result)

            // The show animation scales from 0.3 to 1.0 on both axes, with 0.7 and 1.0 as its last
            // two arguments.
            createFromLeft = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createScaleShowAnimation(
                0.3f, 1.0f, 0.3f, 1.0f, 0.7f, 1.0f
            )

            fadeOutAnimation = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createAlphaHideAnimation()

            mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.showViewWithAnim(createFromLeft, fadeOutAnimation, 5000)

        }

    }

    /**
     * The first resume fetches member info at once, loads banners and navigates to
     * "/moment/fastmoment". Later resumes post the fetch 2000 ms ahead. In both cases the result
     * arrives through notifyViewWithDataChanged. Female members also trigger a score fetch.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        LogUtils2.d(TAG, "onResume :: mHasInited = $mHasInited")
        if (mHasInited) {
            handler?.postDelayed({ manager?.fetchMyInfos(!mCheckedAuth) }, 2000)
        } else {
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()
            Router.navigate("/moment/fastmoment")
        }
        if (currentMember.isFemale) {
            manager?.fetchMyScore()
        }
        mHasInited = true
        ActionLogger.logTab(ActionLogger.TabType.TAB_ME)
        SensorsReferTracker.setReferPage(SensorsReferTracker.ReferSource.TAB_ME.value)
        SensorsReferTracker.setLastPage(SensorsReferTracker.ReferSource.OTHER.value)
        SensorsTracker.onPageEnter("我的")
        SensorsTracker.onPageOpen("我的")

        setUpFirstBuyRoseFlag()
        //设置小红点
        if (!isNew && SecretRedDotPresenter.showRedDot() || isShowRedPointWithProtocolPolicy()) {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(true)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(false)
        }
        //刷新Vip View
        refreshVipViewStatus()
        manager?.requestDailyTask()

        // Lovers info is fetched only when the cached member has a sweetheart. A null member skips
        // it.
        val member = manager?.getDataSource()?.member
        if (member != null && member.hasSweetheart()) {
            manager?.requestMineExtra()
        }
    }

    /**
     * Pairs with onPageEnter in onResume, reporting that the "我的" page was left.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        LogUtils2.d(TAG, "onPause ::")
        SensorsTracker.leavePage(
            SensorsTracker.wrapPage("我的")
        )
    }

    /**
     * Registration follows the fragment's lifetime, not its view's. Events keep arriving while the
     * view is destroyed, and they still update the retained mView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.d(TAG, "onCreate ::")
        EventBusManager.register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.d(TAG, "onDestroy ::")
        // Unregisters in onDestroy to match the register call in onCreate, so the bus stops
        // delivering to this instance.
        EventBusManager.unregister(this)
    }

    /**
     * Removes the child added by initWreathDue, so the add in the next onCreateView does not stack
     * a second copy under the same tag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoggerHolder.getLogger().i(TAG, "onDestroyView")
        val fragment = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        if (fragment != null) {
            LoggerHolder.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Any EventRefreshMemberInfo causes a refetch, and the result comes back through
     * notifyViewWithDataChanged. Delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    /**
     * Only a non-null event whose isHide() is true reruns the fragment's setVipView. The apply
     * block merely makes that call depend on the VIP row being found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventHideMeRedDot?) {
        LogUtils2.d(TAG, "onMessageEvent ::\n" +
                "vipEvent = $event")
        if (null != event && event.isHide) {
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.apply {
                setVipView()
            }
        }
    }

    /**
     * 绑定数据
     */
    inner class TopLayout : MeActionListener {
        /**
         * Only refreshes the VIP text through setVipView. initEvent here just logs.
         */
        override fun execute() {
            LogUtils2.d(TAG, "TopLayout -> initData ::")
            //基本资料
            manager?.getDataSource()?.member

            //[设置] 会员相关
            setVipView()

            initEvent()
        }

        fun initEvent() {
            LogUtils2.d(TAG, "TopLayout -> initEvent ::")

        }
    }

    /**
     * 绑定item相关的数据
     */
    inner class LineItems : MeActionListener {
        /**
         * Binding in the constructor means all click intents exist right after initView, before
         * any member is known. At that point member-dependent values, such as the auth intent's
         * "member" extra, are null until the next execute.
         */
        init {
            initEvent()
        }

        /**
         * Rebinds in order: the basic-info text, the VIP text, the rose text, the wallet amount,
         * the lovers view, and then every click target through initEvent.
         */
        override fun execute() {
            LogUtils2.d(TAG, "LineItems -> initData ::")
            //基本资料
            val member = manager?.getDataSource()?.member

            //设置基本资料栏文字
            setBaseInfoRightText(member)

            //[设置] 会员相关
            setVipView()

            //设置玫瑰栏文字
            setUpFirstBuyRoseFlag()

            //我的钱包
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setTxtRight(
                if ((member?.money ?: 0) > 0) "${MoneyUtils.formatMoney(
                    member!!.money
                )}元" else ""
            )

            // The callback refetches member info when LoversView reports success, so the page
            // reflects any change it made.
            mView?.findViewById<LoversView>(R.id.aw)
                ?.setView(member, LoversCallback(this@MiYouVestMeSelfFragment))

            initEvent()
        }

        /**
         * Runs on construction and after every execute, replacing each row's intent and listeners
         * with fresh ones built from the current member and stored configuration.
         */
        fun initEvent() {
            LogUtils2.d(TAG, "LineItems -> initEvent ::")
            val member = manager?.getDataSource()?.member
            //基本资料
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent =
                Intent(
                    context,
                    BasicInfoActivity::class.java
                )
            // The basic-info intent carries the "edit.member.basic" action together with its
            // explicit BasicInfoActivity target.
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent?.action =
                "edit.member.basic"
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setElementContent("基本资料")

            // A click clears the red point and stores "clicked_skin_store", so the next
            // setSkinStore passes false to setFirstClickTxtRight. It then opens the gift panel for
            // the MINE source and scene.
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setOnClickListener { v ->
                mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
                PreferenceUtils.putBoolean(context, "clicked_skin_store", true)
                val sceneBean = QuadeLioH5Bean(
                    GiftPageSource.MINE,
                    GiftScene.MINE,
                    currentMember?.member_id ?: "",
                    currentMember?.convertToV2Member()
                )
                val panelPath = SceneGiftHelper.getPageNameByType(sceneBean.mSceneViewType.pageName, null)
                val boxType = SceneGiftHelper.getBoxCategoryValue(
                    sceneBean.mSceneViewType.pageName,
                    sceneBean.mBoxCategory
                )
                val sceneName = SceneGiftHelper.getRecommendId(sceneBean.scene)
                // The category name is URL-encoded as UTF-8 before buildQuadeLioUrl puts it in
                // the URL. Null panel path, box type and scene name values become "".
                val boxCategoryName = URLEncoder.encode(
                    SceneGiftHelper.getSituation(sceneBean.mBoxCategory),
                    "utf-8"
                )
                val url = JumpUtils.getSkinH5Url(
                    panelPath ?: "",
                    sceneBean.mSceneId,
                    boxType ?: "",
                    sceneName ?: "",
                    boxCategoryName
                )
                // The web view opens only for a non-null URL, but the click is tracked either way.
                if (url != null) {
                    JumpUtils.openDetailWebViewWithGift(context, url, -1, null, sceneBean)
                }
                SensorsTracker.trackClick("我的", "个性装扮_我的")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            setSkinStore()

            //设置小红点
            setAuthState(member)
            // The auth intent carries the member read at the start of this bind, so it reflects
            // whatever member the last bind saw.
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent =
                Intent(
                    context,
                    AuthCenterActivity::class.java
                )
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent?.putExtra("member", member)
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setElementContent("认证中心")

            //做隐身引导
            mView?.findViewById<FragMeLineItem>(R.id.b8)
                ?.setVisibility(if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE)
            // The guide is attempted on every bind while the row is visible. The stored flag in
            // showInvisibleGuideView limits it to one showing.
            if (mView?.findViewById<FragMeLineItem>(R.id.b8)?.getVisibility() == View.VISIBLE) {
                showInvisibleGuideView()
            }
            // The status is fetched asynchronously. An invisible member opens
            // InvisibleUserListActivity; otherwise a transparent web view opens. The named click
            // is tracked inside the callback, while the generic view click is tracked at once.
            mView?.findViewById<FragMeLineItem>(R.id.b8)?.setOnClickListener { v ->
                InvisibleHelper.fetchInvisibleStatus(
                    requireContext()
                ) { isInvisible ->
                    if (isInvisible) {
                        val intent =
                            Intent(context, InvisibleUserListActivity::class.java)
                        context?.startActivity(intent)
                    } else {
                        JumpUtils.openTransparentWebView(context)
                    }
                    SensorsTracker.trackClick("我的", "单点隐身")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            //购买VIP
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent =
                Intent(
                    context,
                    ProductVipsActivity::class.java
                )
            // A non-empty buyVipH5 replaces the ProductVipsActivity intent with a
            // DetailWebViewActivity intent whose "url" extra is the configured page plus query
            // parameters.
            val config = PreferenceUtils.getModuleConfiguration(context)
            if (!util.StringUtils.isEmpty(config?.buyVipH5)) {
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent =
                    Intent(
                        context,
                        DetailWebViewActivity::class.java
                    )
                // For example, the configured page gains launch_vip, then is_likedme_opt_exp=1
                // when the experiment is on, then is_new_halfVip=3 unless the string already
                // contains "is_new_halfVip". In that last case the configured value is kept.
                var buyVipH5 = JumpUtils.appendQueryParam(
                    config?.buyVipH5,
                    "launch_vip",
                    ActionLogger.VipLaunchSource.CLICK_VIP_CENTER.value
                )
                if (LoginState.isLikedMeOptExp()) buyVipH5 =
                    JumpUtils.appendQueryParam(buyVipH5, "is_likedme_opt_exp", "1")
                if (buyVipH5 == null || !buyVipH5.contains("is_new_halfVip")) buyVipH5 =
                    JumpUtils.appendQueryParam(buyVipH5, "is_new_halfVip", "3")
                LogUtils2.d(TAG, "initEvent :: buyVipH5 = $buyVipH5")
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent
                    ?.putExtra("url", buyVipH5)
            }
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setSensorsTitle("我的")
            // The Sensors title and element content on each row label its clicks as "我的" plus the
            // row's own name.
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setElementContent("VIP会员")

            //设置积分任务栏
            setScoreView()

            //我的玫瑰花
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent =
                Intent(context, ProductRosesActivity::class.java)
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setElementContent("我的玫瑰")

            //我的钱包
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent =
                Intent(
                    context,
                    MyWalletActivity::class.java
                )
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setElementContent("我的钱包")

            //设置Vip配置
            v3Configuration = PreferenceUtils.getV3Configuration(context)

            //设置分享的View
            setShareView()

            //系统设置
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent =
                Intent(
                    context,
                    SettingActivity::class.java
                )
            //设置神策用户行为类意外埋点量属性
            //设置神策用户行为类意外埋点量属性
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setSensorsTitle("我的")
            // The settings row opens SettingActivity. onResume decides its red point from the
            // secret red dot and the agreement versions.
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setElementContent("设置")


            //帮助与反馈
            mView?.findViewById<FragMeLineItem>(R.id.srk)?.setOnClickListener { v ->
                JumpUtils.openDetailWebView(
                    this@MiYouVestMeSelfFragment.context,
                    H5Urls.getHelpFeedbackUrl(),
                    0
                )
                // The help page opens with the extra argument 0, and the click is tracked under
                // "帮助与反馈".
                SensorsTracker.trackClick("我的", "帮助与反馈")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // The "/webview" route receives the aptitude URL as page_url. Only the generic view
            // click is tracked.
            mView?.findViewById<FragMeLineItem>(R.id.pD)?.setOnClickListener { v ->
                Router.build("/webview")
                    .withParam(
                        "page_url",
                        H5Urls.getAptitudeUrl()
                    )
                    .open()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            //移除积分功能
            setMyScoreView(member)

            // Like the aptitude row, but routes to the security page URL.
            mView?.findViewById<FragMeLineItem>(R.id.KJ)?.setOnClickListener { v ->
                Router.build("/webview")
                    .withParam(
                        "page_url",
                        H5Urls.getSecurityUrl()
                    )
                    .open()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        /**
         * Passed to LoversView.setView in execute. Only success matters: it refetches member info
         * with the fragment's current mCheckedAuth. Start, error and finish are ignored.
         */
        private inner class LoversCallback(private val fragment: MiYouVestMeSelfFragment) :
            DataCallback<Any> {
            override fun onStart() {}
            override fun onSuccess(data: Any) {
                fragment.manager?.fetchMyInfos(!fragment.mCheckedAuth)
            }

            override fun onError(error: String) {}
            override fun onFinish() {}
        }
    }
}
