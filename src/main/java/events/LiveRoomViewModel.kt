/*
 * Posted on the event bus after a text chat message was sent (or failed), so screens showing the
 * chat refresh.
 */
package events

class LiveRoomViewModel
