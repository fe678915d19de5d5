/*
 * Retrofit's @FormUrlEncoded, under the name these API files import.
 */
package uD

typealias sd_2 = retrofit2.http.FormUrlEncoded
