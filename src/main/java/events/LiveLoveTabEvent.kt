/*
 * Posted to move the home screen to a tab of the live tab group (its tab name, e.g. "live_love").
 */
package events

class LiveLoveTabEvent(val tabName: String)
