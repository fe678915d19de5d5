/*
 * EventBus event: move the live container to the next room in its list.
 */
package liveevent

class EventSkipNextRoom
