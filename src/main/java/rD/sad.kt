/*
 * Retrofit's Response, under the name these files import.
 */
package rD

typealias sad<T> = retrofit2.Response<T>
