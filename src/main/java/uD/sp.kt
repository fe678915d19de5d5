/*
 * Retrofit's @Part, under the name these API files import.
 */
package uD

typealias sp = retrofit2.http.Part
