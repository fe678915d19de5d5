/*
 * Posted to reload the moment list with the given moment placed at its top.
 */
package momentevent

class RefreshTopMomentEvent(val momentId: String?)
