/*
 * A request whose reply is the ResponseBaseBean envelope, under the name the app.network callers use.
 */
package app.network

typealias ApiCall2<T> = network.ApiCall2<T>
