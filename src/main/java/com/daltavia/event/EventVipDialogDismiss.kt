/*
 * Posted when the VIP cashier dialog is dismissed.
 */
package com.daltavia.event

class EventVipDialogDismiss : EventBaseModel()
