/*
 * The app's event bus (register, unregister, post), under the name these callers use.
 */
package eventhub

typealias EventHub = com.daltavia.event.EventBusManager
