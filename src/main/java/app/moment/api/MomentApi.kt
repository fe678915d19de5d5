/*
 * Declares the moment feed, theme, comment, like and follow endpoints as interface methods. Each
 * method carries a relative path and the names its arguments are sent under. In paths with {id},
 * the value comes from the parameter marked Path("id"). Several endpoints appear twice on the same
 * path, once returning Observable<Response<...>> and once returning Call<...>, so callers pick the wrapper
 * they consume.
 */
package app.moment.api

import com.obrovan.core.common.api.ApiResult
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.common.bean.Song
import retrofit2.Call
import retrofit2.Response
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.Path
import retrofit2.http.Query

interface MomentApi {

    @GET("v3/moments/recommend")
    fun getRecommendMoments(): Observable<Response<List<RecommendEntity>>>

    @GET("v3/moments/tag")
    fun getTagMoments(@Query("tag_id") tagId: String): Observable<Response<List<RecommendEntity>>>

    @GET("v3/moments/subjects")
    fun getThemes(): Call<List<MomentTheme>>

    /**
     * This is the only method here that carries FormUrlEncoded; its title goes as a form Field.
     */
    @FormUrlEncoded
    @POST("v3/moments/subjects")
    fun createTheme(@Field("title") title: String): Call<MomentTheme>

    /**
     * Same path and argument names as getThemeMomentsCall, and only the return wrapper differs, so
     * both must be changed together when the endpoint changes.
     */
    @GET("v3/moments/subjects/moments")
    fun getThemeMoments(
        @Query("subject_id")
        themeId: String?,
        @Query("last_moment_id")
        momentId: String,
    ): Observable<Response<List<Moment>>>

    /**
     * RecomContext goes through Header here and in likeMoment, postComment and followUser, so each
     * of those calls needs a context string from the caller.
     */
    @GET("v3/moment/{id}")
    fun getMoment(@Path("id") momentId: String, @Header("RecomContext") recomContext: String): Observable<Response<Moment>>

    @DELETE("v3/moment/{id}/destroy")
    fun destroyMoment(@Path("id") id: String): Call<Moment>

    @POST("v3/moment/{id}/like")
    fun likeMoment(@Path("id") id: String,
                   @Query("operate") operate: String,
                   @Header("RecomContext") recomContext: String
    ): Call<Moment>

    @GET("v3/moment/{id}/comment")
    fun getMomentComments(
        @Path("id") momentId: String,
        @Query("last_id") commentId: String,
        @Query("jump_id") jumpId: String,
    ): Observable<Response<List<MomentComment>>>

    /**
     * Shares the path of getMoments, but always sends all four values and sizes pages with
     * page_size where getMoments uses page.
     */
    @GET("v3/moments/list")
    fun getMomentList(
            @Query("category") category: String,
            @Query("member_id") memberId: String,
            @Query("moment_id") momentId: String,
            @Query("page_size") page_size: Int
    ): Call<RecommendMoment>

    /**
     * Every argument defaults to null, so callers pass only the filters they need; it is the only
     * method here whose arguments are all optional.
     */
    @GET("v3/moments/list")
    fun getMoments(
        @Query("category") category: String? = null,
        @Query("tag_id") tagId: String? = null,
        @Query("member_id") memberId: String? = null,
        @Query("moment_id") momentId: String? = null,
        @Query("page") page: Int? = null
    ): Observable<Response<RecommendMoment>>

    @DELETE("v3/moment_comments/{id}")
    fun deleteComment(@Path("id") commentId: String): Call<ApiResult>

    @POST("v3/moment/{id}/comment")
    fun postComment(
        @Path("id") momentId: String,
        @Query("parent_id") commentId: String,
        @Query("replied_id") repliedId: String,
        @Query("is_copy") is_copy: Int,
        @Query("enter_time") enter_time: Long,
        @Query("content") content: String,
        @Header("RecomContext") recomContext: String
    ): Call<MomentComment>

    /**
     * Same path and argument names as getCommentRepliesCall; only the return wrapper differs.
     */
    @GET("v3/moment_comments/{id}/comment")
    fun getCommentReplies(
        @Path("id") commentId: String,
        @Query("last_id") subCommentId: String,
        @Query("filter_id") filterId: String,
    ): Observable<Response<List<MomentComment>>>

    @GET("v3/moments/subjects/moments")
    fun getThemeMomentsCall(
        @Query("subject_id")
        themeId: String,
        @Query("last_moment_id")
        momentId: String,
    ): Call<List<Moment>>

    @GET("v3/moment_comments/{id}/comment")
    fun getCommentRepliesCall(
        @Path("id") commentId: String,
        @Query("last_id") subCommentId: String,
        @Query("filter_id") filterId: String,
    ): Call<List<MomentComment>>

    @POST("v3/relations/follow")
    fun followUser(@Query("member_id") memberId: String,
                   @Query("send_im") send_im: Boolean,
                   @Query("source") source: String,
                   @Query("recomId") recomId: String,
                   @Header("RecomContext") recomContext: String
    ): Call<ConversationId>

    @GET("v3/camera/songs/detail")
    fun getSongDetail(@Query("song_id") id: String?,
                      @Query("scene_type") sceneType: Int,
                      @Query("play_duration") playDuration: Int
    ): Call<Song>

    @POST("v3/moments/ignore")
    fun ignoreMoment(@Query("action") action: String,
                     @Query("moment_id") moment_id: String,
    ): Call<ApiResult>

    @POST("v3/moment_comments/{id}/like")
    fun likeComment(@Path("id") commentId: String,
                    @Query("operate") operate: String,
    ): Call<MomentComment>
}
