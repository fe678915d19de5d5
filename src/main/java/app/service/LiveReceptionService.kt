/*
 * Retrofit calls of the new member's reception: the receiving host's id, the host's data for a
 * source, the reception room for a page's source material, and marking the reception page as shown.
 */
package app.service

import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.login.bean.RegisterLiveReceptionRoom
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveReceptionService {

    @GET("v3/live/reception/id")
    suspend fun getLiveReceptionId(): Response<Map<String, String?>>

    @GET("v3/live/reception")
    suspend fun getLiveReception(@Query("from") from: String?): Response<RegisterLiveReceptionBean>

    @GET("v3/live/reception/room")
    suspend fun getReceptionRoom(@Query("source_material") sourceMaterial: String?): Response<RegisterLiveReceptionRoom>

    @POST("v3/live/reception/shown")
    suspend fun markLiveReceptionShown(): Response<Unit>
}
