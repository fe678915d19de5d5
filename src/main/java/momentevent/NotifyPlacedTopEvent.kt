/*
 * Posted on a double tap of the moment tab bar: the moment lists scroll back to the top.
 */
package momentevent

class NotifyPlacedTopEvent
