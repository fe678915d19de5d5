/*
 * The add-friend gift settings of the v3 configuration (V3Configuration.apply_friend_gift): the rose
 * gift a friend request may cost, the wealth under which that rose is asked for, and the plan that
 * says whether the request costs a rose or is sent with a gift.
 */
package com.daltavia.ui.live.video.bean

import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.me.bean.CurrentMember

class ApplyFriendGift {
    /** The rose gift sent with a paid friend request; its price is shown in the confirm dialog. */
    var apply_friend_rose: Gift? = null
    /** Wealth (as text) below which the rose is asked for; at or above it a gift is sent instead. */
    var add_friend_wealth: String? = null
    /** TEAM_GIFT or TEAM_GIF_ROSE. */
    var plan: Int = TEAM_GIFT

    companion object {
        /** The friend request is sent by sending a gift. */
        const val TEAM_GIFT = 0
        /** The friend request costs the configured rose. */
        const val TEAM_GIF_ROSE = 1

        /** The plan that applies to this member: the configured one, or TEAM_GIFT without settings or member. */
        @JvmStatic
        fun isplan(config: ApplyFriendGift?, member: CurrentMember?): Int {
            if (config == null || member == null) return TEAM_GIFT
            return config.plan
        }

        /** Runs block with both values when neither is null. */
        @JvmStatic
        fun <A, B> ifNotNull(first: A?, second: B?, block: (A, B) -> Unit) {
            if (first != null && second != null) block(first, second)
        }
    }
}
