/*
 * Shows a wallet balance given in fen (cents) as yuan with two decimals, e.g. 1234 -> "12.34".
 */
package money

import java.util.Locale

object MoneyFormatter {
    @JvmStatic
    fun format(fen: Int): String = String.format(Locale.US, "%.2f", fen / 100.0)

    /** The same as [format], under the name the drawer panels use. */
    @JvmStatic
    fun formatMoney(fen: Int): String = format(fen)
}
