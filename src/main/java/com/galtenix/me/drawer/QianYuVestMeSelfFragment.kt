/*
 * Builds the "me" tab screen. It inflates one layout, keeps it in mView, wires each entry's click
 * target and fills in right-hand texts, red dots and visibility from the member held in
 * MinePresenter's data source. The presenter is created with this fragment as its
 * MeNotifyListener. Fetches start in onResume or on EventRefreshMemberInfo, and their results come
 * back through notifyViewWithDataChanged, which reruns TopLayout and LineItems. initViewByCache
 * paints the screen from the stored account before any fetch finishes. Preference flags record
 * which entries were already clicked so their first-click hints go away, and
 * VestAppUtils.isHandleMarket() hides or skips many entries.
 */
package com.galtenix.me.drawer

import app.account.AccountInfoManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import auth.AuthStatus as ZhimaAuth
import common.TextChecker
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
import webview2.H5Urls
import image.ImageLoader
import app.route.JumpUtils
import app.network.LoggerHolder
import login.LoginState
import me.daltavia.R
import money.MoneyFormatter
import app.network2.DataCallback
import org.greenrobot.eventbus.ThreadMode
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import router.Router
import router.withParam
import live.gift.scene.SceneGiftHelper
import me.status.MeActionListener
import me.status.MeNotifyListener
import storage.StorageManager
import strategy.IntentStrategy
import util.StringUtils
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import org.greenrobot.eventbus.Subscribe
import zj.ActionLog
import zj.EventTracker
import zj.SensorsTracker
import com.daltavia.utils.VestFlavor
import zj.SensorsReferTracker
import common.DensityUtils
import app.visibility.InvisibleHelper
import java.net.URLEncoder

/**
 * Registers on the event bus from onCreate to onDestroy. That span can cover several
 * onCreateView/onDestroyView cycles, because mView is kept and reused rather than rebuilt.
 */
class QianYuVestMeSelfFragment : DaltaviaBaseFragment(), MeNotifyListener {

    private val TAG = QianYuVestMeSelfFragment::class.java.simpleName

    /** The signed-in member as stored on the device. */
    private val currentMember: CurrentMember get() = ExtCurrentMember.mine(context)

    /**
     * A Handler built without a Looper binds to the Looper of the thread that creates the
     * fragment; the 2000 ms delayed refetch from onResume runs there.
     */
    private val handler = Handler()

    /**
     * Becomes true once notifyViewWithDataChanged finds AuditAvatarResult.audit null. Every
     * fetchMyInfos call passes its negation, so later fetches pass false.
     */
    var mCheckedAuth: Boolean = false
    /**
     * Assigned in initView together with topLayout. Until then both are null and every execute()
     * call made through them is skipped.
     */
    private var lineItems: MeActionListener? = null
    private var topLayout: MeActionListener? = null
    /**
     * False only until the end of the first onResume. It picks between an immediate fetch plus
     * banner load and a fetch delayed by 2000 ms.
     */
    private var mHasInited = false
    private var isResume = false
    private var hasShowCupidRed = false
    /**
     * Replaced in initView by apply_cupid_limit_time from the V3 configuration, or by "36000" when
     * the configuration or that field is missing.
     */
    private var limitTime: String = "0"
    /**
     * Inflated on the first onCreateView only and returned again on later calls. All view lookups
     * in this class go through it, so they do nothing before the first inflation.
     */
    var mView: View? = null
    var manager: MinePresenter? = null
    /**
     * Loaded in LineItems.initEvent, which runs from LineItems' init inside initView, before
     * setVipView reads it for the noble-VIP check.
     */
    var v3Configuration: V3Configuration? = null


