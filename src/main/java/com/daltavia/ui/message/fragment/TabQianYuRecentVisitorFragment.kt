/*
 * Shows the recent-visitor list as a two-column grid, loads it page by page from the visitor API,
 * and gates it behind VIP status. loadData is the single entry for fetching: refresh, load-more,
 * the sort menu and the initial view all pass a page number, and the response callback clears,
 * appends and optionally re-sorts the adapter's shared item list. mVip is read from the stored
 * current member at view creation and again whenever an EventABPost arrives, and it drives the
 * sort bar, the unlock overlay and the adapter's VIP mode together. Event-bus messages either open
 * a match dialog or the VIP cashier, and resume/scroll hooks report page and card-exposure
 * tracking.
 */
package com.daltavia.ui.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import visitor.RecentVisitorAdapter
import app.delegate.AppDelegate
import com.obrovan.core.uikit.containers.BaseFragment
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.BannerType
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bussiness.MessageManager
import com.daltavia.ui.message.view.FriendSortPopMenu
import com.daltavia.ui.pay.PayResultActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.RefreshLayout
import conversation.ConversationType
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import lifecycle.LifecycleService
import util.ContextUtils
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.UiRecentVisitorCardBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import util.StringUtils
import common.TextChecker
import event.VisitorEvent
import app.tuple.PairFactory
import collections.MapUtils
import collections.StringHelper
import storage.StorageManager
import compare.NullableComparator
import pay.CashierUtils
import service.ServiceLocator
import zj.ActionLog
import zj.SensorsTracker

/**
 * 最近访客
 * 列表展示
 * Fragment 获取访客数据
 * */
class TabQianYuRecentVisitorFragment : BaseFragment(true) {

