/*
 * Outcome of entering the gift dragon: the round, or a failure.
 */
package domain

sealed class IdiomChainResult {
    data class Success(val info: IdiomChainInfo) : IdiomChainResult()

    object Failure : IdiomChainResult()
}
