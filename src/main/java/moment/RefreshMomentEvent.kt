/*
 * Posted to make the moment (square) lists reload.
 */
package moment

class RefreshMomentEvent
