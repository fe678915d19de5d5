/*
 * Holds SVIP friend-request settings and checks whether a member registered after the configured
 * create_time.
 */
package com.daltavia.model.config

import com.daltavia.ui.me.bean.CurrentMember
import base.BaseModel

/**
 * svip 配置类
 */
class SvipConfigBean : BaseModel() {
    // 好友相关配置
    var vip_friend_request_every_day = 0
    var add_friend_open = false
    var create_time: Long? = 0

    /**
     * 判断用户注册时间是否晚于 create_time
     */
    companion object {
        @JvmStatic
        fun isCreateTime(create_time: Long?, currentMember: CurrentMember?): Boolean {
            val regTimestamp = currentMember?.register_at?.toLongOrNull()
            // register_at is parsed as a Long, and a missing or unparseable value counts as 0;
            // e.g. register_at "1700" with create_time 1600 gives true.
            return create_time != null && (regTimestamp
                ?: 0L) > create_time
        }
    }
}
