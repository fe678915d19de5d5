/*
 * Declares five unrelated Retrofit endpoints for the message screen: a price whitelist POST, a
 * style switch, a member pop, list sort settings and male-guide info.
 */
package app.message.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.home.bean.ActivityActivated
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.live.love_video.bean.DialogPopBean
import com.daltavia.ui.message.bean.IntimacySortResponse
import network.ApiCall
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 消息相关杂项 API
 */
interface MessageMiscApi {

    /**
     * A POST with no fields or body.
     */
    @POST("v3/video_room/love_room/whitelist_set_price")
    fun setLovePriceWhitelist(): ApiCall2<ApiResult>

    @GET("v3/conversation/style/switch")
    fun fetchStyleSwitch(): ApiCall2<ActivityActivated>

    @GET("v3/chats/show_member_pop")
    fun fetchMemberPop(): ApiCall2<DialogPopBean>

    /**
     * Unlike its siblings, this one returns the ResponseBaseBean envelope through ApiCall, not the
     * bare bean through ApiCall2.
     */
    @GET("v3/chats/msg_list_sort_config")
    fun fetchSortConfig(): ApiCall<ResponseBaseBean<IntimacySortResponse>>

    @GET("v3/new_male_guide/info")
    fun fetchMaleGuide(): ApiCall2<MessageGuideTip>
}
