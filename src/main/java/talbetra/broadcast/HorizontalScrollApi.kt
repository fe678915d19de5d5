/*
 * Declares the two remote calls for the horizontal-scroll box. One claims a box and the other
 * fetches its details. Each returns an ApiCall that LiveTalbeTraDataSourceImpl awaits and maps to
 * a UI bean.
 */
package talbetra.broadcast

import network.ApiCall
import com.obrovan.core.liveroom.repo.datasource.broadcast.resp.DataSourceBoxBean
import com.obrovan.core.liveroom.repo.datasource.broadcast.resp.DataSourceReceiveBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HorizontalScrollApi {

    /**
     * The claim call takes six identifiers, adding chatRoomId and from to the four that the box
     * lookup uses.
     */
    @FormUrlEncoded
    @POST("/v3/active/horizontal_scroll/receive")
    fun getReceive(@Field("box_id") boxId: String,
                   @Field("live_id") liveId: String,
                   @Field("room_id") roomId: String,
                   @Field("chatRoomId") chatRoomId: String,
                   @Field("mode") mode: String,
                   @Field("from") from: String): ApiCall<DataSourceReceiveBean>

    @GET("/v3/active/horizontal_scroll/box")
    fun getBox(@Query("box_id") boxId: String,
               @Query("live_id") liveId: String,
               @Query("room_id") roomId: String,
               @Query("mode") mode: String): ApiCall<DataSourceBoxBean>

}
