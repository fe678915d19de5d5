/*
 * The other side cancelled a 1v1 call before it was answered; content is the text to show.
 */
package calls

data class CancelCallEvent(val content: String? = null)
