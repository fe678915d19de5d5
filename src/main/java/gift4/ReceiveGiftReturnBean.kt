/*
 * Immutable value of five non-null strings describing a received gift.
 */
package gift4

data class ReceiveGiftReturnBean(
        val title: String,
        val gift_name: String,
        val gift_count: String,
        val gift_icon_url: String,
        val avata_url: String
)
