/*
 * Hosts the home tab's switch between a recommend page and a same-city page. A horizontal
 * RecyclerView of FindTabBean tabs sits above a ViewPager2 whose pages are two HomeFragment
 * instances built up front. Tab clicks only move the pager, and the pager's page callback then
 * updates the tab highlight, the selected-page key, the parent's location control and the
 * analytics page title, so swipes and clicks follow one path. Review mode and the accompany
 * recommend_type cut the pager to the recommend page alone, and mSelectedFragment decides which
 * child refreshData and setSensorsViewIds act on.
 */
package com.daltavia.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.daltavia.event.EventBusManager
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.ui.home.recommend.HomeFragment
import com.daltavia.utils.VestAppUtils
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R
import me.daltavia.databinding.FragmentHomeParentBinding
import org.json.JSONObject
import log.Logger2
import events.ShowLocationEvent
import zj.SensorsTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 首页 Tab
 */
class HomeParentFragment : BaseFragment(), ScreenAutoTracker {

    private val TAG = HomeParentFragment::class.java.simpleName

    private var _binding: FragmentHomeParentBinding? = null
    /**
     * Keeps the page callback registered at most once per view; onDestroyView clears it so a
     * recreated view registers again.
     */
    private var isCallbackRegistered = false

    // 推荐、同城 Tab
    private val mTabModels = arrayListOf<FindTabBean>()
    private val mTabRecommend = FindTabBean()
    private val mTabSameCity = FindTabBean()
    /**
     * Holds FRAGMENT_RECOMMEND or FRAGMENT_SAME_CITY after a page has been selected and stays null
     * before that, in which case refreshData and setSensorsViewIds(true) do nothing.
     */
    private var mSelectedFragment: String? = null

    // 推荐、同城
    var mRecommendHomeFragment = HomeFragment.newInstance(false)
    /**
     * Both children are created along with this fragment, so setHomeFragmentListener can be called
     * early; the same-city one exists even when the pager does not show it.
     */
    var mSameCityHomeFragment: HomeFragment = HomeFragment.newInstance(true)

    // 标记是否是首次选择，避免重复发送无效神策数据
    private var isInitialSelect = AtomicBoolean(true)

