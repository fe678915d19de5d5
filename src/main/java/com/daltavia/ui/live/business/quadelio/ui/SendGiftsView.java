/*
 * The gift panel as its hosts drive it (the chat and main screens' gift send-and-effect views): who
 * receives, where the send comes from, who hears of the result, and showing or hiding the panel.
 */
package com.daltavia.ui.live.business.quadelio.ui;

import android.app.Activity;

import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.widget.GiftSendListener;
import com.daltavia.ui.me.bean.Member;

import giftscene.GiftSceneParams;

public interface SendGiftsView {

    /** Height of the shown panel in pixels (0 while hidden). */
    int getPanelHeight();

    void setRecomId(String recomId);

    void setSendGiftListener(GiftSendListener listener);

    void setGiftScene(GiftSceneParams params);

    /** A web page picked a gift for a member (all members when batch): the panel opens on it. */
    void onH5SendGiftSet(Gift gift, boolean isBatchSend, Member member, boolean isRedPacket);

    /** Reopens the panel over activity after a send that asked to keep giving. */
    void setDialogKeepGiving(Activity activity);

    boolean isShow();

    /** The host hears each time the panel opens or closes (the chat's back key closes an open panel). */
    void setVisibleChangeListener(Runnable listener);

    void hide();
}
