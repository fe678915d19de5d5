/*
 * Posted when the square (plaza) tab is switched on or off by the server.
 */
package events

class EventSquareTabChanged(val enable: Boolean)
