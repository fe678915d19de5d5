/*
 * Holds an apply outcome: a success flag and a charge defaulting to zero.
 */
package ktv

data class ApplyState(val success: Boolean, val charge: Int = 0)
