/*
 * The app's event bus under the name its callers in package event use: EventBus.post / register /
 * unregister are EventBusManager's (the greenrobot default bus).
 */
package event

typealias EventBus = com.daltavia.event.EventBusManager
