/*
 * Retrofit's Callback, under the name these files import.
 */
package rD

typealias sc_2<T> = retrofit2.Callback<T>