    private val TAG: String = TabQianYuRecentVisitorFragment::class.java.simpleName
    /**
     * Inflated once and kept across view recreation; onCreateView only inflates and runs initView
     * while this is null.
     */
    private var mBinding: UiRecentVisitorCardBinding? = null
    /**
     * The adapter's item list is the only copy of the loaded visitors and is mutated directly by
     * loadData, sortOnline and the exposure code.
     */
    private var mAdapter: RecentVisitorAdapter = RecentVisitorAdapter(ArrayList())
    /**
     * Next page to request; loadData sets it to the requested page and bumps it after a successful
     * response, so after page 1 loads a load-more asks for page 2.
     */
    private var currPage = 1
    /**
     * Ensures the first scroll with items present fires one exposure report, even if scrolling
     * never settles to idle.
     */
    private var initScrollState = false
    /**
     * Id of the chosen sort menu entry; 0 is the initial value and 2 selects online sorting.
     */
    private var popMenuId: Long = 0
    private var showSort: Boolean = false
    private var isSortOnline = false
    /**
     * Main-thread handler for the delayed payment check in onResume; nulled in onDestroy so later
     * posts are skipped.
     */
    private var mHandle: Handler? = Handler(Looper.getMainLooper())
    /**
     * Cached VIP flag of the current member, refreshed from storage in initView and
     * receiveAppBusMessage.
     */
    private var mVip: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing binding, so initView and its first loadData run only once per
        // fragment instance.
        if (mBinding == null) {
            mBinding = UiRecentVisitorCardBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending callbacks before dropping the handler so the one-second payment check
        // cannot fire after destruction.
        SensorsTracker.reset()
        mHandle?.removeCallbacksAndMessages(null)
        mHandle = null
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Type 1 opens the match dialog for the event's member, passed as a Serializable under "data";
     * every other type opens the VIP cashier.
     */
    @Subscribe
    fun onEvent(event: VisitorEvent) {
        LoggerProvider.getLogger().i(TAG, "onEvent :: event = $event")
        when (event.type) {
            1 -> {
                val member = event.member
                val targetMember: V2Member? = member?.member
                LoggerProvider.getLogger().i(TAG, "onEvent :: member = $targetMember")
                val visitorMatchUI = RecentVisitorMatchUI()
                val args = Bundle()
                args.putSerializable("data", targetMember)
                visitorMatchUI.arguments = args
                visitorMatchUI.show(childFragmentManager, "RecentVisitorMatchUI")
            }
            else -> showBuyVip()
        }
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.get(LifecycleService::class.java)?.onPause(activity)
        SensorsTracker.run {
            trackPageLeave(buildPageParams(getSensorTitle()))
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.get(LifecycleService::class.java)?.onResume(activity)
        sensorsShow()
        SensorsTracker.run {
            trackPageEnter(getSensorTitle())
            trackPageShow(getSensorTitle())
        }

        LogUtils2.debug(TAG, "buy_vip -> onResume ::")
        // After a one-second delay, if a VIP purchase with agreement is flagged, opens the payment
        // result page for the stored trade number; with no trade number the flag is cleared so the
        // check stops repeating on later resumes.
        mHandle?.postDelayed({
            if (StorageManager.getPrimaryStore().getBoolean("buy_vip_with_agreement")) {
                val outTradeNo = StorageManager.getPrimaryStore().getString("out_trade_no")
                LogUtils2.debug(TAG, "buy_vip -> onResume :: outTradeNo = $outTradeNo")
                if (!TextChecker.isEmpty(outTradeNo)) {
                    /*跳转付费结果页*/
                    PayResultActivity.showDetail(requireContext(), outTradeNo, null, null, "alipay")
                } else {
                    /*没有拿到订单信息*/
                    StorageManager.getPrimaryStore().put("buy_vip_with_agreement", false)
                }
            }
        }, 1000)
    }

    /**
     * On a "vip" payment result, clears the pending-purchase flag and saves the member as VIP; in
     * every case it re-reads VIP status and re-applies it to the adapter, unlock overlay and sort
     * bar, closing the match dialog once the member is VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppBusMessage(eventAbPost: EventABPost) {
        LogUtils2.debug(TAG, "receiveAppBusMessage ::vip = ${eventAbPost.payForVip}")
        if (eventAbPost.payForVip == "vip") {
            StorageManager.getPrimaryStore().put("buy_vip_with_agreement", false)
            ExtCurrentMember.mine(AppDelegate.getApplicationContext()).run {
                vip = true
                ExtCurrentMember.save(AppDelegate.getApplicationContext(), convertToV2Member())
            }
        }
        mVip = ExtCurrentMember.mine(AppDelegate.getApplicationContext()).vip
        refreshAdapterVip(mVip)
        showLock()
        initSort()
        if (mVip) {
            dismissMatchUI()
        }
    }

    /**
     * Looks the dialog up by the same tag used when showing it in onEvent; does nothing if it is
     * not showing.
     */
    private fun dismissMatchUI() {
        (childFragmentManager.findFragmentByTag("RecentVisitorMatchUI") as? RecentVisitorMatchUI)?.let {
            it.dismissAllowingStateLoss()
        }
    }

    /**
     * Orders visitors by member.online via NullableComparator, treating 0 as 100 so those members
     * sort after members with values below 100.
     */
    class OnlineComparator : Comparator<LikedMeMember> {
        override fun compare(o1: LikedMeMember?, o2: LikedMeMember?): Int {
            val online1: Int?
            val online2: Int?

            /* 在线状态为0时，按照100排序 */
            if (o1?.member?.online == 0) {
                // Writes 100 back into the member object, so the rewrite persists in the adapter's
                // data after sorting.
                o1.member?.online = 100
            }

            online1 = o1?.member?.online
            if (o2?.member?.online == 0) {
                o2.member?.online = 100
            }
            online2 = o2?.member?.online
            // Null items or members yield null values, whose ordering is left to
            // NullableComparator.
            return NullableComparator.compare(online1, online2)
        }

    }

    /**
     * A male member without VIP gets the "limited" title, so tracking separates locked and
     * unlocked views of the page.
     */
    private fun getSensorTitle(): String {
        return if (ExtCurrentMember.mine(AppDelegate.getApplicationContext()).isMale && !mVip) "最近访客限定" else "最近访客"
    }

    /**
     * The sort bar appears only when the config switch is on and the member is VIP; otherwise it
     * is hidden and keeps no click listener.
     */
    private fun initSort() {
        // 是否打开筛选开关
        showSort = ConfigHolder.getConfig()?.conversationDialogSwitch() == true
        if (showSort && mVip) {
            mBinding?.layoutSort?.visibility = View.VISIBLE
            mBinding?.layoutSort?.setOnClickListener {
                mBinding?.btnSortShow?.let { it1 ->
                    FriendSortPopMenu.show(it1, popMenuId) { _, _, _, id ->
                        if (popMenuId != id) {
                            // Only a change of selection reloads: the list restarts at page 1 with
                            // the loading view, and id 2 turns on online sorting for that and
                            // later pages.
                            popMenuId = id
                            isSortOnline = id == 2L
                            loadData(true, 1)
                        }
                    }.setOnDismissListener {
                        // After the menu closes, the icon reflects whether the initial entry (id
                        // 0) or another one is selected.
                        if (popMenuId == 0L) {
                            mBinding?.btnSortShow?.setImageResource(R.drawable.snn)
                        } else {
                            mBinding?.btnSortShow?.setImageResource(R.drawable.snm)
                        }
                    }
                }
            }
        } else {
            mBinding?.layoutSort?.visibility = View.GONE
        }
    }

    /**
     * Clears the local unread count and visitor aggregation on first view creation, and registers
     * for the VisitorEvent and EventABPost handlers.
     */
    private fun initView() {
        // 重置本地未读数
        MessageManager.resetUnreadCount(ConversationType.RECENT_VISITOR.value)
        MessageManager.resetVisitorRecordPolymerize()
        EventBusManager.register(this)
        if (VestAppUtils.isQianyuApp()) {
            mBinding?.layoutUnlock?.setBackgroundResource(R.drawable.N4)
        }

        // 会员状态
        mVip = ExtCurrentMember.mine(AppDelegate.getApplicationContext()).vip
        mBinding?.root?.setBackgroundResource(R.drawable.sar)
        mBinding?.titleBar?.visibility = View.INVISIBLE
        mBinding?.titleBar?.setMiddleTitle("最近访客")
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            SensorsTracker.reset()
            activity?.finish()
        }
        initSort()
        refreshAdapterVip(mVip)
        // Two-column grid; GridLayoutManager extends LinearLayoutManager, which sensorsShow relies
        // on when it casts the layout manager.
        mBinding?.recycler?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        mBinding?.recycler?.adapter = mAdapter
        mBinding?.refreshLayout?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            // Load-more requests currPage, already advanced past the last loaded page; refresh
            // restarts at page 1 without the full loading view.
            override fun onLoadMore() {
                loadData(false, currPage)
            }

            override fun onRefresh() {
                loadData(false, 1)
            }
        })

