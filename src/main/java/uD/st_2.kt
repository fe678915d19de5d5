/*
 * Retrofit's @QueryMap, under the name these API files import.
 */
package uD

typealias st_2 = retrofit2.http.QueryMap
