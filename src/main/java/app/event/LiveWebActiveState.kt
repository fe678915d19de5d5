/*
 * Event state with an optional name and an integer status that defaults to 0.
 */
package app.event

data class LiveWebActiveState(
        val name: String? = null,
        val status: Int = 0
)
