/*
 * Retrofit's Callback, under the name these files import.
 */
package rD

typealias Callback2<T> = retrofit2.Callback<T>
