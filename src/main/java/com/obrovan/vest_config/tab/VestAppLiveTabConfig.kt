/*
 * Adds live-list options to the shared tab settings: a list style code and three banner and
 * background flags, all false by default.
 */
package com.obrovan.vest_config.tab

class VestAppLiveTabConfig : VestAppTabConfig() {

    // 直播列表样式
    var adapterUiStyle: Int = 0

    // 是否显示顶部引导banner
    var showGuideBanner: Boolean = false

    // 是否显示tab背景图
    var showTabBg: Boolean = false

    // 是否隐藏子分类背景图
    var hideSubTabBg: Boolean = false
}
