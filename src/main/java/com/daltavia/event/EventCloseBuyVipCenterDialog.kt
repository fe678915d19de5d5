/*
 * Posted when the VIP purchase finished (pay result page), so an open VIP cashier dialog closes.
 */
package com.daltavia.event

class EventCloseBuyVipCenterDialog : EventBaseModel()
