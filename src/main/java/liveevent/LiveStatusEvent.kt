/*
 * EventBus event: the live room's status text changed ("关播" once the room's state is other than
 * empty, "" for an empty room).
 */
package liveevent

class LiveStatusEvent(val status: String)
