/*
 * Retrofit's @Multipart, under the name these API files import.
 */
package uD

typealias sk_2 = retrofit2.http.Multipart
