/*
 * What a typed message carries besides its text: whether it replies to (quotes) a message and
 * which, the request it answers, where it was sent from (source, page index, page name).
 */
package params

data class InputParams(
    val isReply: Boolean = false,
    val requestId: String? = null,
    val source: String? = null,
    val quoteId: String? = null,
    val index: String? = null,
    val pageName: String? = null,
)
