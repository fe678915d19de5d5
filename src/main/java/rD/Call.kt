/*
 * Retrofit's Call, under the name these files import.
 */
package rD

typealias Call<T> = retrofit2.Call<T>
