/*
 * Groups the three live sub-sections: reception, live room and blind date. Each one stays null
 * until it is assigned.
 */
package com.obrovan.vest_config.live

import base.AliPayRepository

class VestAppLiveConfig : AliPayRepository() {

    var reception: VestAppLiveReceptionConfig? = null

    var live_room: VestAppLiveRoomConfig? = null
    /**
     * 盲选嘉宾配置
     */
    var blind_date : VestAppLiveBlindDateFloatConfig? = null
}
