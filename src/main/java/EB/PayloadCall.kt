/*
 * A live-room API call whose reply is the ResponseBaseBean envelope and whose callers want the payload
 * alone: await gives the payload, or null when the call failed or the server answered with an error;
 * awaitPayload gives the payload and throws when there is none. PayloadCallAdapterFactory lets Retrofit services
 * return it (NetworkManager registers it).
 */
package EB

import com.google.gson.reflect.TypeToken
import com.obrovan.core.common.api.ResponseBaseBean
import network.ApiCall2
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PayloadCall<T>(private val call: Call<ResponseBaseBean<T>>) {

    suspend fun await(): T? = ApiCall2(call).await(false)?.takeIf { it.isSuccess }?.data

    suspend fun awaitPayload(): T = await() ?: throw IOException("no reply payload for ${call.request().url}")
}

object PayloadCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != PayloadCall::class.java || returnType !is ParameterizedType) return null
        val payloadType = getParameterUpperBound(0, returnType)
        val envelopeType = TypeToken.getParameterized(ResponseBaseBean::class.java, payloadType).type
        return object : CallAdapter<ResponseBaseBean<Any>, PayloadCall<Any>> {
            override fun responseType(): Type = envelopeType
            override fun adapt(call: Call<ResponseBaseBean<Any>>): PayloadCall<Any> = PayloadCall(call)
        }
    }
}
