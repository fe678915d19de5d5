/*
 * Adds home-tab options for tips, greetings, sub-tab visibility and backgrounds to the shared tab
 * settings; flags default to false, style codes to 0, and topBannerRouter to null.
 */
package com.obrovan.vest_config.tab

class VestAppHomeTabConfig : VestAppTabConfig() {

    // 定位提醒样式
    var locationTipsStyle: Int = 0

    // 打招呼控制样式
    var sayHelloStyle: Int = 0

    // 是否开启打招呼CP分组
    var checkHideCpTab: Boolean = false

    // 隐藏CP分组
    var hideCpTab: Boolean = false

    // 隐藏动态tab入口
    var hideMomentTab: Boolean = false

    // 隐藏推荐tab入口
    var hideRecommendTab: Boolean = false

    // 是否显示tab背景图
    var showTabBg: Boolean = false

    // 推荐tab背景图样式
    var tabBgStyle: Int = 0

    var hideTabView: Boolean = false

    // 头部banner跳详情路由
    var topBannerRouter: String? = null
}
