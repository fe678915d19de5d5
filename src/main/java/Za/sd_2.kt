/*
 * The reply of a form-encoded API call whose answer is the ResponseBaseBean envelope {code, error,
 * data}; the type argument names only the payload. request / await / execute run the call off the
 * main thread and give the envelope's code, payload and error, or null when the request itself
 * failed. Sd2CallAdapterFactory lets Retrofit services return it (NetworkManager registers it).
 */
package Za

import com.obrovan.core.common.api.ResponseBaseBean
import com.google.gson.reflect.TypeToken
import network.ApiCall2
import network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class sd_2<T>(private val call: Call<ResponseBaseBean<T>>) {

    /** showError false: the caller does not want a failure shown; a failure gives null either way. */
    suspend fun await(showError: Boolean = true): ApiResponse<T>? = ApiCall2(call).await(showError)

    /** Sends the request; callers that only need it sent ignore the reply. */
    suspend fun request(showError: Boolean = true): ApiResponse<T>? = await(showError)

    suspend fun execute(): ApiResponse<T>? = await()
}

object Sd2CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != sd_2::class.java || returnType !is ParameterizedType) return null
        val payloadType = getParameterUpperBound(0, returnType)
        val envelopeType = TypeToken.getParameterized(ResponseBaseBean::class.java, payloadType).type
        return object : CallAdapter<ResponseBaseBean<Any>, sd_2<Any>> {
            override fun responseType(): Type = envelopeType
            override fun adapt(call: Call<ResponseBaseBean<Any>>): sd_2<Any> = sd_2(call)
        }
    }
}
