/*
 * The called member refused a 1v1 call; content is the text to show.
 */
package calls

data class RefuseCallEvent(val content: String? = null)
