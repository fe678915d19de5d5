/*
 * Hosts a recommended-moments list and a friends' moments list as child fragments, swapping one at
 * a time into a single container. initDataAndView builds the tab row and shows position 0 right
 * away, unless the arguments set need_init_data to false. In that case a caller later invokes
 * initFragment, which shows position 0 only if nothing has been shown yet. Tab clicks reach
 * showFragment through TabSelectListener. mSelectedFragment records the current child, and
 * getCurrentSensorTitle and refreshData both read it, so they only act after showFragment has run.
 */
package com.galtenix.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.business.moment.ui.fragment.BaseMomentFragment
import com.daltavia.business.moment.ui.fragment.LikedMomentFragment
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import common.DensityUtils
import me.daltavia.R
import zj.SensorsTracker

class QianYuVestMomentParentFragment : BaseFragment() {

    companion object{
        /**
         * Read in initView. A missing bundle or a missing key counts as true, so only an explicit
         * false defers showing the first child.
         */
        const val BUNDLE_KEY_NEED_INIT_DATA = "need_init_data"
        const val FRAGMENT_RECOMMEND = "fragment_recommend"
        const val FRAGMENT_FRIEND = "fragment_friend"
    }

    private val mTabModels = ArrayList<FindTabBean>()
    /**
     * Null until showFragment runs, then one of the two FRAGMENT_ constants.
     */
    private var mSelectedFragment: String? = null
    private val mTabAll = FindTabBean()
    private val mTabFriend = FindTabBean()
    /**
     * May be swapped in showFragment for an instance the child fragment manager holds under the
     * position tag.
     */
    private var mRecommendMomentFragment = RecommendMomentFragment()
    private var mFriendMomentFragment = LikedMomentFragment()
    /**
     * Set by showFragment and never reset, so after any child has been shown initFragment does
     * nothing.
     */
    private var mInitedFragment = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.slf, container, false)
    }

    override fun initDataAndView() {
        initView()
    }

    fun initFragment(){
        // Prevents a second replace when initView or a tab click has already shown a child.
        if (mInitedFragment){
            return
        }
        showFragment(0, false)
    }


    private fun initView() {
        initTabs()
        // Example: with no arguments, tab 0 is shown here; with the key set to false, nothing is
        // shown until initFragment is called.
        if (arguments == null || arguments?.getBoolean(BUNDLE_KEY_NEED_INIT_DATA, true) == true) {
            showFragment(0, true)
        }
    }

    private fun initTabs() {
        // INVISIBLE still takes up layout space, so the 10dp height and 5dp bottom margin set
        // below keep applying.
        mView?.findViewById<RecyclerView>(R.id.XD)?.visibility = View.INVISIBLE
        mView?.findViewById<RecyclerView>(R.id.XD)?.apply {
            // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
            // throws ClassCastException here.
            val params = layoutParams as LinearLayout.LayoutParams
            params.topMargin = DensityUtils.dp(0)
            params.bottomMargin = DensityUtils.dp(5)
            params.height = DensityUtils.dp(10)
            layoutParams = params
        }
        mTabAll.apply {
            name = "全部"
            isSelected = true
        }
        mTabFriend.apply {
            name = AppContextHolder.get().getString(R.string.sfj)
        }
        mTabModels.add(mTabAll)
        val adapter = FindTabAdapter(requireContext(), mTabModels)
        adapter.setBackgroundResources(R.drawable.J1, R.drawable.szt)
        mView?.findViewById<RecyclerView>(R.id.XD)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mView?.findViewById<RecyclerView>(R.id.XD)?.adapter = adapter
        // The listener passes the clicked adapter position to showFragment, where 0 maps to
        // recommended and any other value to friends.
        adapter.setOnItemClickListener(TabSelectListener(adapter, this))
    }

    /**
     * Position 0 selects the recommended child and any other value the friends child. When isInit
     * is true, the tab-switch tracking event is skipped.
     */
    internal fun showFragment(position: Int, isInit: Boolean = false) {
        val fragment: BaseMomentFragment = when (position) {
            0 -> {
                mSelectedFragment = FRAGMENT_RECOMMEND
                // Reuse a fragment already held by the child fragment manager under this tag
                (childFragmentManager?.findFragmentByTag(position.toString()) as? RecommendMomentFragment)?.let {
                    mRecommendMomentFragment = it
                }
                mRecommendMomentFragment
            }
            else -> {
                mSelectedFragment = FRAGMENT_FRIEND
                (childFragmentManager?.findFragmentByTag(position.toString()) as? LikedMomentFragment)?.let {
                    mFriendMomentFragment = it
                }
                mFriendMomentFragment
            }
        }
        if (!isInit) {
            // Runs after mSelectedFragment is set, so the tracked title matches the tab being
            // shown.
            SensorsTracker.trackTabSwitch(getCurrentSensorTitle())
        }
        // replace removes whatever is in the container, so only one child is attached at a time.
        // commit applies the change asynchronously.
        childFragmentManager.beginTransaction().replace(
            R.id.oi,
            fragment,
            position.toString(),
        ).commit()
        mInitedFragment = true
    }

    /**
     * Returns an empty string before any child has been shown.
     */
    fun getCurrentSensorTitle() = when (mSelectedFragment) {
        FRAGMENT_RECOMMEND -> "动态推荐"
        FRAGMENT_FRIEND -> "好友动态"
        else -> ""
    }

    /**
     * Does nothing while mSelectedFragment is still null.
     */
    fun refreshData(){
        when(mSelectedFragment){
            FRAGMENT_RECOMMEND -> {
                mRecommendMomentFragment?.refreshData()
            }
            FRAGMENT_FRIEND -> {
                mFriendMomentFragment?.refreshData()
            }
        }
    }
}
