/*
 * Answers which branded package and release channel the running app is, and whether that channel
 * is in store review, by comparing the context package name and the channel string against fixed
 * values. Feature flags and page configs come from two sources: a built-in JSON flavor config read
 * through getFlavorConfig, and remote settings from ConfigUtil read under a fixed key. The tab,
 * moment and member configs are parsed once into lazy fields. getFlavorConfig and getOtherConfig
 * parse again on every call. isInReview is the check that most market, reception and
 * special-review methods build on.
 */
package com.daltavia.utils

import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ChannelUtils
import com.obrovan.vest_config.VestAppFlavorConfig
import com.obrovan.vest_config.login.CreateMemberConfig
import com.obrovan.vest_config.login.VestAppLoginConfig
import com.obrovan.vest_config.moment.VestAppMomentConfig
import com.obrovan.vest_config.setting.VestAppMarketCheckConfig
import com.obrovan.vest_config.setting.VestAppOtherConfig
import com.obrovan.vest_config.tab.VestAppConversationTabConfig
import com.obrovan.vest_config.tab.VestAppHomeTabConfig
import com.obrovan.vest_config.tab.VestAppLiveTabConfig
import com.obrovan.vest_config.tab.VestAppTabConfig
import json.JsonUtils
import logger.Logger2
import util.StringUtils

@Suppress("MemberVisibilityCanBePrivate")
object VestAppUtils {
    private val cachedFlavorConfig: VestAppFlavorConfig? = null
    /**
     * Each of these configs is resolved from getFlavorConfig on the first call to its getter and
     * then kept for the life of the process. Kotlin's default lazy mode synchronizes that first
     * computation across threads.
     */
    private val homeTabConfig = lazy { fetchHomeTabConfig() }
    private val momentConfig = lazy { fetchMomentConfig() }
    private val liveTabConfig = lazy { fetchLiveTabConfig() }
    private val createMemberConfig = lazy { fetchCreateMemberConfig() }
    private val conversationTabConfig = lazy { fetchConversationTabConfig() }
    private val mineTabConfig = lazy { fetchMineTabConfig() }

    /**
     * The home_page entry is untyped, so it is written back to JSON and read again as the typed
     * class. The other home_page fetchers do the same with their own key.
     */
    private fun fetchLiveTabConfig(): VestAppLiveTabConfig? {
        val liveTab = getFlavorConfig()?.home_page?.get("live_tab")
        return JsonUtils.fromJson(JsonUtils.toJson(liveTab), VestAppLiveTabConfig::class.java)
    }

    private fun fetchMineTabConfig(): VestAppTabConfig? {
        val mineTab = getFlavorConfig()?.home_page?.get("mine_tab")
        return JsonUtils.fromJson(JsonUtils.toJson(mineTab), VestAppTabConfig::class.java)
    }

    private fun fetchMomentConfig(): VestAppMomentConfig? {
        val moment = getFlavorConfig()?.moment
        return JsonUtils.fromJson(JsonUtils.toJson(moment), VestAppMomentConfig::class.java)
    }

    private fun fetchConversationTabConfig(): VestAppConversationTabConfig? {
        val msgTab = getFlavorConfig()?.home_page?.get("conversation_tab")
        return JsonUtils.fromJson(JsonUtils.toJson(msgTab), VestAppConversationTabConfig::class.java)
    }

    /**
     * The login section is already typed, so create_member is returned directly, without the JSON
     * round trip.
     */
    private fun fetchCreateMemberConfig(): CreateMemberConfig? {
        return getFlavorConfig()?.login?.create_member
    }

    private fun fetchHomeTabConfig(): VestAppHomeTabConfig? {
        val homeTab = getFlavorConfig()?.home_page?.get("home_tab")
        return JsonUtils.fromJson(JsonUtils.toJson(homeTab), VestAppHomeTabConfig::class.java)
    }

    /**
     * 是否为瓜友
     */
    /** Messages tab switches of the flavour's conversation_tab config. */
    fun hideTopTab(): Boolean = conversationTabConfig.value?.hideTopTab == true

    fun hideFriendEntry(): Boolean = conversationTabConfig.value?.hideFriendEntry == true

    fun useFilterTab(): Boolean = conversationTabConfig.value?.useFilterTab == true

    fun useAltTheme(): Boolean = conversationTabConfig.value?.useAltTheme == true

