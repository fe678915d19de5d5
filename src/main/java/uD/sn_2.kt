/*
 * Retrofit's @POST, under the name these API files import.
 */
package uD

typealias sn_2 = retrofit2.http.POST
