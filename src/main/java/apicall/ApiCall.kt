/*
 * A Retrofit call as the apicall-package interfaces return it: it is network.ApiCall.
 */
package apicall

typealias ApiCall<T> = network.ApiCall<T>
