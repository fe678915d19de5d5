/*
 * Repository of a moment's say-hello button: greets a member through SayHelloApi (POST
 * v3/relations/sayhello) and hands the answer (null on failure) to the callback on the main thread.
 */
package io

import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.SayHelloResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sayhelloapi.SayHelloApi

class AliPayRepository {
    fun sayHello(memberId: String?, source: Int, callback: (SayHelloResponse?) -> Unit) {
        val call = NetworkManager.createService(SayHelloApi::class.java).sayHello(memberId, null, null, source)
            ?: return callback(null)
        call.enqueue(object : Callback<SayHelloResponse> {
            override fun onResponse(call: Call<SayHelloResponse>, response: Response<SayHelloResponse>) {
                callback(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<SayHelloResponse>, t: Throwable) {
                callback(null)
            }
        })
    }
}
