/*
 * Retrofit's @Path, under the name these API files import.
 */
package uD

typealias sr_2 = retrofit2.http.Path
