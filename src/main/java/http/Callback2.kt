/*
 * Retrofit's Callback, under the name these files import (Kotlin callers; Java callers import retrofit2.Callback).
 */
package http

typealias Callback2<T> = retrofit2.Callback<T>
