/*
 * Retrofit's @Query, under the name these API files import.
 */
package uD

typealias ss_2 = retrofit2.http.Query
