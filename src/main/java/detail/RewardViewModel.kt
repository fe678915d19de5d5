/*
 * Timing detail of one API call, reported to the network listeners.
 */
package detail

data class RewardViewModel(val url: String, val costMillis: Long)
