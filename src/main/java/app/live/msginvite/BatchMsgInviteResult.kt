/*
 * Holds the deadline returned by a batch invite, which defaults to zero.
 */
package app.live.msginvite

data class BatchMsgInviteResult(val deadline: Int = 0)
