/*
 * Callbacks from the gift-sending UI: member and backpack clicks, the step before a send, the
 * send's success or failure, and whether a repeat is allowed.
 */
package com.daltavia.ui.gift.widget;

import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.me.bean.Member;

public interface GiftSendListener {

    void onCLickMemberInfo(String id);

    void onClickGiftBackpack(String type);

    void onBeforeSend(Gift gift, Member member);

    void onSuccess(String reason, GiftConsumeRecord giftRecords);

    default void isCanRepeatGift(boolean isCaRepeatGift) {
    }

    /** The panel's level button: the sender's gift level. */
    default void onClickGravityLevel(com.daltavia.ui.live.video.bean.GravityInfoBean gravityData) {
    }

    default void onFail() {
    }
}
