/*
 * The HTTP answer of a moment list request (Retrofit's Response, as http.Response2).
 */
package netresponse

typealias Response2<T> = retrofit2.Response<T>
