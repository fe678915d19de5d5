/*
 * Retrofit's @GET, under the name these API files import.
 */
package uD

typealias se_2 = retrofit2.http.GET
