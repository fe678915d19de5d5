/*
 * The API of the CP room lists: one page of the rooms of a room mode. Each room answers its card
 * through toBean.
 */
package service

import com.daltavia.ui.home.bean.CPRoomBean
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

interface RewardViewModel {

    @GET("v3/family_union/cp_room_list")
    fun getCpRoomList(@Query("mode") mode: Int, @Query("page") page: Int): ApiCall2<List<CpRoom>>

    /** A room as the list sends it; a room without its own mode is of the mode asked for. */
    class CpRoom {
        var room_id: String? = null
        var mode: Int? = null
        var title: String? = null
        var avatar_url: String? = null
        var nickname: String? = null
        var age: Int? = null
        var family_name: String? = null
        var family_avatar: String? = null

        fun toBean(requestMode: Int) = CPRoomBean(
            room_id.orEmpty(), mode ?: requestMode, title, avatar_url, nickname, age, family_name, family_avatar,
        )
    }
}
