/*
 * One stored log record of a LogQueue: its id (from insertLog) and its text.
 */
package logmodel

data class RewardViewModel(val id: Long = 0, val content: String = "")
