package app.api

import com.daltavia.ui.me.bean.LiveStatus
import uD.sb_2
import uD.sd_2
import uD.sn_2

/**
 *  直播状态列表API
 */
interface LiveStatusApi {
    /**
     *  根据用户ID列表查询直播状态
     *
     *  @param member_id 用户ID列表
     *  @return LiveStatus 直播状态实体列表
     */
    @sd_2
    @sn_2("v3/live/user_status_list_new")
    suspend fun getLiveStatusList(@sb_2("member_ids[]") member_id: List<String>): List<LiveStatus>
}
