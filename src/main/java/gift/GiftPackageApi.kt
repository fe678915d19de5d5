/*
 * Retrofit endpoint that fetches one page of bound gift packages.
 */
package gift

import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.gift.bean.BindPackageListBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftPackageApi {

    /**
     * Every query parameter is nullable, and Retrofit leaves null ones out of the URL, so callers
     * can send any subset of them.
     */
    @GET("v3/gifts/bind_package_list")
    fun getBindPackageList(@Query("page") page: Int?, @Query("cupid_id") cupid_id: String?,
                           @Query("room_id") room_id: String?, @Query("live_id") live_id: String?,
                           @Query("chat_room_id") chat_room_id: String?, @Query("scene_type") scene_type: String?): Call<ResponseBaseBean<BindPackageListBean>>
}
