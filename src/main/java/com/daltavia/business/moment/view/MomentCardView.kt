/*
 * What the moment cards share: the list a card sits in (MomentCardType, which picks the header and
 * the actions a card shows) and the media sizes of this screen, which MomentDetailCardView works
 * out once from the screen width and every card then reads.
 */
package com.daltavia.business.moment.view

class MomentCardView private constructor() {

    enum class MomentCardType {
        RECOMMEND_MOMENT,
        LIKED_MOMENT,
        MEMBER_MOMENT,
        MEMBER_DETAIL_MOMENT,
        TAG_MOMENT,
        GUEST_RECOMMEND_MOMENT,
    }

    companion object {
        /** Widest media a card shows (screen width less the card's side padding); 0 until set. */
        @JvmField var MAX_WIDTH = 0
        @JvmField var VERTICAL_DEFAULT_WIDTH = 0
        @JvmField var VERTICAL_DEFAULT_HEIGHT = 0
        @JvmField var HORIZONTAL_DEFAULT_WIDTH = 0
        @JvmField var HORIZONTAL_DEFAULT_HEIGHT = 0
    }
}
