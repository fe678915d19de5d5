/*
 * Base of the recommend-tab adapters: adds to BaseCardAdapter the configuration the cards read
 * (V3 configuration, the live-status styler, the card width), the tracking and location flags the
 * page sets, and the card tap that joins a live room or opens the profile (onLiveClick).
 */
package com.daltavia.ui.home.recommend

import android.content.Context
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.home.adapter.BaseCardAdapter
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.LiveStatusStyler
import com.obrovan.vest_config.tab.VestAppHomeTabConfig
import zj.SensorsTracker

abstract class BaseRecommendAdapter(
    context: Context,
    list: ArrayList<RecommendUserBean>
) : BaseCardAdapter(context, list) {
    // The card adapters read and set these in property form as well (app.sayhi.RecommendAdapter).
    protected var v3Configuration: V3Configuration? = null
        @JvmName("v3Configuration") get
        @JvmName("v3Configuration") set
    protected var liveStatusStyler: LiveStatusStyler? = null
        @JvmName("liveStatusStyler") get
        @JvmName("liveStatusStyler") set
    protected var itemWidth = 0
        @JvmName("itemWidth") get
        @JvmName("itemWidth") set
    private var homeConfig: VestAppHomeTabConfig? = null

    /** The flavour's home-page display settings that the cards follow. */
    protected var itemConfig: Map<String, Any>? = null

    protected val context: Context
        @JvmName("context") get() = getContext()

    protected val items: ArrayList<RecommendUserBean>
        @JvmName("items") get() = getItems()

    protected val listener: BaseCardAdapter.OnClickViewListener?
        @JvmName("listener") get() = getItemListener()

    protected val pageName: String
        @JvmName("pageName") get() = getCurrentPageName()

    fun setV3Configuration(configuration: V3Configuration?) {
        v3Configuration = configuration
    }

    fun getV3Configuration(): V3Configuration? = v3Configuration

    /** The home tab's configuration (greeting style and the like). */
    fun setHomeConfig(config: VestAppHomeTabConfig?) {
        homeConfig = config
    }

    fun getHomeConfig(): VestAppHomeTabConfig? = homeConfig

    fun setLiveStatusStyler(styler: LiveStatusStyler?) {
        liveStatusStyler = styler
    }

    fun getLiveStatusStyler(): LiveStatusStyler? = liveStatusStyler

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun getItemWidth(): Int = itemWidth

    /** Name of the page now shown, as the tracker knows it. */
    fun getCurrentPageName(): String = SensorsTracker.getCurrentPageName()

    /** Whether the page now shown is the same-city ("tc", 同城) list rather than the recommend list. */
    fun isTcPage(): Boolean = getCurrentPageName() == "首页同城"

    private var sameCity = false
    private var all = true
    private var pageTag: String? = null
    private var nowProvince: String? = null

    /** The page the list serves: same-city or recommend, whole country or one province, its tag. */
    fun setSameCity(sameCity: Boolean) {
        this.sameCity = sameCity
    }

    fun isSameCity(): Boolean = sameCity

    fun setIsAll(all: Boolean) {
        this.all = all
    }

    fun isAll(): Boolean = all

    fun setPageTag(tag: String?) {
        pageTag = tag
    }

    fun getPageTag(): String? = pageTag

    fun setNowProvince(province: String?) {
        nowProvince = province
    }

    fun getNowProvince(): String? = nowProvince

    open fun setDotTrackingEnabled(start: Boolean) = setTracking(start)

    /** Whether card exposures and taps are reported (trackItemEvent). */
    open fun setTracking(tracking: Boolean) {}

    open fun setLocationPermission(hasPermission: Boolean) {}

    /** A card tap: a live member's room is joined, any other member's profile opens. */
    open fun onLiveClick(liveStatus: LiveStatus?, member: RecommendUserBean, position: Int) =
        joinLiveRoom(liveStatus, member, position)

    /** The same card tap under the say-hi card adapter's name. */
    open fun joinLiveRoom(liveStatus: LiveStatus?, member: RecommendUserBean, position: Int) {
        getItemListener()?.onClickItem(member, position)
    }

    /** Records an operation ("曝光", "点击", ...) on the member at this position. */
    open fun trackItemEvent(v2Member: RecommendUserBean?, operation: String?, position: Int) {}
}
