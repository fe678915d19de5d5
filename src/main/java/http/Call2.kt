/*
 * Retrofit's Call, under the name these files import (Kotlin callers; Java callers import retrofit2.Call).
 */
package http

typealias Call2<T> = retrofit2.Call<T>
