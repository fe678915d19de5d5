/*
 * Event (EventBus): a web page asks the home screen to switch to this tab.
 */
package homeevent

class EventHomeTabRelocate(val tab: String)
