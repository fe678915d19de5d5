/*
 * The app's event bus under the name the privacy dialog uses: register / unregister / post are
 * EventBusManager's (the greenrobot default bus).
 */
package event

typealias EventManager = com.daltavia.event.EventBusManager
