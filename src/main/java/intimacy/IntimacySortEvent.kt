/*
 * EventBus event: the conversation list asks for the intimacy-sort guide to be shown.
 */
package intimacy

class IntimacySortEvent
