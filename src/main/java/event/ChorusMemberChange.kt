/*
 * A member joined (joined = true) or left the KTV chorus; isAll: every member left.
 */
package event

data class ChorusMemberChange(val joined: Boolean, val memberId: Int, val isAll: Boolean)
