/*
 * Event (EventBus): a web page closed the card game over the live room.
 */
package gameevent

class EventCloseCardGame
