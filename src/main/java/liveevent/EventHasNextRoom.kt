/*
 * EventBus event: the live container's answer to EventQueryNextRoom.
 */
package liveevent

class EventHasNextRoom(val hasNext: Boolean)
