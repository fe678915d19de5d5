/*
 * Event (EventBus): a web page closed the gift challenge float of the live room.
 */
package gameevent

class EventCloseGiftChallengeFloat
