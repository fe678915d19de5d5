/*
 * Builds and drives the main screen's bottom tab bar, backed by an SBottomNavigationBar that swaps
 * fragments inside home_fl_host. initFragment must run first: it finds the bar, adds tabs and
 * records their indexes in TabIndexHelper. Vest builds take the tab list from the flavor config's
 * home_page map; other builds always add the same four tabs. Each tab is filled in by one of the
 * companion's builder functions. The other public methods act on the stored tabBar and use the
 * indexes and badge ids held by TabIndexHelper, so they depend on that first setup.
 */
package com.daltavia.ui.home

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.vest.tab.match.VestTabMatchFragment
import com.obrovan.vest_config.tab.VestAppTabConfig
import com.daltavia.ui.base.view.SBottomNavigationBar
import com.daltavia.ui.home.view.DoubleClickConversationUITouchListener
import com.daltavia.ui.me.DaltaviaMeFragment2
import com.daltavia.ui.message.TabConversationFragment
import com.daltavia.utils.VestAppUtils
import json.JsonUtils
import me.daltavia.R
import router.RouteTable
import tabs.TabIndexHelper

/**
 * 首页 Tab 导航控制器
 *
 * 负责底部 Tab 栏的初始化、动态配置、徽标管理。
 * 支持两种模式：
 * 1. 马甲包：根据 home_page 配置动态构建 Tab
 * 2. 普通应用：使用硬编码的默认 Tab
 */
class HomeTabNavigator(private var activity: MainActivity) {

    /**
     * Taken once from the activity when the navigator is built and used for every tab title
     * string.
     */
    private val resources: Resources = activity.resources
    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Null until initFragment runs; the safe calls in the other methods turn into no-ops before
     * then.
     */
    private var tabBar: SBottomNavigationBar? = null

    /**
     * The builders take the navigator as a parameter because companion code has no instance; they
     * can still read its private resources.
     */
    companion object {
        // Tab 静态工厂方法
        private fun addHomeTab(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_home)
            tab.textKey = "home_bottom_navi_text_daltavia"
            tab.imageKey = "home_bottom_navi_image_daltavia"
            tab.iconRes = R.drawable.icon_home_tab
            tab.svgaPath = "mi_tab_item_first_p.svga"
            tab.selectedIconRes = R.drawable.icon_home_tab_selected
            tab.tag = "home"
            // Only the builders used by addAllTabs set viewId; initFragment later gives this id to
            // the matching child view if that view has none.
            tab.viewId = R.id.home_bottom_navi_text_im
        }

