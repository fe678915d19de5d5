/*
 * Posted on the EventBus when a greeting has been sent from a chat, so the chat's greeting bar
 * shows it as sent.
 */
package event

class SendSuccessEvent
