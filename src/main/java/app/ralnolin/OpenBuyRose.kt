/*
 * Carries a purchase prompt text, the send route to retry, and its parameters.
 */
package app.ralnolin

data class OpenBuyRose(
    val desc: String,
    val path: String,
    val extraParams: Map<String, Any?>
)
