/*
 * A room's request to confirm leaving the mic: the question to show to the member on the mic.
 */
package event

data class MicEvent(val content: String)
