/*
 * EventBus event of a tap on a message card in a chat (mType "action_msg_card_click"): the card's
 * type, its link and the member the card is about.
 */
package card

class CardClickEvent(
    var mType: String? = null,
    var cardType: Int? = null,
    var linkUrl: String? = null,
    var targetId: String? = null,
)
