/*
 * Marks an event bus subscriber method (EventBus's Subscribe), under the name these callers use.
 */
package eventbus

typealias EventHandler = org.greenrobot.eventbus.Subscribe
