/*
 * Shows a recommended moment feed on top of the shared moment-list base fragment, building each
 * page from network responses and splicing in locally stored content. A refresh or first load
 * combines two requests: an optional leading item from recommendMoments and the first page of
 * "recommend" moments. Later pages use a single request keyed by the last moment's id. Event-bus
 * handlers react to posting and deleting by inserting or removing the user's own moment at
 * firstMomentIndex, while the static mIsAddedMyComment flag records whether that slot already
 * holds it; a coroutine over unread counts manages a reply tip header.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.event.EventBusManager
import moment.AppLogger
import momentconfig.MomentConfigHolder
import app.account.AccountInfoManager
import momentevent.NotifyPlacedTopEvent
import momentevent.RefreshTopMomentEvent
import org.greenrobot.eventbus.Subscribe
import app.moment.api.MomentApi
import app.network3.NetworkManager
import storage.StorageManager
import stat.DurationEvent
import analytics.EventBuilder
import event.SelectTopicEvent
import trackparams.TrackEventParams
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.daltavia.business.moment.bean.ReplyNotificationTip
import com.daltavia.business.moment.ui.adapter.OverlayHelper
import com.daltavia.business.moment.ui.adapter.ReplyTipHeaderItem
import com.daltavia.business.moment.utils.MomentLayoutUtils
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.utils.PreferenceUtils
import queue.runOnMainThread
import im.ImManager
import homeevent.RecommendRefreshEvent
import ho.MomentCountEvent
import ho.MomentRefreshEvent
import momentevents.HideEmptyEvent
import kotlinx.coroutines.launch
import json.JsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Response
import io.reactivex.rxjava3.functions.Consumer
import image.ImageLoader
import errors.ErrorMessageHelper
import router.Router

class RecommendMomentFragment : BaseMomentFragment(), ScreenAutoTracker {
    private val TAG = RecommendMomentFragment::class.java.simpleName

    private var mHandler = Handler()

    /**
     * Index of the first moment in the list: 0 by default, set to 1 when a refresh places the
     * recommendMoments item in front of the moments.
     */
    private var firstMomentIndex = 0

    /**
     * Copy of the last non-empty first page, reused when a refresh returns an empty moment list so
     * the feed keeps its content.
     */
    private var firstScreenMoment = ArrayList<Moment>()

    /**
     * Falls back to false when the route yields nothing or a non-Boolean; when true, the leading
     * recommendMoments item is never added.
     */
    private val isVestApp = Router.getService("/app/is_vest_app") as? Boolean ?: false

    private var mTipHeaderView: ReplyTipHeaderItem? = null

    //页面停留时长事件
    private val mBrowseEvent = DurationEvent("screen_stay_duration", "duration")

    companion object {
        // Lives in the companion, so it is shared by every instance; it is reset on each refresh
        // and when the moment at firstMomentIndex is deleted.
        private var mIsAddedMyComment = false
    }

    override val dotPage: String
        get() = "blog_recom"

    override fun getSensorTitle(): String? {
        return "动态推荐"
    }

    override fun getTrackProperties(): JSONObject? {
        return null
    }

    override fun getScreenUrl(): String? {
        return RecommendMomentFragment::class.java.canonicalName + "动态推荐"
    }

    /**
     * Reads the moment saved as JSON under "my_temporary_comment". The first call inserts it at
     * firstMomentIndex, shifting the rest down, and later calls overwrite that slot so repeated
     * posts don't stack up.
     */
    private fun addMyComment() {
        val json = StorageManager.getPrimaryStore().getString("my_temporary_comment")
        val moment = JsonUtils.instance.fromJson<Moment>(json, Moment::class.java)

        if (moment != null) {
            if (!mIsAddedMyComment) {
                page?.dataList?.add(firstMomentIndex, moment)
                mIsAddedMyComment = true
            } else {
                page?.dataList?.set(firstMomentIndex, moment)
            }

            // Clears the saved JSON so a later event can't add the same moment again.
            StorageManager.getPrimaryStore().putString("my_temporary_comment", null)

            page?.adapter?.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(0)
            refreshPlay()
        }
    }

    /**
     * Removes the item at firstMomentIndex only if it is a Moment whose author is the current
     * member; the size check skips lists too short, e.g. itemCount 1 with firstMomentIndex 1.
     */
    private fun delMyComment() {
        if ((page?.itemCount ?: 0) > firstMomentIndex) {
            val momentItem = page?.getItem(firstMomentIndex)
            if (momentItem is Moment) {
                if (momentItem.member?.id == AccountInfoManager.getMemberId()) {
                    page?.removeItem(firstMomentIndex)
                    mIsAddedMyComment = false
                    page?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Collects the unread-count map and keeps only the NOTIFICATION entry, treating a missing
     * entry as 0. Example: 3 with no header creates and adds one, a later 5 updates it in place,
     * and 0 removes it and nulls the field so the next positive count recreates it.
     */
    private fun initReplyNotificationTips() {
        lifecycleScope.launch {
            ImManager.getSender()?.getUnreadFlow()
                ?.collect {
                    AppLogger.logger.i(TAG, "initReplyNotificationTips :: count = $it")
                    val count = it ?: 0
                    if (count > 0) {
                        if (mTipHeaderView == null) {
                            mTipHeaderView = ReplyTipHeaderItem(ReplyNotificationTip(count))
                            mTipHeaderView?.let { item ->
                                page?.addHeadView(item)
                                page?.notifyDataChanged()
                            }
                        } else {
                            mTipHeaderView?.setData(ReplyNotificationTip(count))
                            page?.notifyDataChanged()
                        }
                    } else {
                        mTipHeaderView?.let { it ->
                            page?.removeHeadView(it)
                            page?.notifyDataChanged()
                            mTipHeaderView = null
                        }
                    }
                }
        }
    }

    /**
     * Shows the tip image once per configured tips id: the id is compared with the one stored
     * after the last showing and, if it differs, the image is loaded, shown, the new id stored and
     * an exposure tracked. Without a tips id the tip stays hidden.
     */
    private fun initTopSVG() {
        var momentConfig = PreferenceUtils.getMomentConfig(context)
        val tipsId = momentConfig?.tips?.id
        val spTipsId = StorageManager.getPrimaryStore().getString("showed_moment_image_id")
        AppLogger.logger.i(TAG, "initTopSVG :: tipsId = $tipsId, spTipsId = $spTipsId")
        if (tipsId == null || tipsId == spTipsId) {
            binding.tipImageView.visibility = View.GONE
        } else {
            ImageLoader.load(binding.tipImageView, momentConfig?.tips?.image)
            binding.tipImageView.visibility = View.VISIBLE
            StorageManager.getPrimaryStore().putString("showed_moment_image_id", momentConfig?.tips?.id)
            trackCreateMomentPromptBubbleEvent(0)
        }
    }

    /**
     * 创建动态提示气泡埋点
     * type 0：曝光，1：点击
     */
    private fun trackCreateMomentPromptBubbleEvent(type: Int) {
        AppLogger.logger.i(TAG, "trackCreateMomentPromptBubbleEvent :: type = $type")
        // Any type other than 0 or 1 tracks nothing.
        when (type) {
            0 -> AppLogger.track(EventBuilder("moment_bubble_expose").put("moment_bubble_type", "创建动态提示气泡"))
            1 -> AppLogger.track(EventBuilder("moment_bubble_click").put("moment_bubble_type", "创建动态提示气泡"))
        }
    }

    override fun addEmptyDataView(parent: ViewGroup?, marginTop: Int) {
        super.addEmptyDataView(parent, marginTop)
        emptyDataView?.rootLayout?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * These handlers receive events only between the register in onCreate and the unregister in
     * onDestroy, and run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMomentPlacedTop(refresh: RefreshTopMomentEvent?) {
        refreshWithTopMoment(refresh?.momentId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentPlacedTop(refresh: NotifyPlacedTopEvent?) {
        binding.recyclerView.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(refresh: MomentRefreshEvent?) {
        // "createNomalMoment" inserts the stored moment and "deleteMoment" removes the user's own
        // moment at firstMomentIndex; other actions are ignored.
        if (refresh?.action == "createNomalMoment") {
            addMyComment()
        }
        if (refresh?.action == "deleteMoment") {
            delMyComment()
        }
    }

    override fun getDataObservable(context: Context, isRefresh: Boolean, offset: Int,
                                   dataLast: Any?, doUI: Consumer<Unit>?): Observable<out List<Any?>>? {
        val appContext = context.applicationContext
        val networkManager = NetworkManager.instance
        val momentApi = networkManager.createService(MomentApi::class.java)
        val dataList = ArrayList<Any>()
        // A refresh rebuilds the list without the inserted moment, so the flag is cleared to let
        // addMyComment insert again rather than overwrite.
        if (isRefresh) {
            mIsAddedMyComment = false
            AppLogger.track(EventBuilder("pull_down_refresh_moment"))
        }
        if (isRefresh || offset == 0) {
            mPage = 1
        }

        // The cursor is "0" for the first page; later pages use the moment_id of the last loaded
        // item when it is a Moment.
        var nextCursor: String? = "0"
        if (mPage != 1 && dataLast is Moment) {
            nextCursor = dataLast.moment_id
        }

        // Only a non-refresh load with a non-zero offset takes the single-request paging branch.
        return if (!isRefresh && offset != 0) {
            AppLogger.track(EventBuilder("pull_page_up_moment"))
            networkManager.createService(MomentApi::class.java).getMoments("recommend",
                    "0", momentId = nextCursor, page = mPage)
                    .map { response ->
                        if (response.isSuccessful) {
                            val body = response.body()
                            // A null body or moment list adds nothing, so the page comes back
                            // empty.
                            body?.moment_list?.run { dataList.addAll(this) }
                        } else {
                            ErrorMessageHelper.handleErrorResponse(appContext, response)
                            val errorMessage = "请求失败"
                            // The list built so far is handed to checkEmptyData on the main
                            // thread.
                            val module = this
                            runOnMainThread {
                                module.checkEmptyData(errorMessage, dataList)
                            }
                        }
                        dataList
                    }
        } else {
            // Issues both requests and merges their responses in the lambda: the leading item
            // first, then the moments. Example: a leading item plus 10 moments gives 11 entries
            // with firstMomentIndex 1.
            Observable.zip(
                    momentApi.getRecommendMoments().subscribeOn(Schedulers.io()),
                    momentApi.getMoments("recommend", "0",
                            momentId = nextCursor, page = 1).subscribeOn(Schedulers.io()),
                    BiFunction<Response<List<RecommendEntity>>, Response<RecommendMoment>, ArrayList<Any>> { res1, res2 ->
                firstMomentIndex = 0
                if (!isVestApp) {
                    // In vest builds this block is skipped, leaving firstMomentIndex at 0.
                    if (res1.isSuccessful) {
                        val body = res1.body()
                        if (body != null) {
                            dataList.add(body)
                            // 话题之后的第一条动态位置
                            firstMomentIndex = dataList.size
                        }
                    } else {
                        AppLogger.logger.i(TAG, "getDataObservable:: getTopics-> error body::${ErrorMessageHelper.getResponseError(res1)?.error}")
                    }
                }
                if (res2.isSuccessful) {
                    val body = res2.body()
                    if (body != null) {
                        val momentList = body.moment_list
                        if (!momentList.isNullOrEmpty()) {
                            dataList.addAll(momentList)
                            firstScreenMoment.clear()
                            firstScreenMoment.addAll(momentList)
                        } else {
                            // An empty first page falls back to the cached previous one.
                            dataList.addAll(firstScreenMoment)
                        }
                    }
                } else {
                    // On failure the list may hold only the leading item, and checkEmptyData
                    // receives it as is.
                    ErrorMessageHelper.handleErrorResponse(appContext, res2)
                    val errorMessage = "请求失败"
                    val module = this
                    runOnMainThread {
                        module.checkEmptyData(errorMessage, dataList)
                    }
                }
                dataList
            })
        }
    }

    override fun initView() {

        // Chooses the create-button visibility from the vest config; these setters run before
        // super.initView().
        val vestAppConfig = MomentConfigHolder.config.momentConfig
        if (vestAppConfig?.showPublishMomentImage == true) {
            createMomentBtnVisible = true
        } else {
            createMomentBtnVisible = false
        }
        setJumpTopButtonVisible(false)
        setMomentType(true)
        super.initView()
        // The 1000 ms guard ignores repeated taps; each accepted tap tracks, opens creation and
        // hides the tip.
        binding.publishSvgaView.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                AppLogger.track(TrackEventParams("发布")
                        .put("\$title", AppLogger.analysisService?.currentPage?.title))
                createMoment()
                binding.tipImageView.visibility = View.GONE
            }
        })
        binding.headerContainer.visibility = View.VISIBLE
        // A tap on the tip reuses the publish button's click, so it gets the same tracking and
        // creation flow, and then records a bubble click.
        binding.tipImageView.setOnClickListener {
            binding.publishSvgaView.performClick()
            trackCreateMomentPromptBubbleEvent(1)
        }
        initTopSVG()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
        // Posting to the decor view defers the navigation bar height lookup until the window is
        // laid out; the height is stored under "navBarHeight".
        activity?.window?.decorView?.post {
            var navBarHeight = MomentLayoutUtils.getNavBarHeight(activity)
            StorageManager.getSecondaryStore().putInt("navBarHeight", navBarHeight)
        }
        initReplyNotificationTips()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // Tags the root view with the "fragment_type" argument, or null when there are no
            // arguments.
            it.tag = arguments?.getInt("fragment_type")
        }
    }

    override fun onDeleteMoment(moment: Moment, position: Int) {
        super.onDeleteMoment(moment, position)
        // Clears the flag when the user's inserted moment is deleted, so the next addMyComment
        // inserts instead of overwriting another item.
        if (position == firstMomentIndex && mIsAddedMyComment) {
            mIsAddedMyComment = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Drops any pending temporary moment so it isn't inserted by a later instance.
        StorageManager.getPrimaryStore().putString("my_temporary_comment", null)
    }

    override fun onOverlayClick() = OverlayHelper.onOverlayClick(this)

    override fun onPause() {
        super.onPause()
        // The binding may already be gone here, so the animation is stopped only while it exists.
        if (_binding != null) {
            binding.publishSvgaView.stopEffect()
        }
        // Ends the stay-duration timer started in onResume and reports the duration.
        with(mBrowseEvent) {
            end()
            AppLogger.track(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports whether the feed currently holds any items.
        EventBusManager.post(MomentCountEvent((page?.itemCount ?: 0) > 0))
        if (_binding != null) {
            val vestAppConfig = MomentConfigHolder.config.momentConfig
            // The animated publish view plays only when the config doesn't ask for the static
            // publish image.
            if (vestAppConfig?.showPublishMomentImage != true) {
                binding.publishSvgaView?.showEffect("moment_publish.svga", null)
                binding.publishSvgaView?.setmLoops(-1)
            }
            // Exposure is reported again on every resume while the tip is still visible.
            if (binding.tipImageView.visibility == View.VISIBLE) {
                trackCreateMomentPromptBubbleEvent(0)
            }
        }
        AppLogger.track(SelectTopicEvent("动态推荐"))
        mBrowseEvent.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(eventMomentHideEmpty: HideEmptyEvent?) {
        // Hides the empty view.
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRefresh(eventRefresh: RecommendRefreshEvent?) {
        // Shows the loading view, reloads from the first page and jumps back to the top.
        binding.loadingView.show()
        refreshData()
        binding.recyclerView.scrollToPosition(0)
    }
}
