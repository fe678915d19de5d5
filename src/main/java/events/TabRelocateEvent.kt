/*
 * Moves the main screen to a bottom tab (subName, e.g. "live_love") and that tab's page to its
 * inner tab tabName.
 */
package events

class TabRelocateEvent(val tabName: String, val subName: String)
