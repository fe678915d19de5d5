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

    // 隐藏顶部tab栏、隐藏好友入口、使用筛选tab、使用另一套主题
    var hideTopTab: Boolean = false
    var hideFriendEntry: Boolean = false
    var useFilterTab: Boolean = false
    var useAltTheme: Boolean = false

}
