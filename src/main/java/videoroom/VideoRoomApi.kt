/*
 * Endpoints of the party page's room lists: one page of rooms of a category. "all" and "side" take
 * the mixed list; video_rooms[] names rooms the page already shows.
 */
package videoroom

import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.home.bean.FindFriendRoomBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoRoomApi {
    @GET("v3/video_rooms/mixed")
    fun getMixedRooms(
        @Query("page") page: Int,
        @Query("category") category: String,
        @Query("video_rooms[]") videoRooms: ArrayList<String>,
    ): Call<ResponseBaseBean<ArrayList<FindFriendRoomBean>>>

    @GET("v3/video_rooms/category")
    fun getRoomsByCategory(
        @Query("page") page: Int,
        @Query("category") category: String,
        @Query("video_rooms[]") videoRooms: ArrayList<String>,
    ): Call<ResponseBaseBean<ArrayList<FindFriendRoomBean>>>
}
