package app.api

import com.daltavia.ui.me.bean.LiveStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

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
    @FormUrlEncoded
    @POST("v3/live/user_status_list_new")
    suspend fun getLiveStatusList(@Field("member_ids[]") member_id: List<String>): List<LiveStatus>
}
