/*
 * Feeds pages of guest-mode moments to a RecyclerPage, acting as its DataSourceProvider and
 * rendering each Moment as a guest card. initView wires pull-to-refresh and the pager, then starts
 * the first load. The pager calls getDataObservable, which requests page mPage filtered by the
 * stored gender preference, and onSuccess advances mPage. Once the list already holds items and a
 * refresh comes in, or the offset passes 100, no request is made: a guest event is tracked and an
 * empty list is returned. The binding survives view destruction and onCreateView reuses it, so
 * onDestroyView detaches the root so it can be returned again.
 */
package com.daltavia.feature.moment.guest

import guest.GuestEventTracker
import page.DataSourceProvider
import app.network3.NetworkManager
import storage.StorageManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import com.obrovan.core.uikit.view.recycleview.RecyclerPage
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import core.isAvailable
import network.showObservable
import guestmoment.GuestMomentLogger
import app.moment.api2.MomentGuestApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import ui.recycler.adapter.ItemType
import errors.ErrorMessageHelper
import app.ui.binding.LayoutBinding

class GuestMomentListFragment : Fragment(), DataSourceProvider {
    private val TAG = GuestMomentListFragment::class.java.simpleName
    private var _binding: LayoutBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Starts at 1 and rises once per successful load; it is both the requested page and the
     * first-page test for showing the loader.
     */
    private var mPage: Int = 1
    private var pageView: RecyclerPage? = null

    private fun initView() {
        // 下拉刷新
        binding.refreshLayout.setOverloadRefreshListener(object : UiKitRefreshLayout.OverloadRefreshListener {
            override fun onRefresh(): Boolean {
                // 关闭刷新
                binding.refreshLayout.finishRefresh()
                GuestEventTracker.track()
                return true
            }
        })
        pageView = RecyclerPage(binding.recyclerView, LinearLayoutManager(context), this)
            .setRefreshLayout(binding.refreshLayout)
            .setDebug(false)
            .setListener(object : RecyclerPage.LoadListener {
                override fun onLoadStart() {
                    GuestMomentLogger.get().i(TAG, "recyclerViewPage :: onPreload")
                    // Only the very first load shows the full loading view, because mPage is still
                    // 1 only before any success.
                    if (mPage == 1) {
                        setLoading(true)
                    }
                }

                override fun onDataLoaded(mdata: List<Any>?) {
                }

                override fun onError(e: Throwable?) {
                    GuestMomentLogger.get().i(TAG, "recyclerViewPage :: onError")
                    // The loader is hidden before the context check, so it is cleared even when no
                    // toast can be shown.
                    setLoading(false)
                    if (!context.isAvailable()) return
                    e?.let {
                        ToastUtil.show(ErrorMessageHelper.getMessage(context, it, "请求失败"))
                    }
                }

                override fun onSuccess(mdata: List<Any>?) {
                    GuestMomentLogger.get().i(TAG, "recyclerViewPage :: onSuccess")
                    setLoading(false)
                    // Increments even when the returned list is empty.
                    mPage++
                }
            })
        pageView?.refresh()
    }

    private fun setEmptyView(show: Boolean) {
        if (show) {
            binding.placeholderView.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun setLoading(show: Boolean) {
        // Skips all visibility changes when showObservable(this) is false.
        if (!showObservable(this)) return
        if (show) {
            binding.container.visibility = View.VISIBLE
            binding.placeholderView.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView.show()
        } else {
            binding.container.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
            binding.loadingView.hide()
        }
    }

    override fun getDataObservable(
        context: Context, isRefresh: Boolean,
        offset: Int, dataLast: Any?, doUI: Consumer<Unit>?
    ): Observable<out List<Any>> {

        return when {
            // && binds tighter than ||, so this reads (refresh with a non-empty list) or offset >
            // 100. For example, offset 120 always returns empty, while the first refresh at offset
            // 0 with no items goes to the network.
            isRefresh && pageView?.getDataList()?.isNotEmpty() == true || offset > 100 -> {
                GuestMomentLogger.get().i(TAG, "getDataObservable :: go Login")
                GuestEventTracker.track()
                Observable.just(emptyList<Any>())
            }
            else -> {
                GuestMomentLogger.get().i(TAG, "getDataObservable ::")
                // Falls back to 2 when no gender preference has been stored.
                val preferGender = StorageManager.getSecondaryStore().getInt("prefer_gender", 2)
                NetworkManager.instance.createService(MomentGuestApi::class.java)
                    .getMomentList(sex = preferGender, page = mPage)
                    .map {
                        // A null moment_list becomes an empty list rather than a null page.
                        ArrayList<Any>(it.moment_list ?: emptyList())
                    }
            }
        }
    }

    override fun getItemType(context: Context, data: Any?, position: Int): ItemType<*, out RecyclerView.ViewHolder>? {
        // Anything other than a Moment gets no item type.
        return when (data) {
            is Moment -> {
                MomentType(
                    context, data, "GuestMoment", "", MomentCardView.MomentCardType.GUEST_RECOMMEND_MOMENT, false, false,
                    listener = GuestMomentListener(), isGuest = true
                )
            }
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once, so listeners and the initial refresh are not set up again when the
        // view is recreated.
        if (_binding == null) {
            _binding = LayoutBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same root is returned by the next onCreateView, and a View can have only one parent,
        // so it is removed from its old parent here.
        view?.run {
            val parent = this.parent
            if (parent is ViewGroup) {
                parent.removeView(this)
            }
        }
    }
}
