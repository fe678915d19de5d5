/*
 * Retrofit's Call, under the name these files import.
 */
package calls

typealias Call2<T> = retrofit2.Call<T>
