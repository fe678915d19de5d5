/*
 * Greeting a member from a moment: POST v3/relations/sayhello with the member, the page source,
 * the recommendation id and which greeting flow sent it (1 the list, 2 straight into the chat).
 */
package sayhelloapi

import com.daltavia.feature.moment.common.bean.SayHelloResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SayHelloApi {
    @FormUrlEncoded
    @POST("v3/relations/sayhello")
    fun sayHello(
        @Field("member_id") memberId: String?,
        @Field("source") source: String?,
        @Field("recomId") recomId: String?,
        @Field("say_hello_source") sayHelloSource: Int
    ): Call<SayHelloResponse>?
}
