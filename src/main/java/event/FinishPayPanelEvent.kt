/*
 * Posted before an open rose recharge panel is finished to make room for a new one.
 */
package event

class FinishPayPanelEvent
