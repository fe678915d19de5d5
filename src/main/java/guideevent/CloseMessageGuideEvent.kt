/*
 * Hides the conversation-list guide overlay on the main screen.
 */
package guideevent

class CloseMessageGuideEvent
