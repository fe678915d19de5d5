/*
 * Retrofit interface for live-connect calls: two POSTs send a JSON body, one an invite answer and
 * one room info to hang up, and a bodyless GET closes matching; each returns an ApiCall2 of Any.
 */
package app.liveconnect.api

import apicall.ApiCall2
import com.daltavia.live_link.repo.bean.LinkInviteResponse
import com.daltavia.live_link.repo.bean.LinkRoomInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LiveConnectApi {

    /** 处理连麦邀请 */
    @POST("v3/video_room_base/live_connect/deal_invite")
    fun dealInvite(@Body linkInviteResponse: LinkInviteResponse): ApiCall2<Any>

    /** 挂断连麦 */
    @POST("v3/video_room_base/live_connect/close")
    fun closeLiveConnect(@Body linkClose: LinkRoomInfo): ApiCall2<Any>

    /** 关闭连麦匹配 */
    @GET("v3/live_connect/close_match")
    fun closeMatch(): ApiCall2<Any>
}
