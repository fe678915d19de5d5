/*
 * The Retrofit call adapters the API services are built with: ApiCall return types wrap the plain
 * Retrofit call.
 */
package app.converter

import network.ApiCall
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ConverterFactories {

    companion object {
        val instance = ConverterFactories()
    }

    private val apiCallFactory = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != ApiCall::class.java || returnType !is ParameterizedType) return null
            val responseType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, ApiCall<Any>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): ApiCall<Any> = ApiCall(call)
            }
        }
    }

    fun get(): CallAdapter.Factory = apiCallFactory
}
