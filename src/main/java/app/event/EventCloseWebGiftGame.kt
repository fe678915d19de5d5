/*
 * Event that carries a single hide flag, which defaults to true when omitted.
 */
package app.event

data class EventCloseWebGiftGame(val hide: Boolean = true)
