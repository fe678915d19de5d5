/*
 * EventBus event after a gift was sent in a chat, asking the chat's gift piece to offer sending
 * it again (the keep-giving dialog): the gift, how many were sent and whether they were free.
 */
package quadelio

class GiftSend(
    val giftId: Int,
    val giftName: String?,
    val giftIcon: String?,
    val giftCount: Int,
    val isFree: Boolean
)
