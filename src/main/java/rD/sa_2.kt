/*
 * Retrofit's Call, under the name these API files import.
 */
package rD

typealias sa_2<T> = retrofit2.Call<T>
