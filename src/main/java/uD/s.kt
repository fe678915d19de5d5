/*
 * The request body annotation, under the short name the API interfaces use.
 */
package uD

typealias s = retrofit2.http.Body
