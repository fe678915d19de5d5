/*
 * The rose price a one-to-one call falls back to when the partner's own price is unknown (the
 * price query answered -1): the lowest price per minute.
 */
package pricing

object PriceDefaults {
    private const val DEFAULT_1V1_PRICE = 1

    @JvmStatic
    fun defaultPrice(): Int = DEFAULT_1V1_PRICE
}
