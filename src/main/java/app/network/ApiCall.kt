/*
 * A request whose reply is read as it comes (no envelope), under the name the app.network callers use.
 */
package app.network

typealias ApiCall<T> = network.ApiCall<T>