        // Exposure is reported when scrolling stops, so only cards the user settles on are counted
        // again.
        mBinding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sensorsShow()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val members: MutableList<LikedMeMember> = mAdapter.getItems()
                // Covers the first scroll callback once data exists, because a layout pass can
                // trigger onScrolled without reaching the idle state.
                if (!initScrollState && members.isNotEmpty()) {
                    sensorsShow()
                    initScrollState = true
                }
            }
        })

        // First fetch uses currPage, still 1 at this point, with the loading view shown.
        loadData(true, currPage)
        showLock()
    }

    /**
     * Shows or hides the loading view, then fetches the given page; results always update the
     * shared adapter list on the main-thread callback.
     */
    private fun loadData(isShowLoading: Boolean, page: Int) {
        currPage = page
        if (isShowLoading) {
            mBinding?.loading?.show()
        } else {
            mBinding?.loading?.hide()
        }

        val callBack = object : Callback<List<LikedMeMember>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<List<LikedMeMember>>, response: Response<List<LikedMeMember>>) {
                // Stops the spinner and refresh/load-more animations before the context check, so
                // they end even if the fragment is gone.
                setRequestComplete()
                if (!ContextUtils.isValid(context)) {
                    return
                }
                if (response.isSuccessful) {
                    // Page 1 replaces the list; later pages append.
                    if (page == 1) {
                        mAdapter.getItems().clear()
                    }
                    val members: List<LikedMeMember>? = response.body()
                    LoggerProvider.getLogger().i(TAG, "loadData :: callBack members size = ${members?.size}")
                    if (members != null && members.isNotEmpty()) {
                        // Example: with 20 items loaded and 10 new ones, this notifies an insert
                        // of 10 at index 20; an empty list before the add, or online sorting,
                        // gets a full refresh instead.
                        val lastIndex = mAdapter.getItems().size // 增加列表数据之前的index
                        mAdapter.getItems().addAll(members)
                        // Sorting runs over the whole list, old and new items, before the adapter
                        // is notified.
                        if (isSortOnline) {
                            sortOnline()
                        }
                        if (lastIndex == 0 || isSortOnline) {
                            mAdapter.notifyDataSetChanged()
                        } else {
                            mAdapter.notifyItemRangeInserted(lastIndex, members.size)
                        }
                    }
                    // Advances the page even when the response body is empty or null.
                    currPage++
                } else {
                    // Non-successful responses are passed to the shared API error handler with an
                    // empty room id.
                    ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, Any>())
                }
            }

            override fun onFailure(call: Call<List<LikedMeMember>>, t: Throwable) {
                setRequestComplete()
                if (!ContextUtils.isValid(context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        }

        // 获取访客数据
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            // Target users of the new-member guide strategy get visitors filtered by a fixed tag;
            // everyone else uses the plain paged endpoint.
            ApiResultHandler.getAppealService().getRecentVisitors(page, "chat_new_female_visitor--B").enqueue(callBack)
        } else ApiResultHandler.getAppealService().getRecentVisitorsPage(page).enqueue(callBack)
    }

    private fun refreshAdapterVip(isVip: Boolean) {
        mAdapter.setIsVIP(isVip)
    }

    /** 最近访客
     * 曝光 | 点击
     * */
    private fun sensorsEventReport(operation: String, item: LikedMeMember?, msg_module_card_mic_status: String?) {
        // Online state is "直播中" while the visitor is live; otherwise it is the member's
        // sensorsOnlineState, or empty when that or the member is null.
        var onlineState = ""
        when {
            // 在线状态
            item?.live_status?.is_live == true -> onlineState = "直播中"
            else -> {
                item?.member?.let {
                    onlineState = it.sensorsOnlineState ?: ""
                }
            }
        }
        val targetId = item?.member?.id
        val targetAge = item?.member?.age
        val targetLocation = item?.member?.locationWithCity
        val positionId = item?.recom_id
        val strategyId = item?.exp_id
        val cardVideoOn = msg_module_card_mic_status
        val visitorRecomId = item?.visitor_recom_id

        SensorsTracker.trackRecentVisitorEvent(
            operation, targetId, targetAge, targetLocation, positionId, strategyId, cardVideoOn,
            onlineState = onlineState, visitorRecomId = visitorRecomId
        )
    }

    /**
     * Reports an exposure event for every visible card with a non-empty member id, using the
     * layout manager's visible range.
     */
    private fun sensorsShow() {
        val manager = mBinding?.recycler?.layoutManager as? LinearLayoutManager

        val start = manager?.findFirstVisibleItemPosition() ?: -1
        val end = manager?.findLastVisibleItemPosition() ?: -1
        val list: MutableList<LikedMeMember> = mAdapter.getItems()
        // Skips reporting when there is no usable range, for example an empty list or a layout
        // manager that is not a LinearLayoutManager.
        if (start < 0 || end < 0 || start > end) {
            return
        }

        for (i in start..end) {
            // The visible range can run past the list if items were just cleared, so each index is
            // bounds-checked.
            if (i >= 0 && i < list.size) {
                var msg_module_card_mic_status: String? = null

                // 直播间类型
                when {
                    // Only a live visitor in a VIDEO_ROOM scene gets a mic status: mode 2 is the
                    // voice room, mode 1 the private three-party room, any other mode the public
                    // three-party room; other cases report null.
                    list[i].live_status?.is_live == true -> {
                        msg_module_card_mic_status = when (list[i].live_status?.scene_type) {
                            LiveStatus.SceneType.VIDEO_ROOM -> {
                                when {
                                    list[i].live_status?.mode == 2 -> "语音专属直播间"
                                    list[i].live_status?.mode == 1 -> "三方专属直播间"
                                    else -> "三方公开直播间"
                                }
                            }
                            else -> null
                        }
                    }
                }
                list[i].member?.id?.takeIf { it.isNotEmpty() }?.let {
                    sensorsEventReport("曝光", list[i], msg_module_card_mic_status)
                }
            }
        }
    }

    private fun sortOnline() {
        val list: MutableList<LikedMeMember> = mAdapter.getItems()
        // Lists of zero or one item need no sort.
        if (list.size > 1) {
            StringHelper.sort(list, OnlineComparator())
        }
    }

    private fun setRequestComplete() {
        mBinding?.loading?.hide()
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * Picks the visitor shown in the VIP upsell: the first member with a non-empty distance other
     * than "0", falling back to the first item, or null for an empty list.
     */
    private fun getDistanceTarget(): V2Member? {
        val list: List<LikedMeMember> = mAdapter.getItems()
        if (list.isEmpty()) {
            return null
        }
        var target: LikedMeMember
        list.forEach {
            val distance = it.member?.current_location?.distance
            if (!TextUtils.isEmpty(distance) && distance != "0") {
                return it.member
            }
        }
        target = list[0]
        return target.member
    }

    /**
     * 开通VIP的弹层，附带目标用户的年龄和距离
     * */
    private fun showBuyVip() {
        // Always flags the half-price offer with "3"; age and distance are added only when usable.
        val extraArgs = MapUtils.toHashMap(
            // 是否新用户半价套餐
            PairFactory.create("is_new_halfVip", "3")
        )

        val target = getDistanceTarget()
        var targetAge = target?.age ?: 0
        var targetDistance = target?.current_location?.distance
        LogUtils2.debug(TAG, "onClick :: targetAge = $targetAge, targetDistance = $targetDistance")

        // Age 0 also covers a null target or missing age, and is left out.
        if (targetAge > 0) {
            extraArgs["is_new_halfVip_age"] = targetAge.toString()
        }

        // Drops empty, single-space and any distance containing "nul", so a stringified null value
        // is not sent.
        if (!targetDistance.isNullOrEmpty() && targetDistance != " ") {
            if (!StringUtils.contains(targetDistance, "nul"))
                extraArgs["is_new_halfVip_distance"] = targetDistance
        }

        // Opens the cashier with the recent-visitor click action and visitor banner type, so
        // purchases are attributed to this page.
        CashierUtils.gotoCashier(activity, "", "4", ActionLog.ActionKey.CLICK_RECENT_VISITOR.value, extraArgs, BannerType.VISITORS_TYPE)
    }

    // 展示解锁按钮
    private fun showLock() {
        // VIP hides the unlock overlay; non-VIP shows it with a click that opens the cashier.
        if (mVip) {
            mBinding?.layoutUnlock?.visibility = View.GONE
        } else {
            mBinding?.layoutUnlock?.visibility = View.VISIBLE
            mBinding?.layoutUnlock?.setOnClickListener { showBuyVip() }
        }
    }
}
