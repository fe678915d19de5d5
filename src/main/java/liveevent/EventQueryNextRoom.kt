/*
 * EventBus event: ask the live container whether a next room exists; it answers with
 * EventHasNextRoom.
 */
package liveevent

class EventQueryNextRoom
