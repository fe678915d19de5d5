/*
 * Outcome of fetching the customer service web link: the link, or the message to show instead.
 */
package app.customer.model

sealed class CustomerWebLinkResult {
    data class CustomerWebLinkSuccess(val url: String) : CustomerWebLinkResult()
    data class CustomerWebLinkError(val message: String) : CustomerWebLinkResult()
}
