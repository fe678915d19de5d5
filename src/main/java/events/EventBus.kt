/*
 * The app's EventBus, under the name the PK room's message list posts its events on.
 */
package events

typealias EventBus = org.greenrobot.eventbus.EventBus