    /**
     * Serves a fixed list of already-built fragments: createFragment returns the stored instance
     * for a position instead of making a new one, so count and order never change after
     * construction.
     */
    class HomeFragmentAdapter(
        fragment: Fragment,
        private val fragments: List<Fragment>
    ) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    /**
     * ViewPager2 的页面监听器
     */
    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger2.d(TAG, "OnPageChangeCallback.onPageSelected :: position = $position")
            onTabSelected(position)
        }
    }

    private val mPageChangeCallback = PageChangeCallback()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        _binding = FragmentHomeParentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        if (!isCallbackRegistered) {
            _binding?.fragmentPager?.registerOnPageChangeCallback(mPageChangeCallback)
            isCallbackRegistered = true
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (isCallbackRegistered) {
            _binding?.fragmentPager?.unregisterOnPageChangeCallback(mPageChangeCallback)
            isCallbackRegistered = false
        }
    }

    private fun initTabs() {
        // 推荐
        mTabRecommend.name = getString(R.string.string_home_parent_for_recommend)
        // The recommend tab starts highlighted to match the pager opening at page 0.
        mTabRecommend.isSelected = true
        // 同城
        mTabSameCity.name = getString(R.string.string_home_parent_for_same_city)

        // In review mode no tab is added, so the tab strip is empty while the pager still holds
        // the recommend page; otherwise tab order matches the pager list, keeping tab position
        // equal to page position.
        mTabModels.clear()
        if (!VestAppUtils.isReviewMode) {
            mTabModels.add(mTabRecommend)
            if (!isFindAccompany()) {
                mTabModels.add(mTabSameCity)
            }
        }

        // The background style falls back to 0 when no home tab config is present.
        val adapter = FindTabAdapter(
            requireContext(),
            mTabModels,
            VestAppUtils.getHomeTabConfig()?.tabBgStyle ?: 0
        )
        adapter.setBackgroundResources(
            R.drawable.bg_find_tab_selected,
            R.drawable.bg_find_tab_normal
        )

        _binding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        _binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            override fun onItemClick(position: Int, itemData: FindTabBean) {
                // Only moves the pager, without animation; the page callback then runs
                // onTabSelected, which highlights the tab.
                _binding?.fragmentPager?.setCurrentItem(position, false)
            }
        })
    }

    private fun initView() {
        initTabs()

        // Stops the pager from saving and restoring its own state, so each new view starts from
        // page 0 of the fresh fragment list.
        _binding?.fragmentPager?.isSaveEnabled = false
        // Copies this fragment's recommend_type into each child's arguments, defaulting to 0; if a
        // child has no arguments bundle the call does nothing.
        mRecommendHomeFragment.arguments?.putInt("recommend_type", arguments?.getInt("recommend_type") ?: 0)
        mSameCityHomeFragment.arguments?.putInt("recommend_type", arguments?.getInt("recommend_type") ?: 0)
        val fragments = when {
            VestAppUtils.isReviewMode -> {
                listOf(mRecommendHomeFragment)
            }
            isFindAccompany() -> {
                listOf(mRecommendHomeFragment)
            }
            else -> {
                listOf(
                    mRecommendHomeFragment,
                    mSameCityHomeFragment
                )
            }
        }
        _binding?.fragmentPager?.adapter = HomeFragmentAdapter(this, fragments)
        _binding?.fragmentPager?.setCurrentItem(0, false)
    }

    /**
     * True only when recommend_type is 2; missing arguments give null, which compares false.
     */
    private fun isFindAccompany() = arguments?.getInt("recommend_type") == RECOMMEND_TYPE_ACCOMPANY

    private fun onTabSelected(position: Int) {
        Logger2.i(TAG, "onTabSelected :: position = $position")
        val adapter = _binding?.recyclerView?.adapter
        val tabAdapter = if (adapter is FindTabAdapter) adapter as? FindTabAdapter else null
        tabAdapter?.selectTab(position)

        // Position 0 is always recommend and any other position counts as same city; only the
        // same-city branch posts a ShowLocationEvent. parentFragment must be a TabHomeFragment or
        // the cast throws.
        if (position == 0) {
            mSelectedFragment = FRAGMENT_RECOMMEND
            (parentFragment as TabHomeFragment).isShowSelectLocation(false)
        } else {
            mSelectedFragment = FRAGMENT_SAME_CITY
            (parentFragment as TabHomeFragment).isShowSelectLocation(true)
            EventBusManager.post(ShowLocationEvent(true))
        }

        // 只有非首次选择时才发送神策数据
        if (!isInitialSelect.getAndSet(false)) {
            SensorsTracker.trackPageTitle(getCurrentSensorTitle())
        }
    }

    fun isSameCity(): Boolean {
        Logger2.v(TAG, "zhangsan:: isSameCity -> ${mSelectedFragment == "FRAGMENT_SAME_CITY"}")
        return mSelectedFragment == FRAGMENT_SAME_CITY
    }

    override fun initDataAndView() {
        initView()
    }

    // 刷新数据
    fun refreshData() {
        // Refreshes only the child matching the last selected page.
        if (mSelectedFragment == FRAGMENT_SAME_CITY) {
            mSameCityHomeFragment?.refreshData()
        } else if (mSelectedFragment == FRAGMENT_RECOMMEND) {
            mRecommendHomeFragment?.refreshData()
        }
    }

    fun setHomeFragmentListener(listener: HomeFragment.HomeFragmentListener) {
        mRecommendHomeFragment.setHomeFragmentListener(listener)
        // The same listener goes to both children, whether or not the same-city page is in the
        // pager.
        mSameCityHomeFragment.setHomeFragmentListener(listener)
    }

    fun setSensorsViewIds(start: Boolean) {
        // With start true only the selected child is switched on and the other off; with start
        // false both are switched off.
        if (start) {
            if (mSelectedFragment == FRAGMENT_SAME_CITY) {
                mSameCityHomeFragment?.setSensorsViewIds(true)
                mRecommendHomeFragment?.setSensorsViewIds(false)
            } else if (mSelectedFragment == FRAGMENT_RECOMMEND) {
                mRecommendHomeFragment?.setSensorsViewIds(true)
                mSameCityHomeFragment?.setSensorsViewIds(false)
            }
        } else {
            mSameCityHomeFragment?.setSensorsViewIds(false)
            mRecommendHomeFragment?.setSensorsViewIds(false)
        }
    }

    override fun getTrackProperties(): JSONObject? {
        return null
    }

    /**
     * For example recommend_type 2 gives the canonical class name followed by #2; a bundle without
     * the key gives #0, and null arguments give #null.
     */
    override fun getScreenUrl(): String = "${HomeParentFragment::class.java.canonicalName}#${arguments?.getInt("recommend_type")}"

    // 获取当前页面的sensorsTitle （通过 mSelectedFragment == FRAGMENT_SAME_CITY 判断 key 的变化）
    fun getCurrentSensorTitle() = when {
        // The accompany type wins over the selected page, so it reports the same title on every
        // page.
        isFindAccompany() -> "找对象"
        mSelectedFragment == FRAGMENT_SAME_CITY -> "首页同城"
        else -> "首页推荐"
    }

    companion object {
        const val FRAGMENT_RECOMMEND = "fragment_recommend"
        const val FRAGMENT_SAME_CITY = "fragment_same_city"

        const val RECOMMEND_TYPE_FRIEND = 1
        const val RECOMMEND_TYPE_ACCOMPANY = 2
    }
}
