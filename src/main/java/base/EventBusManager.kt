/*
 * The app's event bus, under the name the base-package callers use.
 */
package base

typealias EventBusManager = com.daltavia.event.EventBusManager
