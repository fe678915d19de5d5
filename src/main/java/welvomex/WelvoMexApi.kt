/*
 * Retrofit endpoint that fetches youth-mode info as a WelvoMexInfo call.
 */
package welvomex

import com.daltavia.ui.teen_mode.bean.WelvoMexInfo
import retrofit2.Call
import retrofit2.http.GET

interface WelvoMexApi {

    /**获取青少年模式信息*/
    @GET("/v3/rc/youth/info")
    fun getWelvoMexInfo(): Call<WelvoMexInfo>
}
