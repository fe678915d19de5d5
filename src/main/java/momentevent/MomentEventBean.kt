/*
 * A tap on a moment card as the moment screens report it: the poster and the poster's online
 * state, the action, the page and the element tapped.
 */
package momentevent

data class MomentEventBean(
    val memberId: String?,
    val onlineState: String?,
    val action: String,
    val page: String,
    val element: String
)
