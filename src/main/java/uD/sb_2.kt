/*
 * Retrofit's @Field, under the name these API files import.
 */
package uD

typealias sb_2 = retrofit2.http.Field
