/*
 * A Retrofit call as the API interfaces return it; it is the call itself, so it is executed or
 * enqueued the same way.
 */
package network

import retrofit2.Call

open class ApiCall<T>(private val call: Call<T>) : Call<T> by call
