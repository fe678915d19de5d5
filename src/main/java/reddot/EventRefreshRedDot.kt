/*
 * Event (EventBus): red dots are to be read again (a web page changed what they count).
 */
package reddot

class EventRefreshRedDot
