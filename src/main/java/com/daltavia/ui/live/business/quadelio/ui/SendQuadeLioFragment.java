/*
 * The gift panel fragment that a gift send-and-effect view adds to its screen. It shows the
 * send_gift_panel_fragment layout for the receivers it is given and tells the visibility listener
 * when it opens or closes, so the host can move the gift effects above it. The gift list and the
 * sending itself belong to the live gift panel (LiveGiftFragment), which is not in this tree.
 */
package com.daltavia.ui.live.business.quadelio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.widget.GiftResultListener;
import com.daltavia.ui.gift.widget.GiftSendListener;
import com.daltavia.ui.gift.widget.GiftStyle;
import com.daltavia.ui.me.bean.Member;

import java.util.ArrayList;

import giftscene.GiftSceneParams;
import me.daltavia.R;

public class SendQuadeLioFragment extends Fragment implements SendGiftsView {

    private GiftResultListener visibleListener;
    private GiftSendListener sendGiftListener;
    private GiftSceneParams giftScene;
    private String recomId;
    private ArrayList<Member> receivers = new ArrayList<>();
    private GiftStyle style = GiftStyle.DEFAULT;
    /** The gift a web page picked, shown selected when the panel opens. */
    private Gift selectedGift;
    private boolean showing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_gift_panel_fragment, container, false);
        view.setVisibility(showing ? View.VISIBLE : View.GONE);
        return view;
    }

    public void setVisibleListener(GiftResultListener listener) {
        visibleListener = listener;
    }

    /** Opens the panel for the receivers (none keeps the last ones) in the given style. */
    public void showSendQuadeLio(ArrayList<Member> receivers, GiftStyle style) {
        if (receivers != null && !receivers.isEmpty()) this.receivers = receivers;
        if (style != null) this.style = style;
        setShowing(true);
    }

    private void setShowing(boolean show) {
        showing = show;
        View view = getView();
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (visibleListener != null) visibleListener.onResult(show);
    }

    @Override
    public int getPanelHeight() {
        View view = getView();
        return showing && view != null ? view.getHeight() : 0;
    }

    @Override
    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    @Override
    public void setSendGiftListener(GiftSendListener listener) {
        sendGiftListener = listener;
    }

    @Override
    public void setGiftScene(GiftSceneParams params) {
        giftScene = params;
    }

    @Override
    public void onH5SendGiftSet(Gift gift, boolean isBatchSend, Member member, boolean isRedPacket) {
        selectedGift = gift;
        ArrayList<Member> list = new ArrayList<>();
        if (member != null) list.add(member);
        showSendQuadeLio(list, null);
    }

    @Override
    public void setDialogKeepGiving(Activity activity) {
        if (activity != null && !activity.isFinishing()) showSendQuadeLio(null, null);
    }

    /** The members the panel is open for. */
    public ArrayList<Member> getReceivers() {
        return receivers;
    }

    /** The scene the panel sends gifts in, as last set. */
    public GiftSceneParams getGiftScene() {
        return giftScene;
    }

    @Override
    public boolean isShow() {
        return showing;
    }

    @Override
    public void hide() {
        if (showing) setShowing(false);
    }
}
