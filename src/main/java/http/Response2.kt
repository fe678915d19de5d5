/*
 * Retrofit's Response, under the name these files import (Kotlin callers; Java callers import retrofit2.Response).
 */
package http

typealias Response2<T> = retrofit2.Response<T>
