/*
 * Posted when the member closes the rose recharge panel without paying.
 */
package event

class ClosePayPanelEvent
