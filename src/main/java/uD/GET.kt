/*
 * Retrofit's @GET, under the name these API files import.
 */
package uD

typealias GET = retrofit2.http.GET
