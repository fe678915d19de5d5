/*
 * Builds a match page with one titled tab backed by VestCardFragment, attached to the view pager
 * and tab layout. It also adds a HomeCardFragment into a separate container. Card taps reach
 * onClickLive through mCardListener, with the tab title as the source. Router.inject runs in
 * onCreate, before the view is built on the first onCreateView.
 */
package com.obrovan.vest.tab.match

import router.Router
import app.tabs.TabLayoutConfig
import app.home.card2.CardListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import me.daltavia.R
import com.daltavia.feature.vest.vest.tab.match.databinding.DaltaviaFragmentsVestTabMatchBinding
import com.daltavia.home_api.HomeCardFragment
import com.daltavia.home_common.bean.CardMember
import ni.applyTag
import ni.runWhenLaidOut

class VestTabMatchFragment : Fragment() {

    private val TAG: String = VestTabMatchFragment::class.java.simpleName
    private var _binding: DaltaviaFragmentsVestTabMatchBinding? = null
    private var mTabLayoutManager: TabLayoutConfig? = null
    private var mNearbyFragment: HomeCardFragment? = null
    var onClickLive: ((member: CardMember, source: String) -> Unit)? = null
    /**
     * 标签按钮颜色
     * */
    private val TOP_INDICATOR = "home_top_tab_highlight_color"
    private val HOME_BACKGROUND = "home_top_background_img"

    private var mNearbyTitle: String = "附近匹配"
    private var mNearbyPosition: Int = -1

    /**
     * Throws if read before onCreateView has inflated the binding, which initView relies on.
     */
    private val mBinding: DaltaviaFragmentsVestTabMatchBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and initView run only the first time, so tabs and the child fragment are not
        // set up twice while the binding is kept.
        if (_binding == null) {
            _binding = DaltaviaFragmentsVestTabMatchBinding.inflate(inflater, container, false)

            initView()
        }
        return _binding?.root
    }

    private fun initView() {
        // The background drawable is applied only after the root has been laid out.
        mBinding.root.runWhenLaidOut(TAG) {
            mBinding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.img_vest_page_background)
        }
        mBinding.matchTabLayout.applyTag(TAG)
        initFragments()
    }

    fun setListener(l: ((member: CardMember, source: String) -> Unit)) {
        onClickLive = l
    }

    //Rgb颜色判断
    private fun isColor(str: String): Boolean {
        // Accepts only # followed by exactly three or six hex digits, e.g. "#fff" or "#1A2B3C" but
        // not "#ffff".
        return Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})\$").matches(str)
    }

    private fun initFragments() {
        val tabLayoutConfig = TabLayoutConfig(context)
        tabLayoutConfig.addTitle(mNearbyTitle)
        tabLayoutConfig.addFragment(VestCardFragment::class.java)
        // Looked up after the title is added; initFragment compares against it to catch the
        // fragment created for this tab.
        mNearbyPosition = tabLayoutConfig.indexOfTitle(mNearbyTitle)
        tabLayoutConfig.setTabSize(14F, 18F)
        tabLayoutConfig.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            override fun initFragment(fragment: Fragment, position: Int) {
                if (position == mNearbyPosition) {
                    mNearbyFragment = fragment as? HomeCardFragment
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })

        tabLayoutConfig.setupViewPager(childFragmentManager, mBinding.matchTabVp, mBinding.matchTabLayout, 10)

        mTabLayoutManager = tabLayoutConfig

        val fragmentManager = childFragmentManager
        // Adds the child only while attached, and keeps a fragment already added under this tag,
        // so recreation does not stack duplicates; a restored one is given the current listener.
        if (isAdded) {
            // 已存在且已添加时不重复添加
            val fragment = fragmentManager.findFragmentByTag("HomeCardFragment")
            if (fragment == null || !fragment.isAdded) {
                val transaction = fragmentManager.beginTransaction()
                val homeCardFragment = HomeCardFragment.newInstance(mCardListener)
                mNearbyFragment = homeCardFragment
                transaction.add(R.id.home_card_container, homeCardFragment, "HomeCardFragment").commit()
            } else {
                (fragment as? HomeCardFragment)?.cardListener = mCardListener
            }
        }
    }

    /**
     * A property set at construction, before initFragments runs, so newInstance always receives
     * it. It forwards to whatever onClickLive holds at tap time and does nothing if that is unset.
     */
    private val mCardListener = object : CardListener {
        override fun jumpRoomWithStatus(member: CardMember) {
            onClickLive?.invoke(member, mNearbyTitle)
        }

        override fun selectMember(member: CardMember) {}
    }

}
