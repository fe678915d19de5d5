/*
 * The app event poster under the name the room chat's medal builder uses (getDefault().post):
 * events.EventDispatcher, which posts on the default EventBus.
 */
package bus

typealias EventDispatcher = events.EventDispatcher
