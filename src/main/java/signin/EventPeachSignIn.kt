/*
 * Posted when a member's peach (single-team) plate or its "签到擦亮" button is tapped: id is the
 * plate's member; the room chat opens that member's sign-in or team page.
 */
package signin

class EventPeachSignIn(val id: String, val fromSelf: Boolean)
