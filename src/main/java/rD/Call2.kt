/*
 * Retrofit's Call, under the name these files import.
 */
package rD

typealias Call2<T> = retrofit2.Call<T>
