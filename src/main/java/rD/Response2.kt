/*
 * Retrofit's Response, under the name these files import.
 */
package rD

typealias Response2<T> = retrofit2.Response<T>
