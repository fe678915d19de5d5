/*
 * Retrofit's Response, under the name these files import.
 */
package rD

typealias Response<T> = retrofit2.Response<T>
