/*
 * Adds conversation-list options to the shared tab settings; hideRecommendLive alone defaults to
 * true.
 */
package com.obrovan.vest_config.tab

class VestAppConversationTabConfig : VestAppTabConfig() {

    // 列表标题字体加粗样式
    var listTitleBoldStyle: Boolean = false

    // 隐藏推荐直播
    var hideRecommendLive: Boolean = true

    // 头像icon替换为系统推出
    var replaceSystemIcon: Boolean = false

}
