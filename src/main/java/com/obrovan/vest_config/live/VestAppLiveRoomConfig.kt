/*
 * Holds four independent display switches for the live room. Each is false by default, so a
 * feature appears only once its flag is set to true.
 */
package com.obrovan.vest_config.live

import base.AliPayRepository

class VestAppLiveRoomConfig : AliPayRepository() {

    // 注意，所有的配置以不包含enable为准，所有的功能开关默认是不显示的，否则需要服务器端配置。

    /**
     * 声临其境房间是否显示侧边栏广场的入口
     */
    var showSlideSquare = false

    /**
     * 是否在直播间的游离窗口显示广告
     */
    var showBanner = false

    /**
     * 是否显示dayRank
     */
    var showRank = false

    /**
     *  是否显示每日首冲
     */
    var showFirstPay = false
}
