/*
 * Shows the conversation-list guide overlay on the main screen: innerHeight is the height of the
 * cut-out over the list, bodyHeight the height of the highlighted body, text the guide's words.
 */
package guideevent

class ShowMessageGuideEvent(val innerHeight: Int, val bodyHeight: Int, val text: String?)
