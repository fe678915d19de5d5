/*
 * Shows a paged list of friends in a bottom sheet, where the user ticks members and submits them
 * to a listener set by the caller. RecyclerPage drives the loading: it calls getDataObservable for
 * each page, and that call fetches page mPage from TopicsService. Its LoadListener advances mPage
 * after each success and switches the loading and placeholder views. getItemType wraps each member
 * in an item type that shares mSelectedMapMembers, and mItemListener adds or removes members there
 * as their member_rank changes. setData should be called before items are built, because
 * preselected ids are only marked in getItemType.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.MomentAnalytics
import moment.R
import app.network3.NetworkManager
import com.obrovan.core.uikit.view.recycleview.RecyclerPage
import com.obrovan.data.account.bean.BaseMemberBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.publish.bean.RequestMemberList
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishFriendsItemType
import com.daltavia.business.moment.publish.ui.publish.base.BaseFullBottomSheetFragment
import page.DataSourceProvider
import databinding.SelectFriendsBinding
import api.TopicsService
import listener.RecommendEntityListener
import common.NetworkUtils
import io.reactivex.rxjava3.functions.Consumer
import queue.runOnMainThread
import io.reactivex.rxjava3.core.Observable
import ui.recycler.adapter.ItemType
import errors.ErrorMessageHelper
import java.lang.ref.WeakReference

class SelectFriendsFragment : BaseFullBottomSheetFragment(), DataSourceProvider {

    private val TAG: String = "SelectorFriendsFragment"

    /**
     * The next page number to request. It starts at 1, goes back to 1 on refresh, and goes up by
     * one in onSuccess.
     */
    private var mPage: Int = 1

    private var mUiPage: RecyclerPage? = null

    private var mListener: RecommendEntityListener<HashMap<String, BaseMemberBean>>? = null

    /**
     * Ids that arrive already selected. Each id is removed once its item has been marked, so it is
     * marked only the first time it appears.
     */
    private var mSelectedSetIds: HashSet<String>? = null

    /**
     * The members currently chosen, keyed by id. This map is shared with every item type and
     * handed to the listener on submit.
     */
    private val mSelectedMapMembers = HashMap<String, BaseMemberBean>()

    private val mBinding by lazy { SelectFriendsBinding.inflate(layoutInflater) }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return mBinding.root
    }

    override fun initDataAndView() {
        initView()
    }

    private fun initView() {
        initRecyclerView()
        initListener()
        // Submit starts dimmed and unclickable until the user toggles a member.
        setSubmitButtonClickable(false)
    }

    private fun initListener() {
        mBinding.dismissView?.let {
            it.setOnClickListener { view ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        mBinding.tvFriendsDialogSubmit?.let {
            it.setOnClickListener { view ->
                mListener?.onClick(mBinding.tvFriendsDialogSubmit, mSelectedMapMembers)
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun initRecyclerView() {
        // Without a context the list is never built, so mUiPage stays null and every later
        // mUiPage?.refresh() does nothing.
        val ctx = context ?: return

        val uiPage =
            RecyclerPage(mBinding.rvFriendsDialogList, LinearLayoutManager(ctx), this)

        mUiPage = uiPage.setRefreshLayout(mBinding.vpFriendsDialogRefresh)
            .setDebug(false)
            .setListener(object : RecyclerPage.LoadListener {

                override fun onSuccess(data: List<Any?>?) {
                    mBinding.loadingView?.hide()
                    val showEmptyView =
                        if (mUiPage?.adapter?.dataItems.isNullOrEmpty() && data.isNullOrEmpty()) {
                            true
                        } else false
                    showEmptyDataView(showEmptyView, null)
                    // Advancing the page here makes the next getDataObservable call request the
                    // following page.
                    mPage++
                }

                override fun onError(throwable: Throwable?) {
                    mBinding.loadingView?.hide()
                    // With no network the network-error placeholder is shown when the list is empty.
                    if (!NetworkUtils.isNetworkConnected(ctx)) {
                        showEmptyDataView(
                            mUiPage?.adapter?.dataItems.isNullOrEmpty(),
                            ctx.getString(R.string.app_net_error_first)
                        )
                        return
                    }
                    val errorMessage = ErrorMessageHelper.getErrorMessage(ctx, throwable!!, "请求失败")
                    showEmptyDataView(mUiPage?.adapter?.dataItems.isNullOrEmpty(), errorMessage)
                }

                override fun onLoadStart() {
                    // Only the first page shows the full loading view, and later page loads show
                    // none.
                    if (mPage == 1) {
                        mBinding.loadingView?.show()
                    }
                }
            })

        mUiPage?.refresh()
    }

    fun setData(
        selectedSetIds: HashSet<String>?,
        listener: RecommendEntityListener<HashMap<String, BaseMemberBean>>? = null
    ) {
        mListener = listener
        mSelectedSetIds = selectedSetIds
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: Consumer<Unit>?
    ): Observable<out List<Any>> {
        val contextWeakReference: WeakReference<Context?> = WeakReference(context)

        // A refresh or a zero offset restarts at page 1 and drops the current selection along with
        // the old list.
        if (isRefresh || offset == 0) {
            // 刷新时，
            mPage = 1
            mSelectedMapMembers.clear()
        }
        return NetworkManager.instance.createService(TopicsService::class.java)
            .getMemberList(mPage)
            .map { data ->
                val list = ArrayList<RequestMemberList.MemberData>()
                // This stays empty on success, which makes showEmptyDataView choose the no-data
                // placeholder.
                var errorMessage = ""

                if (data.isSuccessful()) {
                    data.body()?.member_list?.let { list.addAll(it) }
                } else {
                    // A failed response is passed to the helper, and the list stays empty.
                    ErrorMessageHelper.handleErrorResponse(
                        contextWeakReference.get(),
                        data
                    )
                    errorMessage = "请求失败"
                }

                // The placeholder is a view, so the update is posted to the main thread from
                // inside map.
                runOnMainThread {
                    val showEmptyView =
                        if (mUiPage?.adapter?.dataItems.isNullOrEmpty() && list.isNullOrEmpty()) {
                            true
                        } else false

                    showEmptyDataView(showEmptyView, errorMessage)
                }
                // The list is returned even after a failure, as an empty list, so the page gets no
                // items rather than an error.
                list
            }
    }

    private fun setSubmitButtonClickable(isClickable: Boolean) {
        // A disabled button is drawn at half opacity.
        mBinding.tvFriendsDialogSubmit?.alpha = if (isClickable) 1f else 0.5f
        mBinding.tvFriendsDialogSubmit?.isClickable = isClickable

    }

    private fun showEmptyDataView(isShow: Boolean, error: String?) {
        if (isShow) {
            // 0表示没数据，1表示网络异常
            val type = if (TextUtils.isEmpty(error)) {
                0
            } else {
                when (error) {
                    context?.getString(R.string.app_net_error_first) ->
                        1
                    context?.getString(R.string.app_net_error_second) ->
                        1
                    else -> 1
                }
            }
            mBinding.placeholderView?.setPlaceholderType(type)

            // Tapping the placeholder reloads the list from page 1 through refresh.
            mBinding.placeholderView?.setOnClickListener { view ->
                mUiPage?.refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            mBinding.placeholderView?.setVisibility(View.GONE)
        }
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): ItemType<*, out RecyclerView.ViewHolder> {
        val memberData = if (data is RequestMemberList.MemberData) {
            data
        } else null

        var member = memberData?.member
        // A preselected member gets member_rank 1 so that its item shows as chosen. Its id is then
        // taken out of mSelectedSetIds so the marking happens only once.
        if (member?.id != null && mSelectedSetIds?.contains(member.id!!) == true) {
            member.member_rank = 1
            //标记选中之后，把pageData中已选用户的id，从集合中删除，防止重复
            mSelectedSetIds?.remove(member.id!!)
        }

        // member is null when data is not a MemberData or has no member, and it is passed on as
        // is.
        return MomentPublishFriendsItemType(member, mSelectedMapMembers, mItemListener)
    }

    private val mItemListener = object : RecommendEntityListener<BaseMemberBean> {

        override fun onClick(view: View, result: BaseMemberBean?) {
            MomentAnalytics.logger
                .i(TAG, "mItemListener :: OnClickViewListener -> onClick :: member_rank = ${result?.member_rank}")
            if (result == null) return

            // A nonzero member_rank means chosen. A chosen member not yet in the map is added, and
            // a member set back to 0 that is in the map is removed. Any other combination leaves
            // the map unchanged.
            if (result.member_rank != 0 && !mSelectedMapMembers.containsKey(result.id)) {
                mSelectedMapMembers[result.id!!] = result
                // Submit becomes clickable after any add or remove. Nothing in this listener
                // disables it again, even when the map becomes empty.
                setSubmitButtonClickable(true)
            } else if (result.member_rank == 0 && mSelectedMapMembers.containsKey(result.id)) {
                mSelectedMapMembers.remove(result.id)
                setSubmitButtonClickable(true)
            }

            MomentAnalytics.logger
                .i(TAG, "mItemListener :: OnClickViewListener -> onClick :: selected size = ${mSelectedMapMembers.size}")
        }
    }
}
