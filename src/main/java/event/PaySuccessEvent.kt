/*
 * Posted on the EventBus when a payment flow has ended, so that screens reload member and balance.
 */
package event

class PaySuccessEvent
