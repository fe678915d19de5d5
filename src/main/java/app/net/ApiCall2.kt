/*
 * A request whose reply is the ResponseBaseBean envelope, under the name the app.net callers use.
 */
package app.net

typealias ApiCall2<T> = network.ApiCall2<T>
