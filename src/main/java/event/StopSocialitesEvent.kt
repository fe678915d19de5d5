/*
 * Posted after the paid-social switch changes: open is true when social use is allowed again
 * (status "0").
 */
package event

class StopSocialitesEvent(val open: Boolean)
