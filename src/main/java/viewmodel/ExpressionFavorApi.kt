/*
 * Server call of the female guest's "expression favor" dialog: passes her answer (favor sent or
 * declined) for the room's invite on to the male guest.
 */
package viewmodel

import com.obrovan.core.common.api.ApiResult
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpressionFavorApi {
    @POST("v3/video_invites/{id}/expression_favor")
    suspend fun expressionFavor(
        @Path("id") roomId: String,
        @Query("status") status: Int,
        @Query("recom_id") recomId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("role") role: String?,
        @Query("state_page") statePage: String?,
    ): Response<ApiResult>
}
