/*
 * The IM requests' answer under the name the IM module uses: the envelope {code, data, error} that
 * an ApiCall2 gives (network.ApiResponse; isSuccess when code is 0).
 */
package api

typealias Response<T> = network.ApiResponse<T>
