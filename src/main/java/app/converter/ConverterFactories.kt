/*
 * The Retrofit call adapters the API services are built with: ApiCall return types wrap the plain
 * Retrofit call.
 */
package app.converter

import com.obrovan.core.common.api.ResponseBaseBean
import com.google.gson.reflect.TypeToken
import network.ApiCall
import network.ApiCall2
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Holds the two call adapter factories that Retrofit builders register through get() and
 * getEnvelope(); each factory returns null for a return type it does not handle, so Retrofit goes
 * on to the next adapter.
 */
class ConverterFactories {

    companion object {
        val instance = ConverterFactories()
    }

    private val apiCallFactory = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Only a parameterized ApiCall<T> is taken, so a raw ApiCall or any other return type
            // falls through to other adapters.
            if (getRawType(returnType) != ApiCall::class.java || returnType !is ParameterizedType) return null
            // For ApiCall<List<Foo>> this is List<Foo>, the type the converter parses the body as.
            val responseType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, ApiCall<Any>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): ApiCall<Any> = ApiCall(call)
            }
        }
    }

    /**
     * ApiCall2<T> is read as the envelope ResponseBaseBean<T>.
     */
    private val apiCall2Factory = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != ApiCall2::class.java || returnType !is ParameterizedType) return null
            val payloadType = getParameterUpperBound(0, returnType)
            // For ApiCall2<User> the converter parses ResponseBaseBean<User>, so the envelope is
            // read and its payload type is kept.
            val envelopeType = TypeToken.getParameterized(ResponseBaseBean::class.java, payloadType).type
            return object : CallAdapter<ResponseBaseBean<Any>, ApiCall2<Any>> {
                override fun responseType(): Type = envelopeType
                /**
                 * The Retrofit call is wrapped as it is; ApiCall2 gets the envelope and not the
                 * bare payload.
                 */
                override fun adapt(call: Call<ResponseBaseBean<Any>>): ApiCall2<Any> = ApiCall2(call)
            }
        }
    }

    fun get(): CallAdapter.Factory = apiCallFactory

    fun getEnvelope(): CallAdapter.Factory = apiCall2Factory
}
