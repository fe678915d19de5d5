/*
 * Declares the moment feed, theme, comment, like and follow endpoints as interface methods. Each
 * method carries a relative path and the names its arguments are sent under. In paths with {id},
 * the value comes from the parameter marked sr_2("id"). Several endpoints appear twice on the same
 * path, once returning sf_2<sad<...>> and once returning sa_2<...>, so callers pick the wrapper
 * they consume.
 */
package app.moment.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.data.message.bean.RecommendEntity
import com.daltavia.business.moment.bean.ConversationId
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.common.bean.Song
import rD.sa_2
import rD.sad
import tz.sf_2
import uD.sd_2
import uD.se_2
import uD.sh_2
import uD.sn_2
import uD.so_2
import uD.sr_2
import uD.ss_2

interface MomentApi {

    @se_2("v3/moments/recommend")
    fun getRecommendMoments(): sf_2<sad<List<RecommendEntity>>>

    @se_2("v3/moments/tag")
    fun getTagMoments(@ss_2("tag_id") tagId: String): sf_2<sad<List<RecommendEntity>>>

    @se_2("v3/moments/subjects")
    fun getThemes(): sa_2<List<MomentTheme>>

    /**
     * This is the only method here that carries sd_2. Its title goes through sb_2, written with
     * the uD package because sb_2 is not imported.
     */
    @sd_2
    @sn_2("v3/moments/subjects")
    fun createTheme(@uD.sb_2("title") title: String): sa_2<MomentTheme>

    /**
     * Same path and argument names as getThemeMomentsCall, and only the return wrapper differs, so
     * both must be changed together when the endpoint changes.
     */
    @se_2("v3/moments/subjects/moments")
    fun getThemeMoments(
        @ss_2("subject_id")
        themeId: String,
        @ss_2("last_moment_id")
        momentId: String,
    ): sf_2<sad<List<Moment>>>

    /**
     * RecomContext goes through sh_2 here and in likeMoment, postComment and followUser, so each
     * of those calls needs a context string from the caller.
     */
    @se_2("v3/moment/{id}")
    fun getMoment(@sr_2("id") momentId: String, @sh_2("RecomContext") recomContext: String): sf_2<sad<Moment>>

    @so_2("v3/moment/{id}/destroy")
    fun destroyMoment(@sr_2("id") id: String): sa_2<Moment>

    @sn_2("v3/moment/{id}/like")
    fun likeMoment(@sr_2("id") id: String,
                   @ss_2("operate") operate: String,
                   @sh_2("RecomContext") recomContext: String
    ): sa_2<Moment>

    @se_2("v3/moment/{id}/comment")
    fun getMomentComments(
        @sr_2("id") momentId: String,
        @ss_2("last_id") commentId: String,
        @ss_2("jump_id") jumpId: String,
    ): sf_2<sad<List<MomentComment>>>

    /**
     * Shares the path of getMoments, but always sends all four values and sizes pages with
     * page_size where getMoments uses page.
     */
    @se_2("v3/moments/list")
    fun getMomentList(
            @ss_2("category") category: String,
            @ss_2("member_id") memberId: String,
            @ss_2("moment_id") momentId: String,
            @ss_2("page_size") page_size: Int
    ): sa_2<RecommendMoment>

    /**
     * Every argument defaults to null, so callers pass only the filters they need; it is the only
     * method here whose arguments are all optional.
     */
    @se_2("v3/moments/list")
    fun getMoments(
        @ss_2("category") category: String? = null,
        @ss_2("tag_id") tagId: String? = null,
        @ss_2("member_id") memberId: String? = null,
        @ss_2("moment_id") momentId: String? = null,
        @ss_2("page") page: Int? = null
    ): sf_2<sad<RecommendMoment>>

    /**
     * The annotation is written as uD.sa_2 because the bare name sa_2 already refers to the
     * imported rD.sa_2 used as the return type.
     */
    @uD.sa_2("v3/moment_comments/{id}")
    fun deleteComment(@sr_2("id") commentId: String): sa_2<ApiResult>

    @sn_2("v3/moment/{id}/comment")
    fun postComment(
        @sr_2("id") momentId: String,
        @ss_2("parent_id") commentId: String,
        @ss_2("replied_id") repliedId: String,
        @ss_2("is_copy") is_copy: Int,
        @ss_2("enter_time") enter_time: Long,
        @ss_2("content") content: String,
        @sh_2("RecomContext") recomContext: String
    ): sa_2<MomentComment>

    /**
     * Same path and argument names as getCommentRepliesCall; only the return wrapper differs.
     */
    @se_2("v3/moment_comments/{id}/comment")
    fun getCommentReplies(
        @sr_2("id") commentId: String,
        @ss_2("last_id") subCommentId: String,
        @ss_2("filter_id") filterId: String,
    ): sf_2<sad<List<MomentComment>>>

    @se_2("v3/moments/subjects/moments")
    fun getThemeMomentsCall(
        @ss_2("subject_id")
        themeId: String,
        @ss_2("last_moment_id")
        momentId: String,
    ): sa_2<List<Moment>>

    @se_2("v3/moment_comments/{id}/comment")
    fun getCommentRepliesCall(
        @sr_2("id") commentId: String,
        @ss_2("last_id") subCommentId: String,
        @ss_2("filter_id") filterId: String,
    ): sa_2<List<MomentComment>>

    @sn_2("v3/relations/follow")
    fun followUser(@ss_2("member_id") memberId: String,
                   @ss_2("send_im") send_im: Boolean,
                   @ss_2("source") source: String,
                   @ss_2("recomId") recomId: String,
                   @sh_2("RecomContext") recomContext: String
    ): sa_2<ConversationId>

    @se_2("v3/camera/songs/detail")
    fun getSongDetail(@ss_2("song_id") id: String,
                      @ss_2("scene_type") sceneType: Int,
                      @ss_2("play_duration") playDuration: Int
    ): sa_2<Song>

    @sn_2("v3/moments/ignore")
    fun ignoreMoment(@ss_2("action") action: String,
                     @ss_2("moment_id") moment_id: String,
    ): sa_2<ApiResult>

    @sn_2("v3/moment_comments/{id}/like")
    fun likeComment(@sr_2("id") commentId: String,
                    @ss_2("operate") operate: String,
    ): sa_2<MomentComment>
}
