/*
 * Shows a paged moment feed for one member, or for a moment theme when the moment type says so, on
 * top of BaseMomentFragment. onCreateView reads the fragment arguments into fields before the base
 * view is built, and initView turns those fields into list settings. getDataObservable then picks
 * the API call and passes each response through MemberDetailResponseMapper. Event bus subscribers,
 * registered from onCreate to onDestroy, refresh the list or change the empty view.
 * showEmptyDataView picks a placeholder from the error text, the block flag and the card model.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.event.EventBusManager
import moment.AppLogger
import momentbase.AppStrings
import momentbase.ThemeImages
import app.account.AccountInfoManager
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.adapter.OverlayHelper
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import momentevents.ActivityStack
import momentevents.CreateMomentEvent
import momentevents.EmptyClickEvent
import momentevents.HideEmptyEvent
import momentevents.MomentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Observable
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MemberDetailFragment : BaseMomentFragment() {
    private val TAG: String = Companion.javaClass.simpleName

    var mComeFromPage: String? = null

    private var mRequestResultLisenter: RequestResultListener? = null

    private var isSelf: Boolean = false
    var mSceneId: String? = null
    var isMemberDetailMoment: Boolean = false // 是否是个人详情页中的 动态

    var targetId: String? = null

    var momentThemeId: String? = null

    var momentType: Int = MEMBER_MOMENT_TYPE
    override var mDeleteCommentFromPage: String = "个人详情动态页"
    override var createMomentBtnVisible: Boolean = true
    var isBlock: Boolean? = false
    var showPlaceHolderBtn: Boolean = true // 无数据时，此btn控制是否展示
    var recomid: String? = null
    var visitorRecomid: String? = null
    override var pageStat: String = "page_member_detail"

    // 视图创建前设置的背景色，在 onCreateView 中应用
    private var pendingBackgroundColor: Int? = null

    // 当前列表中的动态
    val momentList2: ArrayList<Moment>
        get() = page?.adapter?.dataItems as ArrayList<Moment>

    override fun initView() {
        binding.refreshLayout.setEnableRefresh(false)
        AppLogger.logger.i(TAG, "initView ::")
        setFriend(true)
        setVideoManagerKey(MemberDetailFragment::class.java.simpleName)
        setJumpTopButtonVisible(false)
        // The card model chosen here is what showEmptyDataView later compares against to pick the
        // member or detail placeholder.
        setModel(if (isMemberDetailMoment) MomentCardView.MomentCardType.MEMBER_DETAIL_MOMENT else MomentCardView.MomentCardType.MEMBER_MOMENT)
        // Theme feeds never offer the create button, whatever the argument said; this is set
        // before super.initView so the base class sees it.
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }
        mDeleteCommentFromPage = "个人详情动态页"
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so subscribers fire only while the fragment
        // exists.
        EventBusManager.register(this)
        AppLogger.logger.d(TAG, "onCreate:: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val arguments = arguments
        if (arguments != null) {
            this.targetId = arguments.getString("target_id")
            mComeFromPage = arguments.getString("come_from_page")
            mSceneId = arguments.getString("scene_id")
            momentThemeId = arguments.getString("moment_theme_id")
            createMomentBtnVisible = arguments.getBoolean("create_momentbtn_visible", true)
            // With arguments present but no such key, getInt returns 0, which equals
            // MEMBER_MOMENT_TYPE, so the member feed is the fallback.
            momentType = arguments.getInt("moment_type")
            isMemberDetailMoment = arguments.getBoolean("member_detail_moment")
            mDeleteCommentFromPage =
                arguments.getString("delete_comment_from_page", "个人详情动态页")
            isBlock = arguments.getBoolean("block")
            recomid = arguments.getString("recomid")
            // When arguments exist but lack this key, the value becomes false, replacing the
            // field's true default.
            showPlaceHolderBtn = arguments.getBoolean("show_place_holder_btn")
            visitorRecomid = arguments.getString("visitor_recom_id")
        }

        // Decides the sensor title: the feed counts as the user's own when the target id equals
        // the logged-in member's id.
        isSelf = this.targetId == AccountInfoManager.getMemberId()
        val view = super.onCreateView(inflater, container, savedInstanceState)
        AppLogger.logger.d(TAG, "onCreateView:: ")
        view?.tag = arguments?.getInt("fragment_type")
        // The color is buffered by setBackgroundColor when no binding existed yet; it can only be
        // applied after super.onCreateView has built the binding, and is then cleared so it is not
        // applied twice.
        pendingBackgroundColor?.let {
            _binding?.containerLayout?.setBackgroundColor(it)
            pendingBackgroundColor = null
        }
        return view
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: Consumer<Unit>?,
    ): Observable<out List<Any?>> {
        val appContext = context.applicationContext
        AppLogger.logger.d(TAG, "getDataObservable:: ")
        val apiService = NetworkManager.instance.createService(
            MomentApi::class.java
        )

        // A refresh or a zero offset restarts paging at page 1.
        if (isRefresh || offset == 0) {
            mPage = 1
        }
        // Paging cursor: on page 1 the API gets "0"; on later pages it gets the id of the last
        // loaded moment, e.g. a last item with moment_id "m42" sends "m42".
        val updatedTime =
            if (mPage != 1 && dataLast is Moment) dataLast.moment_id else "0"

        val hasOffset = offset > 0
        if (hasOffset && (page?.itemCount ?: 0) > 0) {
            val lastIsMoment = page?.dataList?.lastOrNull() is Moment
        }
        // A fresh list per request, filled by the mapper, so two loads never share results.
        val result = arrayListOf<Any?>()
        // Theme feeds query by theme id; everything else asks for the target member's own moments
        // with the same cursor.
        val observable =
            if (momentType == THEME_MOMENT_TYPE) apiService.getThemeMoments(
                momentThemeId,
                updatedTime
            )
            else apiService.getMoments(
                category = "self",
                memberId = targetId,
                momentId = updatedTime
            )
        val function =
            MemberDetailResponseMapper(appContext, result, this)
        // Each response is converted lazily by the mapper when the call delivers it.
        return observable.map { response -> function.invoke(response) }
    }

    override val dotPage: String
        get() = "dt_user"

    override fun getSensorTitle(): String {
        return if (isSelf) "我的个人动态" else "个人详情动态"
    }

    override fun onOverlayClick() {
        OverlayHelper.handleOverlayClick(this)
    }

    @Subscribe
    fun createMomentRefresh(event: CreateMomentEvent) {
        // Only posts of this exact type reload the feed; other create events are ignored.
        if ("createNomalMoment" == event.type) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(eventEmptyClick: EmptyClickEvent?) {
        val isClickable = eventEmptyClick?.value ?: false
        // A null event counts as not clickable.
        setEmptyIsClickable(isClickable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(eventMomentHideEmpty: HideEmptyEvent?) {
        // Hides the empty view and, through showEmptyDataView, posts MomentEvent(false).
        showEmptyDataView(false, "")
    }

    @Subscribe
    fun refreshTheme(event: ActivityStack) {
        page?.notifyDataChanged()
    }

    /**
     * 数据状态异常提示,包括请求失败和数据为空
     *
     * @param isEmpty isEmpty true:空态，false:正常态
     * @param error  错误提示
     */
    override fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val emptyDataView = emptyDataView
        if (emptyDataView != null) {
            if (isEmpty) { // 空态
                if (!TextUtils.isEmpty(error)) { // 请求失败
                    // The two known error messages get placeholder type 1; any other non-empty
                    // error text gets type 2.
                    if (requireContext().getString(AppStrings.ERROR_MESSAGE_1) == error || requireContext().getString(
                            AppStrings.ERROR_MESSAGE_2
                        ) == error
                    ) {
                        emptyDataView.setPlaceholderType(1)
                    } else {
                        emptyDataView.setPlaceholderType(2)
                    }
                } else { // 没有数据

                    // 被封禁的情况
                    if (isBlock == true) {
                        val title: String = "账号已被封禁"
                        val description: String = "因违反相关规定，该账号已被封禁"
                        emptyDataView.setPlaceholderBlock(title, description)
                    } else if (model == MomentCardView.MomentCardType.MEMBER_MOMENT) {
                        emptyDataView.setPlaceholderResource(ThemeImages.EMPTY_MEMBER_ICON)
                        emptyDataView.placeholderTitle = ""
                        emptyDataView.placeholderDescription = "没有更多了"
                        emptyDataView.setPlaceholderButtonEnable(showPlaceHolderBtn)
                        emptyDataView.rootLayout?.setBackgroundColor(Color.TRANSPARENT)
                    }
                    // A blocked account keeps the block placeholder; otherwise detail mode
                    // receives the detail placeholder.
                    if (isBlock != true && model == MomentCardView.MomentCardType.MEMBER_DETAIL_MOMENT) {
                        emptyDataView.setPlaceholderResource(ThemeImages.EMPTY_MOMENT_ICON)
                        emptyDataView.placeholderTitle = "暂无动态"
                        emptyDataView.placeholderDescription = "先去看看其他资料吧～"
                        emptyDataView.setPlaceholderButtonEnable(showPlaceHolderBtn)
                    }
                }
                // Listeners learn whether the feed is empty: true here for both failure and no
                // data, false in the other branch.
                EventBusManager.post(MomentEvent(true))
            } else {
                EventBusManager.post(MomentEvent(false))
                emptyDataView.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    // 动态是否可以点击
    fun setEmptyIsClickable(isClick: Boolean) {
        // Only a false value changes anything: it shows the no-moment placeholder without a button
        // and turns off refresh and the jump-to-top button; true leaves the view as it is.
        if (!isClick) {
            val emptyDataView = emptyDataView
            emptyDataView?.let {
                it.setPlaceholderResource(ThemeImages.EMPTY_MOMENT_ICON)
                it.placeholderTitle = "暂无动态"
                it.placeholderDescription = "先去看看其他资料吧"
                it.setPlaceholderButtonEnable(false)
            }

            binding.refreshLayout.setEnableRefresh(false)
            setJumpTopButtonVisible(false)
        }
    }

    fun setRequestResultLisenter(requestResultLisenter: RequestResultListener?) {
    }

    fun setBackgroundColor(color: Int) {
        // Before onCreateView the binding does not exist, so the color is kept for onCreateView to
        // apply.
        if (_binding != null) {
            binding.containerLayout.setBackgroundColor(color)
        } else {
            pendingBackgroundColor = color
        }
    }

    fun showCreateMomentBtn(show: Boolean) {
        // Only updates the flag; the base class reads it when it next uses it.
        createMomentBtnVisible = show
    }

    override fun getComeFromPage(): String? {
        return mComeFromPage
    }

    override fun getSceneId(): String? {
        return mSceneId
    }

    companion object {
        /**
         * MEMBER_MOMENT_TYPE also matches the 0 that getInt returns for a missing moment_type
         * argument.
         */
        private const val MEMBER_MOMENT_TYPE = 0
        private const val THEME_MOMENT_TYPE = 1

        /** The moment_type argument of a theme's moment feed (MomentThemePresenter). */
        @JvmStatic
        fun themeMomentType(): Int = THEME_MOMENT_TYPE
    }

    interface RequestResultListener
}
