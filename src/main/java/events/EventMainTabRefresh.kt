/*
 * Asks the main screen to rebuild its tabs.
 */
package events

class EventMainTabRefresh(val refresh: Boolean)
