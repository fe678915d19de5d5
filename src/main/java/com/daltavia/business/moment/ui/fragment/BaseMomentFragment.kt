/*
 * The shared moment list page: a pull-to-refresh list of moment cards paged by a
 * RecyclerViewController, an empty page, a jump-to-top and a publish button. A subclass sets its
 * list up in initView (before calling super.initView) and loads each page in getDataObservable,
 * where mPage counts the pages loaded (1 for the first) and the last item is the paging cursor.
 * A load that leaves the list empty shows the empty page through showEmptyDataView; a failed page
 * reported by the subclass goes through checkEmptyData. A guest's tap on a card comes back as
 * onOverlayClick.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import com.obrovan.core.uikit.view.UiKitLoadingView
import com.obrovan.core.uikit.view.UiKitPlaceholderView
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import com.obrovan.core.uikit.view.recycleview.RecyclerViewController
import errors.ErrorMessageHelper
import io.reactivex.rxjava3.core.Observable
import me.daltavia.R
import router.Router
import ui.recycler.adapter.ItemType
import ui.recycler.data.DataSourceProvider

abstract class BaseMomentFragment : Fragment(), DataSourceProvider, MomentType.MomentListener {

    /** The views of fragment_base_moment. */
    class Binding(val root: View) {
        val containerLayout: FrameLayout = root.findViewById(R.id.containerLayout)!!
        val refreshLayout: UiKitRefreshLayout = root.findViewById(R.id.refreshLayout)!!
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
        val placeholderView: UiKitPlaceholderView = root.findViewById(R.id.placeholderView)!!
        val loadingView: UiKitLoadingView = root.findViewById(R.id.loadingView)!!
        val jumpTopButton: View = root.findViewById(R.id.jumpTopButton)!!
        val createMomentButton: View = root.findViewById(R.id.createMomentButton)!!
        val headerContainer: View = root.findViewById(R.id.headerContainer)!!
        val publishSvgaView: UiKitSVGAImageView = root.findViewById(R.id.publishSvgaView)!!
        val tipImageView: ImageView = root.findViewById(R.id.tipImageView)!!
    }

    protected var _binding: Binding? = null
    protected val binding: Binding
        get() = _binding!!

    /** The paged list; null before the view exists. */
    var page: RecyclerViewController? = null
        private set

    val emptyDataView: UiKitPlaceholderView?
        get() = _binding?.placeholderView

    /** The page to load next: 1 on a refresh, raised by each successful load. */
    protected var mPage: Int = 1

    private var mModel: MomentCardView.MomentCardType? = MomentCardView.MomentCardType.RECOMMEND_MOMENT
    private var mVideoManagerKey: String = javaClass.simpleName
    private var mIsFriend = false
    private var mJumpTopVisible = true

    /** The list the cards sit in (their look and the empty page follow it). */
    val model: MomentCardView.MomentCardType?
        get() = mModel

    open var mDeleteCommentFromPage: String = ""
    open var createMomentBtnVisible: Boolean = false
    /** The page name a publish started here reports. */
    open var pageStat: String = ""
    open val dotPage: String = ""

    open fun getSensorTitle(): String? = null
    open fun getComeFromPage(): String? = null
    open fun getSceneId(): String? = null

    fun setModel(model: MomentCardView.MomentCardType?) {
        mModel = model
    }

    fun setFriend(isFriend: Boolean) {
        mIsFriend = isFriend
    }

    fun setVideoManagerKey(key: String) {
        mVideoManagerKey = key
    }

    /** true: the list is the recommended feed (its cards take the recommend look). */
    fun setMomentType(isRecommend: Boolean) {
        if (isRecommend) mModel = MomentCardView.MomentCardType.RECOMMEND_MOMENT
    }

    fun setJumpTopButtonVisible(visible: Boolean) {
        mJumpTopVisible = visible
        _binding?.jumpTopButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** One page of items; offset = items shown, dataLast = the last of them. */
    abstract fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: Consumer<Unit>?,
    ): Observable<out List<Any?>>?

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: (() -> Unit) -> Unit
    ): Observable<out MutableList<Any?>>? =
        getDataObservable(context, isRefresh, offset, dataLast, null as Consumer<Unit>?)
            ?.map { ArrayList<Any?>(it) }

    override fun getItemType(context: Context, data: Any, position: Int): ItemType<out Any, out RecyclerView.ViewHolder>? =
        if (data is Moment) {
            MomentType(
                context, data, mVideoManagerKey, getComeFromPage(), model,
                sensorsTitle = getSensorTitle(), listener = this
            )
        } else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = Binding(inflater.inflate(R.layout.fragment_base_moment, container, false))
        initView()
        return binding.root
    }

    open fun initView() {
        binding.jumpTopButton.visibility = if (mJumpTopVisible) View.VISIBLE else View.GONE
        binding.jumpTopButton.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.createMomentButton.visibility = if (createMomentBtnVisible) View.VISIBLE else View.GONE
        binding.createMomentButton.setOnClickListener { createMoment() }
        binding.placeholderView.onButtonClick = { createMoment() }
        addEmptyDataView(binding.containerLayout, 0)
        page = RecyclerViewController(binding.recyclerView, LinearLayoutManager(context), this)
            .setRefreshLayout(binding.refreshLayout)
            .setListener(object : RecyclerViewController.LoadListener {
                override fun onLoadStart() {
                    if ((page?.itemCount ?: 0) == 0) _binding?.loadingView?.show()
                }

                override fun onSuccess(it: List<Any?>) {
                    mPage++
                }

                override fun onDataLoaded(it: List<Any?>) {
                    _binding?.loadingView?.hide()
                    showEmptyDataView((page?.itemCount ?: 0) == 0, "")
                }

                override fun onError(it: Throwable) {
                    _binding?.loadingView?.hide()
                    if ((page?.itemCount ?: 0) == 0) {
                        showEmptyDataView(true, ErrorMessageHelper.getMessage(context, it, "请求失败"))
                    }
                }
            })
        page?.refresh()
    }

    /** The empty page of [parent] (it stands in the layout); a subclass styles it here. */
    open fun addEmptyDataView(parent: ViewGroup?, marginTop: Int) {}

    /** After the list changed under the cards: binds the visible cards again. */
    fun refreshPlay() {
        page?.notifyDataChanged()
    }

    /** A moment was deleted from the card at [position]: it leaves the list. */
    open fun onDeleteMoment(moment: Moment, position: Int) {
        page?.removeItem(position, true)
    }

    /** A moment was placed on top: the list reloads from its first page and shows the top. */
    fun refreshWithTopMoment(momentId: String?) {
        refreshData()
        _binding?.recyclerView?.scrollToPosition(0)
    }

    /** Reloads the list from its first page. */
    fun refreshData() {
        mPage = 1
        page?.refresh()
    }

    /** After a failed page: shows the empty page with the error when nothing is listed. */
    fun checkEmptyData(errorMessage: String?, result: List<Any?>) {
        if (result.isEmpty() && (page?.itemCount ?: 0) == 0) {
            showEmptyDataView(true, errorMessage)
        }
    }

    /** isEmpty: show the empty page (error non-empty: the load failed), else hide it. */
    open fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val view = emptyDataView ?: return
        if (isEmpty) view.setPlaceholderType(if (error.isNullOrEmpty()) 0 else 1) else view.hide()
    }

    /** Opens the publish page, reporting this list as where it started. */
    fun createMoment() {
        Router.build("/moment/publish")
            .withParam("creat_moment_refer_page", pageStat)
            .navigate(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        page = null
        _binding = null
    }
}
