/*
 * The reply of a form-encoded API call whose answer is the ResponseBaseBean envelope {code, error,
 * data}; the type argument names only the payload. request / await / execute run the call off the
 * main thread and give the envelope's code, payload and error, or null when the request itself
 * failed. A payload type that is itself an envelope (ResponseBaseBean, ApiResult) is the whole
 * answer. EnvelopeCallAdapterFactory lets Retrofit services return it (NetworkManager registers it).
 */
package Za

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.google.gson.reflect.TypeToken
import network.ApiCall2
import network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class EnvelopeCall<T> private constructor(private val call: Call<ResponseBaseBean<T>>?, private val whole: Call<T>?) {

    constructor(call: Call<ResponseBaseBean<T>>) : this(call, null)

    /** showError false: the caller does not want a failure shown; a failure gives null either way. */
    suspend fun await(showError: Boolean = true): ApiResponse<T>? = if (whole != null) awaitWhole(whole) else ApiCall2(call!!).await(showError)

    /** Sends the request; callers that only need it sent ignore the reply. */
    suspend fun request(showError: Boolean = true): ApiResponse<T>? = await(showError)

    suspend fun execute(): ApiResponse<T>? = await()

    companion object {
        /** A service whose declared payload is itself an envelope (ResponseBaseBean, ApiResult) gets the whole answer. */
        fun <T> whole(call: Call<T>): EnvelopeCall<T> = EnvelopeCall(null, call)

        private suspend fun <T> awaitWhole(call: Call<T>): ApiResponse<T>? = withContext(Dispatchers.IO) {
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val envelope = body as? ResponseBaseBean<*>
                    val result = body as? ApiResult
                    ApiResponse(envelope?.code ?: result?.code ?: 0, body, envelope?.error ?: result?.error)
                } else {
                    ApiResponse<T>(response.code(), null, response.message(), response.errorBody()?.string())
                }
            } catch (e: IOException) {
                null
            }
        }
    }
}

object EnvelopeCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != EnvelopeCall::class.java || returnType !is ParameterizedType) return null
        val payloadType = getParameterUpperBound(0, returnType)
        val payload = getRawType(payloadType)
        if (ResponseBaseBean::class.java.isAssignableFrom(payload) || ApiResult::class.java.isAssignableFrom(payload)) {
            return object : CallAdapter<Any, EnvelopeCall<Any>> {
                override fun responseType(): Type = payloadType
                override fun adapt(call: Call<Any>): EnvelopeCall<Any> = EnvelopeCall.whole(call)
            }
        }
        val envelopeType = TypeToken.getParameterized(ResponseBaseBean::class.java, payloadType).type
        return object : CallAdapter<ResponseBaseBean<Any>, EnvelopeCall<Any>> {
            override fun responseType(): Type = envelopeType
            override fun adapt(call: Call<ResponseBaseBean<Any>>): EnvelopeCall<Any> = EnvelopeCall(call)
        }
    }
}