    /**
     * Reads "intent_key_push" from the hosting activity's intent and starts the clickIntent stored
     * on the matching entry, or clicks an entry that has only a click listener. It depends on
     * initView having created LineItems first, because LineItems' init assigns those clickIntents
     * and listeners. A null or unlisted key matches no branch, and nothing is started.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")
        LogUtils2.debug(TAG, "initIntentKey :: intentKey = $intentKey")
        when (intentKey) {
            "mine_receive_wallet" -> {
                mView?.findViewById<View>(R.id.ED)?.performClick()
            }
            "mine_qualifications" -> {
                mView?.findViewById<View>(R.id.pD)?.performClick()
            }
            "mine_vip" -> {
                context?.startActivity(mView?.findViewById<VestMeDrawerVipView>(R.id.ta0)?.getClickIntent())
            }
            "mine_wallet" -> {
                context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent)
            }
            "mine_setting" -> {
                context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent)
            }
            "mine_auth" -> {
                context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent)
            }
            "mine_info" -> {
                context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent)
            }
            "mine_rose" -> {
                context?.startActivity(mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent)
            }
            "mine_complaint" -> {
                mView?.findViewById<View>(R.id.srk)?.performClick()
            }
        }
    }

    /**
     * Clears the right-hand arrow of every listed entry, since setImageResource(0) removes the
     * image. In handle-market mode it also hides most entries and passes 0 to setItemLocation on
     * the basic-info entry.
     */
    private fun initItemArrow() {
        mView?.run {
            findViewById<FragMeLineItem>(R.id.aD)?.imgRight?.setImageResource(0)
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
            findViewById<FragMeLineItem>(R.id.KJ)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.Hy)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.srb)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.oK)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.srk)?.imgRight?.setImageResource(0)
            findViewById<FragMeLineItem>(R.id.pD)?.imgRight?.setImageResource(0)

            if (isHandleMarket()) {
                findViewById<FragMeLineItem>(R.id.sdv)?.setItemLocation(0)
                findViewById<View>(R.id.aD)?.visibility = View.GONE
                findViewById<View>(R.id.EL)?.visibility = View.GONE
                findViewById<View>(R.id.ED)?.visibility = View.GONE
                findViewById<View>(R.id.xz)?.visibility = View.GONE
                findViewById<View>(R.id.Zc0)?.visibility = View.GONE
                findViewById<View>(R.id.jA)?.visibility = View.GONE
                findViewById<View>(R.id.b8)?.visibility = View.GONE
                findViewById<View>(R.id.Hy)?.visibility = View.GONE
                findViewById<View>(R.id.srb)?.visibility = View.GONE
                findViewById<View>(R.id.jA)?.visibility = View.GONE
            }
        }
    }

    private fun initListener() {

    }

    /**
     * The order matters. The presenter must exist before LineItems' init reads
     * manager?.getDataSource(), and LineItems must exist before initIntentKey launches the clickIntents
     * it assigns.
     */
    private fun initView() {
        manager = MinePresenter(requireContext(), this)
        lineItems = LineItems()
        topLayout = TopLayout()
        limitTime = PreferenceUtils.getV3Configuration(context)?.apply_cupid_limit_time ?: "36000"
        initItemArrow()
        initIntentKey()
        initListener()
    }

    /**
     * Returns without touching the views when there is no cached member or its id is empty.
     * Otherwise it puts the member into the presenter's data source so that both execute() calls
     * render it.
     */
    private fun initViewByCache() {
        val currentMember = AccountInfoManager.getCurrentMember(V2Member::class.java) ?: return

        if (StringUtils.isEmpty(currentMember.id)) return

        manager?.getDataSource()?.member = currentMember
        topLayout?.execute()
        lineItems?.execute()
    }

    /**
     * Adds MemberBrandExceedTimeFragment with no view, with "mode" 2, under a fixed tag. This runs
     * on every onCreateView, and onDestroyView looks up the same tag and removes that fragment.
     */
    private fun initWreathDue() {
        // 添加皇冠/花环-即将到期fragment
        MemberBrandExceedTimeFragment().apply {
            this.arguments = Bundle().apply {
                this.putInt("mode", 2)
            }
        }.run {
            this@QianYuVestMeSelfFragment.childFragmentManager.beginTransaction().add(this, "MemberBrandExceedTimeFragment").commitAllowingStateLoss()
        }
    }

    private fun isHandleMarket(): Boolean {
        return VestFlavor.isHandleMarket()
    }

    private fun isNew(): Boolean {
        return V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)
    }

    override fun getDataWithRefresh() {}

    override fun notifyBannerWithDataGot() {}

    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {}

    override fun notifyDailyTask(task: DailyTaskBean?) {}

    fun notifyIsHaveGift(isHave: Boolean) {}

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {}

    /**
     * Shows the score as plain decimal text, so 120 becomes "120".
     */
    override fun notifyMyScore(score: Int) {
        mView?.run {
            findViewById<FragMeLineItem>(R.id.xz)?.setTxtRight(score.toString())
        }
    }

    /**
     * Forwards the pay flag to the LoversView so it can choose its removal description.
     */
    override fun notifyRemoveCPPay(isPay: Boolean) {
        mView?.run {
            findViewById<LoversView>(R.id.aw)?.setRemoveDesc(isPay)
        }
    }

    override fun notifyTipsWithStatusChanged() {}

    /**
     * Central refresh after the presenter reports new data. It reruns the top area first and then
     * the list entries, and both read the member from manager.dataSource.
     */
    override fun notifyViewWithDataChanged() {
        // 如果审核类没有数据，走认证，初始化
        if (AuditAvatarResult.audit == null) {
            mCheckedAuth = true
        }
        topLayout?.execute()
        lineItems?.execute()
    }

    /**
     * Registration here is paired with the unregister in onDestroy, not with the view lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.debug(TAG, "onCreate ::")
        EventBusManager.register(this)
    }

    /**
     * Inflates and initialises only on the first call. Later calls detach the kept view from its
     * previous container, because a View with a parent cannot be added to another one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils2.debug(TAG, "onCreateView :: mView = $mView")
        if (mView == null) {
            mView = inflater.inflate(R.layout.slb, container, false)
            initView()
            initViewByCache()
        }

        (mView?.parent as? ViewGroup)?.removeView(mView)

        // Called on every onCreateView. The tagged fragment was removed in the previous
        // onDestroyView, so each view lifetime gets one copy.
        initWreathDue()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.debug(TAG, "onDestroy ::")
        EventBusManager.unregister(this)
    }

    /**
     * Removes the child fragment added by initWreathDue, found by its tag. If it was never added
     * or is already gone, nothing happens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoggerHolder.getLogger().i(TAG, "onDestroyView")
        // 移除"即将到期提醒"弹窗
        childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")?.let {
            LoggerHolder.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Delivered on the main thread. A null event or isHide false does nothing. Otherwise
     * setVipView is rerun, but only while the VIP entry exists in mView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventHideMeRedDot?) {
        LogUtils2.debug(TAG, "onMessageEvent ::\nvipEvent = $event")
        if (event?.isHide == true) {
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.let {
                setVipView()
            }
        }
    }

    /**
     * Ends the page-view tracking that onResume starts with the same page title.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        LogUtils2.debug(TAG, "onPause ::")

        //数据埋点
        SensorsTracker.trackPageEnd(SensorsTracker.pageDuration("我的"))
    }

    /**
     * The first resume fetches the member info and banner at once and preloads a route. Later
     * resumes wait 2000 ms before refetching, and they do not reload the banner.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        LogUtils2.debug(TAG, "onResume :: mHasInited = $mHasInited")
        if (mHasInited) {
            handler?.postDelayed({ manager?.fetchMyInfos(!mCheckedAuth) }, 2000)
        } else {
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()

            Router.preload("/moment/fastmoment")
        }

        // Only female members trigger the score request, whose result arrives in notifyMyScore.
        if (currentMember.isFemale) {
            manager?.fetchMyScore()
        }

        // Set after the branch above so that only the very first resume takes the immediate path.
        mHasInited = true

        //数据埋点
        ActionLog.recordTab(ActionLog.Tab.TAB_ME)

        //页面来源埋点
        SensorsReferTracker.setCurrentPage(SensorsReferTracker.ReferPage.TAB_ME.value)
        SensorsReferTracker.setFromPage(SensorsReferTracker.ReferPage.OTHER.value)

        //数据埋点
        SensorsTracker.setCurrentPageTitle("我的")

        //页面曝光埋点
        SensorsTracker.trackPageStart("我的")

        // Refreshed on every resume because rose_count can change while the screen is away.
        setUpFirstBuyRoseFlag()

        // && binds tighter than ||. The settings dot shows when (not a new user and
        // SecretRedDotPresenter wants a dot) or when a protocol/policy version changed. A new user
        // with a changed policy version therefore still gets the dot.
        if (!isNew() && SecretRedDotPresenter.showRedDot() || isShowRedPointWithProtocolPolicy()) {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(true)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setRedPointVisible(false)
        }
        refreshVipViewStatus()
        manager?.run {
            requestDailyTask()
            // The extra request is made only when the cached member has a sweetheart.
            if (getDataSource().member?.hasSweetheart() == true) requestMineExtra()
        }
    }

    /**
     * 是否根据协议政策提示版本判断显示红点
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        val config = ConfigHolder.getModuleConfig()
        LogUtils2.debug(TAG, "isShowRedPointWithProtocolPolicy :: protocolVersion = ${config.protocolVersion}, policyVersion = ${config.policyVersion}")
        if (!TextChecker.isEmpty(config.protocolVersion)) {
            val spServiceAgreementVersion = StorageManager.getPrimaryStore().getString("service_agreement_version")
            LogUtils2.debug(TAG, "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion")
            if (!TextChecker.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != config.protocolVersion) {
                return true
            }
        }
        if (!TextChecker.isEmpty(config.policyVersion)) {
            val spPrivacyPolicyVersion = StorageManager.getPrimaryStore().getString("privacy_policy_version")
            LogUtils2.debug(TAG, "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion")
            if (!TextChecker.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != config.policyVersion) {
                return true
            }
        }

        return false
    }

    private fun refreshVipViewStatus() {

    }

    /**
     * Any EventRefreshMemberInfo triggers a refetch on the main thread. Its payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    /**
     * Written and read only by setUpFirstBuyRoseFlag to log how long that method took.
     */
    private var startTime = 0L

    /**
     * When showRoseCount() is true, the rose entry shows the count followed by 支, so 12 becomes
     * "12支"; a zero count or a missing member gives an empty text. Otherwise it shows the fixed
     * R.string.sog text.
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis();
        if (IntentStrategy.hasPaid()) {
            val member = manager?.getDataSource()?.member
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(
                    if (member?.rose_count ?: 0 > 0) "${member?.rose_count}支" else "")
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setTxtRight(getString(R.string.sog))
        }
        LogUtils2.debug(TAG, "${System.currentTimeMillis() - startTime}")
    }

    /**
     * 顶部入口布局
     */
    inner class TopLayout : MeActionListener {
        override fun execute() {
            LogUtils2.debug(TAG, "TopLayout -> initData ::")
            val member = manager?.getDataSource()?.member

            // VIP展示
            setVipView()

            initEvent()
        }

        fun initEvent() {
            LogUtils2.debug(TAG, "TopLayout -> initEvent ::")

        }
    }

    /**
     * 列表项布局
     */
    inner class LineItems : MeActionListener {

        init {
            initEvent()
        }

        /**
         * Fills the right-hand texts from the current member and then rewires the click targets.
         * It runs after each presenter refresh and from initViewByCache.
         */
        override fun execute() {
            LogUtils2.debug(TAG, "LineItems -> initData ::")
            val member = manager?.getDataSource()?.member

            // 基本资料
            setBaseInfoRightText(member)

            // VIP展示
            setVipView()
            setUpFirstBuyRoseFlag()
            // Shows the wallet balance through MoneyFormatter with 元 appended, and an empty text
            // when money is zero or the member is missing. member!! cannot be null here, because a
            // null member falls back to 0.
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.let {
                var txt = ""
                if ((member?.money ?: 0) > 0) {
                    txt = "${MoneyFormatter.format(member!!.money)}元"
                }
                it.setTxtRight(txt)
            }


            // 恋人空间
            mView?.findViewById<LoversView>(R.id.aw)?.setView(member, object : DataCallback<Any> {
                override fun onSuccess(data: Any?) {
                    manager?.fetchMyInfos(!mCheckedAuth)
                }

                override fun onStart() {}
                override fun onError(msg: String?) {}
                override fun onFinish() {}

            })

            initEvent()
        }

        fun initEvent() {
            LogUtils2.debug(TAG, "LineItems -> initEvent ::")
            val member = manager?.getDataSource()?.member

            // 基本信息
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent = Intent(context, BasicInfoActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.clickIntent?.action = "edit.member.basic"
            //数据埋点
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setElementContent("基本资料")

            // 皮肤商店
            mView?.findViewById<View>(R.id.EL)?.setOnClickListener {
                mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
                PreferenceUtils.putBoolean(context, "clicked_skin_store", true)

                val bean = QuadeLioH5Bean(GiftPageSource.MINE, GiftScene.MINE, currentMember?.member_id
                        ?: "", currentMember?.convertToV2Member())
                val pageType = SceneGiftHelper.getPageNameByType(bean.mSceneViewType.pageName, null)
                val skinType = SceneGiftHelper.getBoxCategoryValue(bean.mSceneViewType.pageName, bean.mBoxCategory)
                val affectId = SceneGiftHelper.getRecommendId(bean.scene)
                val situation = URLEncoder.encode(SceneGiftHelper.getSituation(bean.mBoxCategory), "utf-8")
                JumpUtils.getSkinH5Url(pageType
                        ?: "", bean.mSceneId, skinType
                        ?: "", affectId ?: "", situation)?.apply {
                    JumpUtils.openDetailWebViewWithGift(context, this, -1, null, bean)
                }
                // 数据埋点
                EventTracker.trackClick("我的", "个性装扮_我的")
            }
            // Applied after the listener so the hint reflects the stored clicked flag on each
            // rewire.
            setSkinStore()

            // 我的认证
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent = Intent(context, AuthCenterActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.clickIntent?.putExtra("member", member)
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.setElementContent("认证中心")
            setAuthState(member)

            // 单点隐身
            mView?.findViewById<View>(R.id.b8)?.visibility =
                    if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE
            if (mView?.findViewById<View>(R.id.b8)?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }

            // The status is fetched on every click. The list activity opens when the member is
            // already invisible, and the transparent web view opens otherwise. The click is
            // tracked inside the callback, so it is logged only once the status arrives.
            mView?.findViewById<View>(R.id.b8)?.setOnClickListener {
                InvisibleHelper.fetchInvisibleStatus(requireContext()) { invisible ->
                    if (invisible) {
                        context?.startActivity(Intent(context, InvisibleUserListActivity::class.java))
                    } else {
                        JumpUtils.openTransparentWebView(context)
                    }
                    // 数据埋点
                    EventTracker.trackClick("我的", "单点隐身")
                }
            }

            // VIP会员中心
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent = Intent(context, ProductVipsActivity::class.java)

            val buyVipH5 = PreferenceUtils.getModuleConfiguration(context)?.buyVipH5
            if (!StringUtils.isEmpty(buyVipH5)) {
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent = Intent(context, DetailWebViewActivity::class.java)
                // The URL gets launch_vip, then is_likedme_opt_exp=1 only inside that experiment,
                // then is_new_halfVip=3 unless the text already contains is_new_halfVip. A base
                // URL that already has is_new_halfVip keeps its own value.
                var buyVipH5Tmp: String? = JumpUtils.appendQueryParam(buyVipH5, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)
                if (LoginState.isLikedMeOptExp()) {
                    buyVipH5Tmp = JumpUtils.appendQueryParam(buyVipH5Tmp, "is_likedme_opt_exp", "1")
                }
                if (buyVipH5Tmp == null || !buyVipH5Tmp.contains("is_new_halfVip")) {
                    buyVipH5Tmp = JumpUtils.appendQueryParam(buyVipH5Tmp, "is_new_halfVip", "3")
                }
                LogUtils2.debug(TAG, "initEvent :: buyVipH5 = $buyVipH5Tmp")
                mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.clickIntent?.putExtra("url", buyVipH5Tmp)
            }

            //数据埋点
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.setElementContent("VIP会员")

            //是否显示领红包/积分
            setScoreView()

            //玫瑰
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.clickIntent = Intent(context, ProductRosesActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.iI)?.setElementContent("我的玫瑰")

            // 我的钱包
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.clickIntent = Intent(context, MyWalletActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.Hy)?.setElementContent("我的钱包")

            // Refreshed on every initEvent, so setVipView's noble-VIP check uses the configuration
            // from the latest rewire.
            v3Configuration = PreferenceUtils.getV3Configuration(context)

            // 邀请好友
            setShareView()

            // 设置
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.clickIntent = Intent(context, SettingActivity::class.java)
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.oK)?.setElementContent("设置")

            //申诉与投诉
            mView?.findViewById<View>(R.id.srk)?.setOnClickListener {
                JumpUtils.openDetailWebView(context, H5Urls.getHelpFeedbackUrl(), 0)
                //数据埋点
                EventTracker.trackClick("我的", "帮助与反馈")
            }
            //资质证照
            mView?.findViewById<View>(R.id.pD)?.setOnClickListener {
                Router.build("/webview").withParam("page_url", H5Urls.getAptitudeUrl()).navigate()
            }
            mView?.findViewById<View>(R.id.KJ)?.setOnClickListener {
                Router.build("/webview").withParam("page_url", H5Urls.getSecurityUrl()).navigate()
            }
            // Runs last so the score entry is hidden after every rewire.
            setMyScoreView(member)
        }
    }

    // 设置邀请好友逻辑
    private fun setShareView() {
        if (isHandleMarket()) return
        val moduleMap = PreferenceUtils.getV3ModuleConfig(context)
        val itemData = moduleMap?.vest_app_invite_entrance?.get("1700b533")
        if (HarmonyWxUtils.isWxPaymentEnabled() && "on" == itemData?.switch) {
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.setElementContent("领红包")
            mView?.findViewById<View>(R.id.srb)?.setOnClickListener {
                // The current time in milliseconds is appended as t, so each click opens a URL
                // with a different query.
                JumpUtils.openDetailWebView(context, "${itemData?.redirect_url}?t=${System.currentTimeMillis()}")
                //数据埋点
                EventTracker.trackClick(SensorsTracker.getCurrentPageTitle(), itemData?.title)
            }
            mView?.findViewById<View>(R.id.srb)?.visibility = View.VISIBLE
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.txtTitle?.text = itemData?.title
            mView?.findViewById<FragMeLineItem>(R.id.srb)?.txtRight?.text = itemData?.content
            // The icon is set only when a bitmap loads. A null result leaves the layout's own icon
            // in place.
            ImageLoader.loadBitmap(requireContext(), itemData?.icon) {
                if (it != null) mView?.findViewById<FragMeLineItem>(R.id.srb)?.imgIcon?.setImageBitmap(it)
            }
        } else {
            mView?.findViewById<View>(R.id.srb)?.visibility = View.GONE
        }
    }

    // 皮肤商店
    private fun setSkinStore() {
        val clickedSkinStore = PreferenceUtils.getBoolean(context, "clicked_skin_store")
        if (isNew()) {
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setRedPointVisible(false)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.EL)?.setFirstClickTxtRight(!clickedSkinStore)
        }
    }

    /**
     * Hides the score entry on every call. The member argument does not change the result.
     */
    private fun setMyScoreView(member: V2Member?) {
        mView?.findViewById<View>(R.id.xz)?.visibility = View.GONE
    }

    /**
     * The entry is visible only when the configured me_tab_url is non-empty. Each click rechecks
     * the captured URL for null before opening it and always records the tracking click.
     */
    private fun setScoreView() {
        val config = PreferenceUtils.getConfigurationModel(context)
        val meTabUrl = config?.configurationAdded?.home_act_url?.me_tab_url

        if (!StringUtils.isEmpty(meTabUrl)) {
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setSensorsTitle("我的")
            mView?.findViewById<FragMeLineItem>(R.id.ED)?.setElementContent("领红包")

            mView?.findViewById<View>(R.id.ED)?.setOnClickListener {

                if (meTabUrl != null) {
                    JumpUtils.openDetailWebView(context, meTabUrl)
                }

                //数据埋点
                EventTracker.trackClick(SensorsTracker.getCurrentPageTitle(), "积分任务入口")
            }
            mView?.findViewById<View>(R.id.ED)?.visibility = View.VISIBLE

        } else {
            mView?.findViewById<View>(R.id.ED)?.visibility = View.GONE
        }
    }

    /**
     * 设置VIP
     */
    private fun setVipView() {
        if (isHandleMarket()) return
        val member = manager?.getDataSource()?.member

        var vipDesc: String? = getString(R.string.sov)
        val spVipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtils2.debug(TAG, "setVipView :: spVipDesc = $spVipDesc")
        if (!StringUtils.isEmpty(spVipDesc)) {
            vipDesc = spVipDesc
        }
        // 只要点击过VIP，就取消红点
        if (PreferenceUtils.getBoolean(context, "vip_show_dot", false)) {
            mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.imgRedPoint?.visibility = View.GONE
        }

        // True only when the noble-VIP client config has open == 1 and the member matches its
        // match_role. Either that or a non-empty privilege name sends the jA entry to
        // NobleVipActivity.
        val isNobleVipRole = v3Configuration?.noble_vip_client?.open == 1 &&
                NobleVipClientBean.isMatchRole(v3Configuration?.noble_vip_client?.match_role, currentMember)
        if (isNobleVipRole || !StringUtils.isEmpty(member?.member_privilege?.name)) {
            mView?.findViewById<View>(R.id.jA)?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.jA)?.clickIntent =
                    Intent(context, NobleVipActivity::class.java)
        }

        if (member?.is_vip == true) {
            vipDesc = getString(R.string.son, member.vip_remain.toString())
        }
        LogUtils2.debug(TAG, "setVipView :: vipDesc = $vipDesc")
        mView?.findViewById<FragMeLineItem>(R.id.Zc0)?.run {
            this.setTxtRight(vipDesc)
        }

    }

    /**
     * 设置认证状态
     */
    private fun setAuthState(member: V2Member?) {
        if (member?.phone_validate == true && member.video_auth?.status == "avaliable" && member.zhima_auth == ZhimaAuth.PASS) {
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "已认证"
        } else {
            if (isNew()) {
                mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.GONE
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sbu)?.imgRedPoint?.visibility = View.VISIBLE
            }
            mView?.findViewById<FragMeLineItem>(R.id.sbu)?.txtRight?.text = "未认证"
        }
    }

    /**
     * 设置基本资料
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        var baseDesc = ""
        // 基本资料<70分则显示需完善
        if ((member?.info_score ?: 100) < 70) {
            if (isNew()) {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            } else {
                mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.VISIBLE
            }
            baseDesc = "需完善"
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight(baseDesc)
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
            baseDesc = "编辑资料"
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setTxtRight(baseDesc)
        }
        val isBasicClickedInMe = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")
        if (isNew()) {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.imgRedPoint?.visibility = View.GONE
        } else {
            mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setFirstClickTxtRight(!isBasicClickedInMe)
        }
        mView?.findViewById<FragMeLineItem>(R.id.sdv)?.setBeforeOnClickedListener { _, _ ->
            PreferenceUtils.putBoolean("isBasicClickedInMe", true)
        }
    }

    /**
     * Runs at most once per install. The preference flag is checked and then set before anything
     * is drawn, so even an interrupted guide is not shown again. It returns early in handle-market
     * mode.
     */
    private fun showInvisibleGuideView() {
        if (isHandleMarket()) return
        // 获取SharedPreferences
        if (Preferences.getBoolean(context, "pref_key_has_shown_invisible_guide")) {
            return
        }
        Preferences.putBoolean("pref_key_has_shown_invisible_guide", true)
        // Scrolls to the bottom on the next frame, and 800 ms later draws the mask. The invisible
        // entry's bounds are read only after that delay.
        mView?.findViewById<ScrollView>(R.id.yJ)?.post(Runnable { mView?.findViewById<ScrollView>(R.id.yJ)?.fullScroll(ScrollView.FOCUS_DOWN) })
        mView?.findViewById<ScrollView>(R.id.yJ)?.postDelayed({
            mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.VISIBLE
            // left/top/right/bottom are the entry's bounds relative to its parent and become the
            // cut-out rectangle in the mask. A missing entry gives 0 for every edge.
            val l: Float = mView?.findViewById<FragMeLineItem>(R.id.b8)?.left?.toFloat()
                    ?: 0.0f
            val t: Float = mView?.findViewById<FragMeLineItem>(R.id.b8)?.top?.toFloat() ?: 0f
            val r: Float = mView?.findViewById<FragMeLineItem>(R.id.b8)?.right?.toFloat()
                    ?: 0.0f
            val b: Float = mView?.findViewById<FragMeLineItem>(R.id.b8)?.bottom?.toFloat() ?: 0f
            val eraserGraph = MaskGuideView.EraserGraph(l, t, r, b, 15f, 15f)
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setMEraserGraph(eraserGraph)
            mView?.findViewById<MaskGuideView>(R.id.ww)?.invalidate()
            mView?.findViewById<MaskGuideView>(R.id.ww)?.setListener(object : MaskGuideView.Listener {
                override fun onDismiss() {
                    mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE
                }

                // Tapping the guide hides the mask and clicks the invisible entry, which runs the
                // status fetch wired in LineItems.initEvent.
                override fun onConfirm() {
                    mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE
                    mView?.findViewById<FragMeLineItem>(R.id.b8)?.performClick()
                }
            })
            var view = ImageView(context)
            view.setImageResource(R.drawable.P8)
            // The guide image is 168×62 dp, placed with Gravity.TOP and shifted up by 4 dp.
            mView?.findViewById<MaskGuideView>(R.id.ww)?.addGuideView(view, DensityUtils.dp2px(168F).toInt(), DensityUtils.dp2px(62F).toInt(), Gravity.TOP, 0f, -DensityUtils.dp2px(4F))
            LogUtils2.debug(TAG, "mask height:" + mView?.findViewById<MaskGuideView>(R.id.ww)?.height + ",父布局高度：" + mView?.findViewById<StateLinearLayout>(R.id.srx)?.height)
        }, 800)
    }

    /**
     * Skipped for new users. It asks the module configuration for a profile tip for the current
     * member and returns when the tip text is empty or the tip is the avatar type. Otherwise the
     * bubble shows that text with a scale-in and an alpha-out animation, and 5000 is passed to
     * showViewWithAnim.
     */
    override fun showPerfectInfosPromptBubble() {
        if (isNew()) return
        val member: V2Member? = if (manager?.getDataSource() != null) manager?.getDataSource()?.member else null
        val tips = manager?.getModuleConfiguration()?.me?.profile_info_tips?.getTipsWithUserInfo(member)

        if (StringUtils.isEmpty(tips?.result)) return
        if (tips != null && tips.tipsType == ProfileInfoTips.AVATAR_TIPS_TYPE) return

        mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.setContentText(tips!!.result)
        val scaleAnim = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createScaleShowAnimation(
                0.3f, 1.0f, 0.3f, 1.0f, 0.7f, 1.0f)
        val alphaAnim = mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.createAlphaHideAnimation()
        mView?.findViewById<CustomPromptBubbleView>(R.id.sox)?.showViewWithAnim(scaleAnim, alphaAnim, 5000)
    }

    /**
     * Returns at once, so this screen shows no upload-avatar bubble.
     */
    override fun showUploadAvatarPromptBubble() {
        return
    }
}
