/*
 * Event that the bottom tab selection changed.
 */
package homeevent

class HomeTabChangeEvent(val tabId: String = "")
