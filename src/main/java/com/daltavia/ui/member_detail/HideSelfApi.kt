/*
 * Declares Retrofit endpoints to add or remove hide-self for a member, check the current user's
 * status, and page through the hide-self list. Each method returns a Call that sends nothing until
 * it is executed or enqueued.
 */
package com.daltavia.ui.member_detail

import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.FollowMember
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HideSelfApi {

    /**
     * 隐身
     */
    @POST("v3/relations/hide_self_add")
    fun hideSelfAdd(@Query("member_id") member_id: String): Call<ApiResult>

    /*
     * 取消隐身
     */
    @POST("v3/relations/hide_self_del")
    fun hideSelfDel(@Query("member_id") member_id: String): Call<ApiResult>

    @GET("v3/members/checking")
    fun checkMeStatus(): Call<CheckMeStatus>

    @GET("v3/relations/hide_self_list")
    fun hideSelfList(@Query("page") page: Int): Call<List<FollowMember>>
}
