/*
 * A gift id as the gift request's path takes it: the id's number, 0 for a missing or non-numeric id.
 */
package utils

object GiftIdParser {
    @JvmStatic
    fun parse(giftId: String?): Int = giftId?.trim()?.toIntOrNull() ?: 0
}
