/*
 * A request whose reply is the ResponseBaseBean envelope (network.ApiCall2), under the name the
 * customer-service API uses.
 */
package app.live

typealias LiveRoomProvider<T> = network.ApiCall2<T>
