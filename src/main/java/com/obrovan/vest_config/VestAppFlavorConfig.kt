/*
 * Gathers the app's flavor settings in one object, with each feature's settings kept in its own
 * nested config object. Every nested section starts null, so readers must check for null before
 * use. check_market_list alone starts filled, with one market entry.
 */
package com.obrovan.vest_config

import base.AliPayRepository
import util.CollectionUtils
import com.obrovan.vest_config.auth.VestAppAuthConfig
import com.obrovan.vest_config.guest.VestAppGuestConfig
import com.obrovan.vest_config.live.VestAppLiveConfig
import com.obrovan.vest_config.login.VestAppLoginConfig
import com.obrovan.vest_config.memberdetail.VestVestMemberDetailConfig
import com.obrovan.vest_config.moment.VestAppMomentConfig
import com.obrovan.vest_config.msg.VestAppMsgConfig
import com.obrovan.vest_config.nearby.VestAppNearbyConfig
import com.obrovan.vest_config.pay.VestFlavorPayConfig
import com.obrovan.vest_config.visitor.VestAppVisitorConfig

/**
 *  Flavor 配置数据对象
 */
class VestAppFlavorConfig : AliPayRepository() {

    // 主页显示模式配置
    var home_page: LinkedHashMap<String, Any>? = null

    // 需要检查的市场列表
    var check_market_list = CollectionUtils.listOf("market_huawei")

    /**
     * Settings for the nearby feature; null when no section was set.
     */
    var nearby: VestAppNearbyConfig? = null

    // 支付相关的配置
    var pay: VestFlavorPayConfig? = null

    // 登陆/注册流程配置
    var login: VestAppLoginConfig? = null

    // 直播相关的配置
    var live: VestAppLiveConfig? = null

    /**
     * Guest settings; the type declares no fields of its own.
     */
    var guest : VestAppGuestConfig? = null

    /**
     * Auth settings, whose only own field is a UI style number.
     */
    var auth : VestAppAuthConfig? = null

    // 会员详情页面的配置
    var member_detail: VestVestMemberDetailConfig? = null

    // 消息相关的配置
    var msg: VestAppMsgConfig? = null

    // 动态相关的配置
    var moment: VestAppMomentConfig? = null

    // 我的访客相关的配置
    var visitor: VestAppVisitorConfig? = null

}
