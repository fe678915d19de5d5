/*
 * The app's event bus, under the name these files import.
 */
package eventbus

typealias EventBus = com.daltavia.event.EventBusManager
