/*
 * Immutable pair of an integer deadline and a female flag.
 */
package app.stage

data class SayHelloBatchResult(
    val deadline: Int,
    val isFemale: Boolean
)
