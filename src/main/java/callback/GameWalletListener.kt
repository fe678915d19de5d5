/*
 * Hears that a running obvilio game's wallet changed, so the host refreshes it.
 */
package callback

interface GameWalletListener {
    fun walletUpdate()
}