    fun isGuyouApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.qfkj.guyou"
    }

    /**
     * 是否为闺蜜APP
     */
    fun isCloseFriendsApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.hisocial.closefriends"
    }

    /**
     * SMO 包且处于审核模式
     */
    fun isSmoReviewed(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bdxx.smo" && isInReview()
    }

    /** isSmoReviewed, isSpecialChannelReview and isVestBuild as the chat input reads them. */
    @get:JvmName("smoReviewedValue")
    val isSmoReviewed: Boolean get() = isSmoReviewed()
    @get:JvmName("specialChannelReviewValue")
    val isSpecialChannelReview: Boolean get() = isSpecialChannelReview()
    @get:JvmName("vestBuildValue")
    val isVestBuild: Boolean get() = isVestBuild()

    /**
     * 是否是 smo 包
     */
    fun isSmoApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bdxx.smo"
    }

    /**
     * 其他渠道包（非天行包、非 smo 包）
     */
    fun isOtherMarketChannel(): Boolean {
        return isVestBuild() && AppContextHolder.getContext().packageName != "com.mlcom.tianxing" && AppContextHolder.getContext().packageName != "com.bdxx.smo"
    }

    /**
     * 普通渠道包
     */
    fun isGeneralChannel(): Boolean {
        // isGeneralChannel and isStandardChannel exclude different package sets. The first drops
        // the tianxing package but keeps the qianyu one. The second does the reverse.
        return isVestBuild() && !isTianxingApp() && !isCloseFriendsApp() && !isNearbyCityApp()
    }

    /**
     * 普通渠道包
     */
    fun isStandardChannel(): Boolean {
        return isVestBuild() && !isCloseFriendsApp() && !isNearbyCityApp() && !isQianyuApp()
    }

    /**
     * OPPO市场包
     */
    fun isOppoMarket(): Boolean {
        // Together with isReviewNotOppo, this splits the in-review state by whether the channel
        // contains the same market substring, so at most one of the two is true.
        return isInReview() && ChannelUtils.getChannel().contains("market_oppo")
    }

    /**
     * 是否为OrangeMeet专版
     */
    fun isOrangeMeetApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.obrovan.orangemeet"
    }

    fun isQianyuApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bdxx.qianyu"
    }

    /**
     * 是否为 nearbycity 专版
     */
    fun isNearbyCityApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.nearbycity.makingfriends"
    }

    /**
     * 是否为书间专版
     */
    fun isShujianApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.renvitor.shujian"
    }

    /**
     * 顺伴
     */
    fun isShunbanApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.qfkj.shunban"
    }

    /**
     * 寺化
     */
    fun isSihuaApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.renvitor.sihua"
    }

    /**
     * 天行包
     */
    fun isTianxingReviewed(): Boolean {
        return AppContextHolder.getContext().packageName == "com.mlcom.tianxing" && isInReview()
    }

    /**
     * 天行包
     */
    fun isTianxingApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.mlcom.tianxing"
    }

    /**
     * isVestBuild 判断是否是马甲包
     */
    fun isVestBuild(): Boolean {
        return true
    }

    /**
     * 未过审非OPPO市场
     */
    fun isReviewNotOppo(): Boolean {
        return isInReview() && !ChannelUtils.getChannel().contains("market_oppo")
    }

    fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * 是否在审核
     */
    fun isInReview(): Boolean {
        // When the remote switch is present, it decides the result alone. It is looked up under a
        // fixed key and then under the exact channel. Only without it do the hard-coded channel
        // substring and the flavor config's check_market_list decide.
        if (!isVestBuild()) {
            return false
        }
        val channel = ChannelUtils.getChannel()
        val reviewSwitchConfig = ConfigUtil.getConfig()?.vest_app_channel_review_switch?.get("1700b533")?.get(channel)?.toString()
        if (reviewSwitchConfig != null) {
            val config = JsonUtils.fromJson(reviewSwitchConfig, VestAppMarketCheckConfig::class.java)
            val minVersion = config?.min_version ?: ""
            // Versions are compared numerically, part by part, ignoring non-digit characters. A missing
            // min_version becomes the empty string, and every version is >= to that, so the channel
            // counts as in review.
            return compareVersions("daltavia-8.6.228", minVersion) >= 0
        }
        return if (channel.contains("market_huawei")) {
            true
        } else {
            // check_market_list needs an exact channel match, unlike the substring test above. A
            // missing flavor config or list gives false.
            getFlavorConfig()?.check_market_list?.contains(channel) == true
        }
    }

    /** Whether the hint card is turned off (a negative hintCardUiStyle). */
    fun shouldHideHintCard(): Boolean {
        return (getFlavorConfig()?.msg?.hintCardUiStyle ?: 0) < 0
    }

    /**
     * 是否有消息卡片样式
     */
    fun hasHintCardStyle(): Boolean {
        // Any positive hintCardUiStyle counts. A missing msg section becomes 0 and gives false.
        return (getFlavorConfig()?.msg?.hintCardUiStyle ?: 0) > 0
    }

    /**
     * 是否有标题UI样式
     */
    fun hasTitleStyle(): Boolean {
        // Only styles 1 and 2 count. A null style becomes 0 in the first test and is not equal to
        // 2 in the second, so it gives false.
        return ((getFlavorConfig()?.msg?.titleUiStyle ?: 0) == 1) || ((getFlavorConfig()?.msg?.titleUiStyle == 2))
    }

    fun isQqMarket(): Boolean {
        // The channel test is a case-sensitive substring match. The shujian package is excluded
        // even while in review.
        return isInReview() && ChannelUtils.getChannel().contains("market_QQ") && !isShujianApp()
    }

    fun isSpecialPackage(): Boolean {
        return isTianxingApp() || isCloseFriendsApp() || isNearbyCityApp()
    }

    fun isXianbanApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bdxx.xianban"
    }

    fun isYouxianApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bjay.youxian"
    }

    fun isYouyuApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bjay.youyu"
    }

    /** The party tab row takes its own selected-text colour in the build whose tab bar is recoloured (Youxian). */
    fun isCustomTabColorEnabled(): Boolean = isYouxianApp()

    /**
     * 元华
     */
    fun isYuanhuaApp(): Boolean {
        return AppContextHolder.getContext().packageName == "com.bjay.yuanhua"
    }

    /** The chat title bar in the flavour's own style (msg.titleUiStyle set): the vest avatar layout. */
    fun isVestAvatar(): Boolean = (getFlavorConfig()?.msg?.titleUiStyle ?: 0) != 0

    /** The chat title bar's action button in the flavour's coloured style (msg.titleUiStyle 2). */
    fun isCustomActionStyle(): Boolean = getFlavorConfig()?.msg?.titleUiStyle == 2

    /** The flavour's own relation view (msg.relationViewUiStyle set) has no brand entry in the chat. */
    fun isBrandViewDisabled(): Boolean = (getFlavorConfig()?.msg?.relationViewUiStyle ?: 0) != 0

    fun getCreateMemberConfig(): CreateMemberConfig? {
        return createMemberConfig.value
    }

    /**
     * Every call also logs the parsed result, so each getter here that goes through it adds a log
     * line.
     */
    /** Whether the flavour's chat input icons fill their slot (no padding). */
    fun useFullSizeIcon(): Boolean = getFlavorConfig()?.msg?.fullSizeIcon == true

    fun getFlavorConfig(): VestAppFlavorConfig? {
        // 内置马甲包配置，未缓存，每次调用都会重新解析
        return cachedFlavorConfig ?: JsonUtils.fromJson(
            "{\"market_config\":[{\"channel\":\"huawei\",\"app_id\":\"YOUR_APP_ID\",\"user_action_set_id\":\"YOUR_USER_ACTION_SET_ID\"},{\"channel\":\"oppo\",\"app_id\":\"YOUR_APP_ID\"},{\"channel\":\"vivo\",\"app_id\":\"YOUR_APP_ID\"},{\"channel\":\"honor\",\"app_id\":\"YOUR_APP_ID\"}],\"check_market_list\":[\"market_huawei\"],\"home_page\":{\"home_tab\":{\"router\":\"/homa_page/tab/home\",\"topBannerRouter\":\"/homa_page/tab/home_banner_vest\"},\"live_tab\":{\"router\":\"/homa_page/tab/live_vest\"},\"conversation_tab\":{\"router\":\"/homa_page/tab/conversation\",\"listTitleBoldStyle\":true},\"mine_tab\":{\"router\":\"/homa_page/tab/me_vest\"}},\"live\":{\"reception\":{\"enable\":false},\"blind_date\":{\"showEffect\":true}},\"login\":{\"create_member\":{\"router\":\"/login/create/member_vest\",\"showNewBackground\":true},\"upload_avatar\":{\"router\":\"/login/create/avatar_vest\",\"showNewBackground\":true},\"phone_login\":{\"router\":\"/login/phone_vest\"},\"phone_validate\":{\"router\":\"/login/phone_validate_vest\"},\"guide\":{\"router\":\"/login/guide_vest\"}},\"member_detail\":{\"router\":\"/member/detail/fragment_vest\"},\"pay\":{\"uiStyle\":2,\"priviligeStyle\":1},\"msg\":{\"titleUiStyle\":2,\"hintCardUiStyle\":6,\"hideAvatarUnread\":true,\"relationViewUiStyle\":5},\"nearby\":{\"column\":2},\"moment\":{\"momentImageStyle\":1,\"showPublishMomentImage\":true,\"showMomentFooterTime\":true,\"praiseHorizontalBias\":0,\"commentHorizontalBias\":0.3},\"visitor\":{\"column\":1,\"uiStyle\":1},\"auth\":{\"uiStyle\":7}}",
            VestAppFlavorConfig::class.java
        ).also {
            Logger2.i(VestAppUtils::class.java.simpleName, "flavorConfig: $it")
        }
    }


    fun hasLiveHosts(): Boolean {
        if (!isVestBuild()) {
            return false
        }

        // The raw remote value can arrive as a list, a string or some other parsed type, so each
        // shape is tested on its own. A string "[]" counts as empty, while any other non-null type
        // counts as having hosts.
        val hosts = ConfigUtil.getConfig()?.vest_app_market_config?.get("1700b533")?.get("hosts")
        Logger2.i("VestAppUtils", "hasLiveHosts raw value = $hosts")
        return when (hosts) {
            null -> false
            is List<*> -> hosts.isNotEmpty()
            is String -> hosts.isNotBlank() && hosts != "[]"
            else -> true
        }
    }

    fun getHomeTabConfig(): VestAppHomeTabConfig? {
        return homeTabConfig.value
    }

    fun getLiveListFirstPage(): Int {
        // When hosts exist, the live list starts at page 1. Otherwise it uses a remote
        // live_list_first_page, which is stored beside the per-channel review entries.
        if (!isVestBuild() || hasLiveHosts()) {
            return 1
        }

        // JSON numbers may arrive as Double, so the value is taken as any Number and truncated:
        // 2.0 becomes 2. A missing or non-number value falls back to 3.
        return (ConfigUtil.getConfig()?.vest_app_channel_review_switch?.get("1700b533")?.get("live_list_first_page") as? Number)?.toInt()
            ?: 3
    }

    fun getLiveTabConfig(): VestAppLiveTabConfig? {
        return liveTabConfig.value
    }

    fun getLoginConfig(): VestAppLoginConfig? {
        return getFlavorConfig()?.login
    }

    fun getMomentConfig(): VestAppMomentConfig? {
        return momentConfig.value
    }

    fun getOtherConfig(): VestAppOtherConfig? {
        if (!isVestBuild()) {
            return null
        }
        // Nothing is cached: each call reads the remote map and parses its string form again.
        return ConfigUtil.getConfig()?.vest_app_market_config?.get("1700b533")?.get("other_config")?.let {
            JsonUtils.fromJson(it.toString(), VestAppOtherConfig::class.java)
        }
    }

    fun isPayAgreementEnabled(): Boolean {
        if (!isVestBuild()) {
            return false
        }
        return getOtherConfig()?.pay?.pay_agreement_switch ?: false
    }

    fun getPayUiStyle(): Int {
        return getFlavorConfig()?.pay?.uiStyle ?: 0
    }

    /** The rose products are listed in one column (flavor pay config roseColumn 1). */
    fun isSingleColumnRoseStyle(): Boolean = getFlavorConfig()?.pay?.roseColumn == 1

    fun isBlindDateEffectEnabled(): Boolean {
        return getFlavorConfig()?.live?.blind_date?.showEffect ?: false
    }

    fun isShoppingShown(): Boolean {
        if (!isVestBuild()) {
            return true
        }
        return getOtherConfig()?.pay?.show_shopping ?: false
    }

    fun getCustomServicePhone(): String {
        if (!isVestBuild()) {
            return ""
        }
        return getOtherConfig()?.custom_service?.phone ?: ""
    }

    fun getWxId(): String? {
        if (!isVestBuild()) {
            return ""
        }
        // getOtherConfig runs twice here, parsing each time. An empty or missing wx_id gives the
        // empty string rather than null.
        if (!StringUtils.isEmpty(getOtherConfig()?.pay?.wx_id)) {
            return getOtherConfig()?.pay?.wx_id
        }
        return ""
    }

    fun isReceptionAvailable(): Boolean {
        if (!isVestBuild()) {
            return true
        }
        // Reception needs both the flavor flag and not being in review. The built-in config sets
        // enable to false, so this currently returns false.
        return (getFlavorConfig()?.live?.reception?.enable ?: false) && !isInReview()
    }

    fun isSpecialChannelReview(): Boolean {
        // Review only counts here for the six listed branded packages. Any other package in review
        // gives false.
        return isInReview() && (isShunbanApp() || isGuyouApp() || isYuanhuaApp()  || isQianyuApp()
                || isYouyuApp() || isYouxianApp()
                )
    }

    // ---- the names other callers use for the switches above ----

    /** The object itself, for callers written against an instance. */
    @JvmField
    val instance: VestAppUtils = this

    @get:JvmName("flavorConfigValue")
    val flavorConfig: VestAppFlavorConfig? get() = getFlavorConfig()

    fun getVestConfig(): VestAppFlavorConfig? = getFlavorConfig()

    @get:JvmName("loginConfigValue")
    val loginConfig: VestAppLoginConfig? get() = getLoginConfig()

    @get:JvmName("payUiStyleValue")
    val payUiStyle: Int get() = getPayUiStyle()

    @get:JvmName("isQqMarketValue")
    val isQqMarket: Boolean get() = isQqMarket()

    /** A vest (flavor-configured) build of the app. */
    fun isVestApp(): Boolean = isVestBuild()

    /** A branded sub-app (a vest build) rather than the main app. */
    fun isSubApp(): Boolean = isVestBuild()

    /** The main app rather than a vest build. */
    fun isMainApp(): Boolean = !isVestBuild()

    /** Whether the app is in a store review right now (only part of the entries are shown). */
    fun isReviewed(): Boolean = isInReview()

    @get:JvmName("isReviewedValue")
    val isReviewed: Boolean get() = isInReview()

    @get:JvmName("isReviewModeValue")
    val isReviewMode: Boolean get() = isInReview()

    /** The feed (square) pages stay hidden while the app is in a store review. */
    @get:JvmName("isFeedHiddenValue")
    val isFeedHidden: Boolean get() = isInReview()

    /** A vest build whose flavor configures a live tab of its own. */
    @get:JvmName("isVestLiveAppValue")
    val isVestLiveApp: Boolean get() = isVestBuild() && getLiveTabConfig() != null

    fun isReviewBuild(): Boolean = isInReview()

    /** The store check is over: the review switch no longer holds. */
    fun isChecked(): Boolean = !isInReview()

    /** The splash ad stays off while the app is in review. */
    @JvmStatic
    fun isSplashDisabled(): Boolean = isInReview()

    /**
     * The login guide's look: uiStyle of the flavor's login.guide section counts through the
     * styles in this order (1 orange ... 9 gray), as auth.uiStyle counts through the auth layouts;
     * 0 or a missing section is the default guide.
     */
    private fun guideStyle(): Int = getLoginConfig()?.guide?.uiStyle ?: 0

    fun isOrangeStyleFlavor(): Boolean = guideStyle() == 1
    fun isLightStyleFlavor(): Boolean = guideStyle() == 2
    fun isSimpleStyleFlavor(): Boolean = guideStyle() == 3
    fun isClassicStyleFlavor(): Boolean = guideStyle() == 4
    fun isWhiteStyleFlavor(): Boolean = guideStyle() == 5
    fun isPurpleStyleFlavor(): Boolean = guideStyle() == 6
    fun isRedStyleFlavor(): Boolean = guideStyle() == 7
    fun isDarkStyleFlavor(): Boolean = guideStyle() == 8
    fun isGrayStyleFlavor(): Boolean = guideStyle() == 9
}