        /**
         * Same fields as addHomeTab but without a viewId; addConfiguredTabs uses this version for
         * vest builds.
         */
        private fun addHomeTabBasic(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_home)
            tab.textKey = "home_bottom_navi_text_daltavia"
            tab.imageKey = "home_bottom_navi_image_daltavia"
            tab.iconRes = R.drawable.icon_home_tab
            tab.svgaPath = "mi_tab_item_first_p.svga"
            tab.selectedIconRes = R.drawable.icon_home_tab_selected
            tab.tag = "home"
            // 不设置 viewId
        }

        /**
         * The moment tab sets showRedDot, as the message tab does; the live love, match, visitor
         * and me tabs set refreshOnSelect instead.
         */
        private fun addMomentTab(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_moment)
            tab.textKey = "home_bottom_navi_text_moment"
            tab.imageKey = "home_bottom_navi_image_moment"
            tab.iconRes = R.drawable.icon_moment_tab
            tab.svgaPath = "mi_tab_item_moment_p.svga"
            tab.selectedIconRes = R.drawable.icon_moment_tab_selected
            tab.tag = "moment"
            tab.showRedDot = true
        }

        /**
         * Kept as a function-typed value, but it is called the same way as the fun builders, as
         * addLiveLoveTabWithId does.
         */
        private val addLiveLoveTab: (HomeTabNavigator, SBottomNavigationBar.TabBuilder) -> Unit =
            { navigator, tab ->
                tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_live_love)
                tab.textKey = "home_bottom_navi_text_livelove"
                tab.imageKey = "home_bottom_navi_image_livelove"
                tab.iconRes = R.drawable.icon_live_love_tab
                tab.selectedIconRes = R.drawable.icon_live_love_tab_selected
                tab.tag = "live_love"
                tab.refreshOnSelect = true
            }

        /**
         * Runs the base live love builder first, then adds the view id, so the id is set on a
         * fully filled builder.
         */
        private fun addLiveLoveTabWithId(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            addLiveLoveTab(navigator, tab)
            tab.viewId = R.id.home_bottom_navi_text_vip_match
        }

        /**
         * Used only for the "match_tab" key in vest builds.
         */
        private val addMatchTab: (HomeTabNavigator, SBottomNavigationBar.TabBuilder) -> Unit =
            { navigator, tab ->
                tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_match)
                tab.textKey = "home_bottom_navi_text_match"
                tab.imageKey = "home_bottom_navi_image_match"
                tab.iconRes = R.drawable.icon_match_tab
                tab.selectedIconRes = R.drawable.icon_match_tab_selected
                tab.tag = "match"
                tab.refreshOnSelect = true
            }

        /**
         * Used only for the "visitor_tab" key; when the route table has no match, its fallback
         * fragment is VestTabMatchFragment.
         */
        private val addVisitorTab: (HomeTabNavigator, SBottomNavigationBar.TabBuilder) -> Unit =
            { navigator, tab ->
                tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_visitor)
                tab.textKey = "home_bottom_navi_text_visitor"
                tab.imageKey = "home_bottom_navi_image_visitor"
                tab.iconRes = R.drawable.icon_visitor_tab
                tab.selectedIconRes = R.drawable.icon_visitor_tab_selected
                tab.tag = "visitor"
                tab.refreshOnSelect = true
            }

        /**
         * Gives the tab the tag "msg", which initFragment uses to find the tab view that gets the
         * double-click listener.
         */
        private fun addMessageTab(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_message)
            tab.textKey = "home_bottom_navi_text_message"
            tab.imageKey = "home_bottom_navi_image_message"
            tab.iconRes = R.drawable.icon_message_tab
            tab.svgaPath = "mi_tab_item_msg_p.svga"
            tab.selectedIconRes = R.drawable.icon_message_tab_selected
            tab.tag = "msg"
            tab.showRedDot = true
        }

        /**
         * Used by addAllTabs; fills the normal message tab and then sets the viewId given on the
         * next lines.
         */
        private val addMessageTabWithId: (HomeTabNavigator, SBottomNavigationBar.TabBuilder) -> Unit =
            { navigator, tab ->
                addMessageTab(navigator, tab)
                tab.viewId = R.id.home_bottom_navi_text_match
            }

        /**
         * The "me" tag is also one of the five tags whose indexes are passed to TabIndexHelper.
         */
        private fun addMeTab(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            tab.title = navigator.resources.getString(R.string.str_daltavia_main_tab_me)
            tab.textKey = "home_bottom_navi_text_me"
            tab.imageKey = "home_bottom_navi_image_me"
            tab.iconRes = R.drawable.icon_me_tab
            tab.svgaPath = "mi_tab_item_me_p.svga"
            tab.selectedIconRes = R.drawable.icon_me_tab_selected
            tab.tag = "me"
            tab.refreshOnSelect = true
        }

        /**
         * Same as addMeTab with a fixed view id added, for non-vest builds.
         */
        private fun addMeTabWithId(navigator: HomeTabNavigator, tab: SBottomNavigationBar.TabBuilder) {
            addMeTab(navigator, tab)
            tab.viewId = R.id.home_bottom_navi_text_message
        }

        /**
         * The flag is set before changeAll so that the call sees it; both steps are skipped when
         * tabBar is null.
         */
        private fun refreshTabs(navigator: HomeTabNavigator) {
            navigator.tabBar?.isNotLoadSvgFirst = true
            navigator.tabBar?.changeAll()
        }

        /**
         * Called only from the delayed post in initFragment.
         */
        private fun refreshTabsAfterLayout(navigator: HomeTabNavigator) {
            navigator.tabBar?.isNotLoadSvgFirst = true
            navigator.tabBar?.changeAll()
        }
    }

    /**
     * 初始化底部导航 Tab
     */
    @RecordCost
    fun initFragment(listener: SBottomNavigationBar.OnTabSelectListener) {
        // Assumes the activity layout contains bottom_navi_bar; the !! on the next line throws if
        // the lookup gives null.
        tabBar = activity.findViewById<SBottomNavigationBar>(R.id.bottom_navi_bar)

        // Tabs must be added and their indexes recorded inside also, before initialise() builds
        // the views.
        val navBar = tabBar!!
            .setup(fragmentManager, R.id.home_fl_host)
            .setmOnTabSelectListener(listener)
            .also { bar ->
                if (VestAppUtils.instance.isVestBuild()) {
                    // In a vest build the tab list, and so each index, depends on which home_page
                    // keys exist and which are skipped.
                    addConfiguredTabs(bar)
                } else {
                    addAllTabs(bar)
                }
                // Tags a build did not add, such as "live_love" on the QQ market, are still
                // queried here; what getTabIndex returns for them becomes the stored index.
                TabIndexHelper.instance.initTabIndexes(
                    bar.getTabIndex("home"),
                    bar.getTabIndex("live_love"),
                    bar.getTabIndex("moment"),
                    bar.getTabIndex("msg"),
                    bar.getTabIndex("me")
                )
            }
        // Child views exist only after initialise, which is why the id loop comes after this call.
        navBar.initialise()

        // 为还没有 id 的 tab 子 View 设置配置中的 viewId
        try {
            // Children are matched to getmTabInfoList by position, so child i is paired with the
            // i-th added tab.
            val container = navBar.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container)!!
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val child = container.getChildAt(i)
                val tabInfo = navBar.getmTabInfoList()?.getOrNull(i)
                // An id is assigned only when the tab has a viewId and the child has none, so ids
                // already in the layout are kept.
                if (tabInfo != null && tabInfo.viewId != View.NO_ID && child.id == View.NO_ID) {
                    child.id = tabInfo.viewId
                }
            }
        } catch (e: Exception) {
            // ignore
        }

        // Runs refreshTabsAfterLayout 10 ms later on the bar's queue, after initFragment has
        // returned.
        tabBar?.postDelayed({ refreshTabsAfterLayout(this) }, 10)

        // 设置消息 tab 双击监听
        navBar.getTab("msg")?.setOnTouchListener(DoubleClickConversationUITouchListener())
    }

    /**
     * 根据 VestAppFlavorConfig.home_page 配置动态添加 Tab
     *
     * @param bottomNavBar 底部导航栏实例
     */
    fun addConfiguredTabs(bottomNavBar: SBottomNavigationBar) {
        // With no flavor config or no home_page map, the loop sees an empty map and no tabs are
        // added.
        val config = VestAppUtils.instance.getFlavorConfig()

        // Tabs are added in the order the map yields its entries; keys not listed in the when are
        // ignored.
        for ((tabKey, tabConfig) in config?.home_page ?: emptyMap()) {
            // Turns the untyped map value into a VestAppTabConfig by writing it to JSON and
            // reading it back; the result can be null, so router is read with safe calls.
            val vestConfig = JsonUtils.JsonConverter.fromJson(
                JsonUtils.JsonConverter.toJson(tabConfig),
                VestAppTabConfig::class.java
            )

            when (tabKey) {
                "home_tab" -> {
                    val router = vestConfig?.router
                    // If the router has no route entry, the home tab falls back to
                    // TabHomeFragment. For example, router "x" with no "x" in routeMap gives
                    // TabHomeFragment.
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: TabHomeFragment::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addHomeTabBasic(this, tab) }
                }
                "live_tab" -> {
                    // On the QQ market the live tab is left out completely, so it gets no index in
                    // the bar.
                    if (!VestAppUtils.instance.isQqMarket()) {
                        val router = vestConfig?.router
                        val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                            ?: TabFindLoveFragment::class.java
                        bottomNavBar.addTab(fragmentClass) { tab -> addLiveLoveTab(this, tab) }
                    }
                }
                "visitor_tab" -> {
                    val router = vestConfig?.router
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: VestTabMatchFragment::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addVisitorTab(this, tab) }
                }
                "moment_tab" -> {
                    // Example: hideWithNotCheck true and isChecked() false means continue, so the
                    // moment tab is skipped and the loop goes on to the next key.
                    if (vestConfig?.hideWithNotCheck == true && !VestAppUtils.instance.isChecked()) continue
                    val router = vestConfig?.router
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: TabMomentFragment::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addMomentTab(this, tab) }
                }
                "conversation_tab" -> {
                    val router = vestConfig?.router
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: TabConversationFragment::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addMessageTab(this, tab) }
                }
                "match_tab" -> {
                    val router = vestConfig?.router
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: VestTabMatchFragment::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addMatchTab(this, tab) }
                }
                "mine_tab" -> {
                    val router = vestConfig?.router
                    val fragmentClass = RouteTable.instance.get().routeMap()[router]?.fragmentClass()
                        ?: DaltaviaMeFragment2::class.java
                    bottomNavBar.addTab(fragmentClass) { tab -> addMeTab(this, tab) }
                }
            }
        }
    }

    // ==================== Tab 操作方法 ====================

    /**
     * 延迟刷新所有 Tab
     */
    fun refreshTabsDelayed() {
        // Same delayed changeAll as at the end of initFragment, for callers that need the tabs
        // redrawn later.
        tabBar?.postDelayed({ refreshTabs(this) }, 10)
    }

    /**
     * 替换指定 Tab 的 Fragment
     */
    fun replaceTabFragment(clss: Class<*>, tag: String) {
        // Passes the call to the bar; has no effect before initFragment.
        tabBar?.replaceTabFragment(clss, tag)
    }

    /**
     * 选择指定位置的 Tab
     */
    fun selectTab(index: Int) {
        // The index is a position in the bar, which in vest builds depends on the configured tab
        // order.
        tabBar?.setCurrentTab(index)
    }

    /**
     * 按 Tab ID 选择
     */
    fun selectTabById(tabId: String) {
        // Works only with the indexes recorded in initFragment; TabIndexHelper turns the id into a
        // position.
        selectTab(TabIndexHelper.instance.indexOf(tabId))
    }

    /**
     * 显示第一个 Badge
     */
    fun showTabBadgeOne(): Unit? {
        // Returns null when tabBar is not set yet, otherwise the Unit result of showBadge.
        return tabBar?.showBadge(TabIndexHelper.instance.getBadgeOneId())
    }

    /**
     * 显示第二个 Badge
     */
    fun showTabBadgeTwo(): Unit? {
        return tabBar?.showBadge(TabIndexHelper.instance.getBadgeTwoId())
    }

    /**
     * 设置 Badge 文本
     */
    fun setTabBadgeText(text: String): Unit? {
        // Only sets the text on badge three; showTabBadgeThree must be called to show it.
        return tabBar?.setBadgeText(TabIndexHelper.instance.getBadgeThreeId(), text)
    }

    /**
     * 显示第三个 Badge
     */
    fun showTabBadgeThree(): Unit? {
        return tabBar?.showBadge(TabIndexHelper.instance.getBadgeThreeId())
    }

    /**
     * 设置 Badge 文本并显示第四个 Badge
     */
    fun setBadgeTextAndShow(text: String) {
        // The text is set before showBadge, so the badge appears with the new text.
        tabBar?.setBadgeText(TabIndexHelper.instance.getBadgeFourId(), text)
        tabBar?.showBadge(TabIndexHelper.instance.getBadgeFourId())
    }

    /**
     * 清除所有 Tab
     */
    fun clearTabs(): Unit? {
        // Clears the bar's tabs; tabBar keeps its reference to the same bar.
        return tabBar?.clearAll()
    }

    // ==================== Getters ====================

    /**
     * 获取当前 Tab 索引
     */
    fun getCurrentTabIndex(): Int = tabBar!!.getCurrentTab()

    /**
     * 获取当前 Tab Tag
     */
    fun getCurrentTabTag(): String {
        // Gives "home" when the bar is not set up or it returns no tag.
        return tabBar?.getCurrentTabTag() ?: "home"
    }

    /**
     * 获取 TabBar 中的指定 Tab View
     */
    fun getTabView(tabName: String): View? = tabBar?.getTab(tabName)

    /**
     * 获取直播 Tab 对应的 Fragment Class
     */
    fun getLiveTabClass(): Class<*> {
        // Finds the live tab's fragment the same way addConfiguredTabs does, but does not check
        // isQqMarket.
        val config = VestAppUtils.instance.getFlavorConfig()
        val itemConfig = config?.home_page?.get("live_tab")
        // The JSON round trip runs only when the config, its home_page map and the "live_tab"
        // entry all exist; otherwise liveTabConfig is null.
        val liveTabConfig = if (config != null && config.home_page != null && itemConfig != null) {
            val data = JsonUtils.JsonConverter.toJson(itemConfig)
            JsonUtils.JsonConverter.fromJson(data, VestAppTabConfig::class.java)
        } else {
            null
        }
        // With no config or no matching route, the result is TabFindLoveFragment, the same default
        // used for non-vest builds.
        return RouteTable.instance.get().routeMap()[liveTabConfig?.router]?.fragmentClass()
            ?: TabFindLoveFragment::class.java
    }

    // ==================== Badge 显隐控制 ====================

    fun hideTabBadgeOne(): Unit? {
        // Like the show methods, this gives null when tabBar is not set and uses the badge id from
        // TabIndexHelper.
        return tabBar?.hideBadge(TabIndexHelper.instance.getBadgeOneId())
    }

    fun hideTabBadgeTwo(): Unit? {
        return tabBar?.hideBadge(TabIndexHelper.instance.getBadgeTwoId())
    }

    fun hideTabBadgeThree(): Unit? {
        return tabBar?.hideBadge(TabIndexHelper.instance.getBadgeThreeId())
    }

    /**
     * 添加所有静态 Tab（非 Vest 构建）
     */
    fun addAllTabs(bottomNavBar: SBottomNavigationBar) {
        // Fixed order: home, live love, conversation, me. The WithId builders give each tab view
        // an id in initFragment.
        bottomNavBar.addTab(TabHomeFragment::class.java) { tab -> addHomeTab(this, tab) }
        bottomNavBar.addTab(TabFindLoveFragment::class.java) { tab -> addLiveLoveTabWithId(this, tab) }
        bottomNavBar.addTab(TabConversationFragment::class.java) { tab -> addMessageTabWithId(this, tab) }
        bottomNavBar.addTab(DaltaviaMeFragment2::class.java) { tab -> addMeTabWithId(this, tab) }
    }

    /**
     * Hides the same badge that setBadgeTextAndShow fills and shows.
     */
    fun hideTabBadgeFour(): Unit? {
        return tabBar?.hideBadge(TabIndexHelper.instance.getBadgeFourId())
    }
}
