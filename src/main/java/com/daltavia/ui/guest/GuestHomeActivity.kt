/*
 * Hosts the guest home screen, a ViewPager2 of five fragments driven by a custom tab bar, plus a
 * register button that only reports a tracking event. The page list is built when the activity
 * object is constructed. onCreate then inflates the binding, wires the pager and tabs in initView,
 * and may apply a gray mask. Pager and tabs share the same list, so a tab's position is also its
 * page index.
 */
package com.daltavia.ui.guest

import hometab.HomeTabResources
import hometab.StringResIds
import guest.GuestEventTracker
import pager.HomePagerAdapter
import tab.config.PageConfig
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.StatusBarUtils2
import com.daltavia.feature.home.guest.GuestTabHomeFragment
import com.daltavia.feature.member.guest.GuestTabMeFragment
import com.daltavia.feature.moment.guest.GuestTabMomentFragment
import com.daltavia.ui.guest.view.HomeTabLayout
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
import me.daltavia.databinding.ActivityGuestHomeBinding
import logging.Logger2

class GuestHomeActivity : AppCompatActivity() {

    private val TAG: String = GuestHomeActivity::class.java.simpleName

    private var _binding: ActivityGuestHomeBinding? = null
    /**
     * Non-null accessor that is valid only after onCreate inflates the binding, and throws if read
     * earlier.
     */
    private val binding get() = _binding!!

    /**
     * List order fixes both tab order and pager index, and the second and fourth entries are
     * disabled placeholders. Names are resolved through the holder's context because this runs
     * during construction, before onCreate.
     */
    private val pages = listOf(
        PageConfig(
            name = AppContextHolder.get().getString(R.string.guest_tab_home),
            icon = HomeTabResources.homeIcon,
            iconSelected = HomeTabResources.homeIconSelected,
            fragment = GuestTabHomeFragment()
        ),
        PageConfig(
            name = AppContextHolder.get().getString(StringResIds.emptyName),
            icon = HomeTabResources.emptyIcon,
            iconSelected = HomeTabResources.homeIconSelected,
            fragment = GuestTabEmptyFragment(),
            isDisable = true
        ),
        PageConfig(
            name = AppContextHolder.get().getString(StringResIds.momentName),
            icon = HomeTabResources.momentIcon,
            iconSelected = HomeTabResources.momentIconSelected,
            fragment = GuestTabMomentFragment()
        ),
        PageConfig(
            name = AppContextHolder.get().getString(StringResIds.empty2Name),
            icon = HomeTabResources.empty2Icon,
            iconSelected = HomeTabResources.empty2IconSelected,
            fragment = GuestTabEmptyFragment(),
            isDisable = true
        ),
        PageConfig(
            name = AppContextHolder.get().getString(StringResIds.meName),
            icon = HomeTabResources.meIcon,
            iconSelected = HomeTabResources.meIconSelected,
            fragment = GuestTabMeFragment()
        ),
    )

    /**
     * Keeps the start index inside the list: with five pages, 0 % 5 = 0, the first tab.
     */
    private val defaultPageIndex = 0 % pages.size

    private fun initView() {
        with(binding) {
            fragmentPager.adapter = HomePagerAdapter(
                this@GuestHomeActivity,
                pages.map { it.fragment }
            )
            tabLayout.setUp(fragmentPager, pages, defaultPageIndex)
            fragmentPager.requestDisallowInterceptTouchEvent(false)
            // Swiping is off, so only tab selection changes the page.
            fragmentPager.isUserInputEnabled = false
            // A limit of 5 with five pages keeps every fragment alive rather than recreating it on
            // tab switches.
            fragmentPager.offscreenPageLimit = 5
            registerBtn.setOnClickListener {
                GuestEventTracker.trackRegisterClick()
            }
        }
        Logger2.info(TAG, "initView :: defaultPage = $defaultPageIndex")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityGuestHomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        // The gray mask is applied only when the config flag equals exactly 1.
        if (ConfigHolder.get().is_show_gray_mask() == 1) {
            StatusBarUtils2.applyGrayMask(true, window)
        }
    }

    override fun onDestroy() {
        // Drops the tab layout's selection listeners before the views are torn down.
        binding.tabLayout.clearOnTabSelectedListeners()
        super.onDestroy()
    }
}
