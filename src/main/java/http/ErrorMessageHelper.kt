/*
 * The reply and transport error texts, under the name the http callers import.
 */
package http

typealias ErrorMessageHelper = request.ErrorMessageHelper
