/*
 * Tags that IM message texts carry. A control message whose text holds kickedTag tells the member
 * that a manager kicked them out of the chat room (the "kickout" control type).
 */
package constants

object ImTags {
    const val kickedTag = "kickout"
}
