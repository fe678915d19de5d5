/*
 * Retrofit's @Query, under the name these API files import.
 */
package uD

typealias Query = retrofit2.http.Query
