/*
 * Server endpoints of the seven-room PK, in the {code, data, error} envelope (SevensPkDataSourceImpl).
 */
package pk.obralia

import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Every endpoint sends its arguments as URL query parameters, the POST ones included, with no
 * request body.
 */
interface PkDataApi {
    @POST("v3/rooms_new/pk/end")
    fun endPk(@Query("pk_id") pkId: String, @Query("room_id") roomId: String): ApiCall2<Any>

    @POST("v3/rooms_new/pk/choose_member")
    fun choosePKMember(@Query("target_id") targetId: String, @Query("room_id") roomId: String): ApiCall2<Any>

    @GET("v3/rooms_new/pk/can_start")
    fun canStartPK(@Query("room_id") roomId: String): ApiCall2<Boolean>

    /**
     * Retrofit repeats an iterable query once per element, so ids [a, b] go out as
     * target_ids[]=a&target_ids[]=b.
     */
    @POST("v3/rooms_new/pk/start")
    fun startPK(
        @Query("target_ids[]") targetIds: ArrayList<String>,
        @Query("room_id") roomId: String,
        @Query("mode") mode: String,
        @Query("chat_room_id") chatRoomId: String,
    ): ApiCall2<Any>

    /**
     * The query endpoints (window, entrance) return beans; canStartPK returns a bare Boolean.
     */
    @GET("v3/rooms_new/pk/window")
    fun getWindowShow(@Query("host_id") hostId: String, @Query("room_id") roomId: String): ApiCall2<WindowsShowBean>

    /**
     * The payload is typed Any because the data source reports only whether the request succeeded.
     */
    @GET("v3/rooms_new/pk/apply_list")
    fun getApplyList(@Query("id") id: String, @Query("invite_id") inviteId: String, @Query("member_id") memberId: String): ApiCall2<Any>

    @GET("v3/rooms_new/pk/entrance")
    fun getPKEntrance(@Query("room_id") roomId: String): ApiCall2<PkEntranceBean>
}
