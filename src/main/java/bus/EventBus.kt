/*
 * The app's event bus under the name its callers in package bus use: EventBus.post / register /
 * unregister are EventBusManager's (the greenrobot default bus).
 */
package bus

typealias EventBus = com.daltavia.event.EventBusManager
