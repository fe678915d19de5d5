/*
 * The gift panel fragment that a gift send-and-effect view adds to its screen (the chat and main
 * screens). It shows the send_gift_panel_fragment layout for the receivers it is given and tells the
 * visibility listener when it opens or closes, so the host can move the gift effects above it. Each
 * opening loads the gift list of the scene its opener set (GiftSceneParams: the scene type, the
 * scene id) through GiftListCache into a GiftListAdapter grid; a tapped gift (or the one a web page
 * picked) is sent to the first receiver with POST v3/gift/{id}, and the GiftSendListener hears of
 * it (onBeforeSend, then onSuccess or onFail) and of a tap on the backpack entry.
 */
package com.daltavia.ui.live.business.quadelio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.ui.gift.adapter.GiftListAdapter;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.gift.bean.GiftResponse;
import com.daltavia.ui.gift.widget.BaseGiftSendAndEffectView;
import com.daltavia.ui.gift.widget.GiftResultListener;
import com.daltavia.ui.gift.widget.GiftSendListener;
import com.daltavia.ui.gift.widget.GiftStyle;
import com.daltavia.ui.gift.widget.RepeatClickView;
import com.daltavia.ui.me.bean.Member;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResultHandler;
import app.gift.cache.GiftListCache;
import gift.GiftClickListener;
import giftscene.GiftSceneParams;
import kotlin.Unit;
import me.daltavia.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendQuadeLioFragment extends Fragment implements SendGiftsView {

    private GiftResultListener visibleListener;
    private Runnable visibleChangeListener;
    private GiftSendListener sendGiftListener;
    private GiftSceneParams giftScene;
    private String recomId;
    private ArrayList<Member> receivers = new ArrayList<>();
    private GiftStyle style = GiftStyle.DEFAULT;
    /** The gift a web page picked, shown selected when the panel opens. */
    private Gift selectedGift;
    private boolean showing;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GiftListAdapter giftAdapter;
    private TextView receiverView;
    private TextView emptyView;
    private TextView sendButton;
    /** Counts the loads, so an answer that a later opening overtook is dropped. */
    private int loadGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_gift_panel_fragment, container, false);
        view.setVisibility(showing ? View.VISIBLE : View.GONE);
        receiverView = view.findViewById(R.id.tv_gift_receiver);
        emptyView = view.findViewById(R.id.tv_gift_empty);
        sendButton = view.findViewById(R.id.btn_send_gift);
        RecyclerView list = view.findViewById(R.id.rv_gift_list);
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        giftAdapter = new GiftListAdapter(inflater.getContext(), new ArrayList<>(), pageName(), 0, 0);
        giftAdapter.setListener(new GiftClickListener() {
            @Override
            public void onGiftClick(@NonNull Gift gift, int position, @Nullable RepeatClickView repeatClickView) {
                selectGift(gift);
            }
        });
        list.setAdapter(giftAdapter);
        view.findViewById(R.id.tv_gift_backpack).setOnClickListener(v -> {
            if (sendGiftListener != null) sendGiftListener.onClickGiftBackpack(sceneType());
        });
        sendButton.setOnClickListener(v -> sendSelectedGift());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showing) {
            showHost(view);
            loadGifts();
        }
    }

    @Override
    public void onDestroyView() {
        loadGeneration++;
        giftAdapter = null;
        receiverView = null;
        emptyView = null;
        sendButton = null;
        super.onDestroyView();
    }

    public void setVisibleListener(GiftResultListener listener) {
        visibleListener = listener;
    }

    /** Opens the panel for the receivers (none keeps the last ones) in the given style. */
    public void showSendQuadeLio(ArrayList<Member> receivers, GiftStyle style) {
        if (receivers != null && !receivers.isEmpty()) this.receivers = receivers;
        if (style != null) this.style = style;
        setShowing(true);
        loadGifts();
    }

    /** A panel opened without the host's sendGift (a web page's pick) shows its host view too. */
    private void showHost(View view) {
        if (view == null) return;
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof BaseGiftSendAndEffectView) {
                ((View) parent).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private String sceneType() {
        return giftScene != null ? giftScene.sceneType() : "";
    }

    private String pageName() {
        return giftScene != null ? giftScene.getSourcePage() : null;
    }

    private Member receiver() {
        return receivers.isEmpty() ? null : receivers.get(0);
    }

    /** Asks for the gift list of the panel's scene for its receiver and shows it. */
    private void loadGifts() {
        if (giftAdapter == null) return;
        Member target = receiver();
        if (receiverView != null) receiverView.setText(target != null && target.nickname != null ? "送给 " + target.nickname : "");
        int generation = ++loadGeneration;
        GiftListCache.INSTANCE.getGiftListWithCache(true, sceneType(), null, 0, null, target != null ? target.member_id : null, response -> {
            // The answer may come on the network thread; the grid is filled on the main thread.
            mainHandler.post(() -> {
                if (generation == loadGeneration) showGifts(response);
            });
            return Unit.INSTANCE;
        });
    }

    private void showGifts(GiftResponse response) {
        if (giftAdapter == null) return;
        List<Gift> gifts = response == null ? null : (response.gift_list != null ? response.gift_list : response.gift);
        List<Gift> shown = gifts != null ? new ArrayList<>(gifts) : new ArrayList<>();
        giftAdapter.submitGifts(shown);
        if (emptyView != null) {
            emptyView.setText("暂无礼物");
            emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // A gift a web page picked (or tapped before) stays chosen, as the list's own entry when it has it.
        Gift chosen = selectedGift;
        if (selectedGift != null) {
            for (Gift gift : shown) {
                if (gift != null && gift.gift_id == selectedGift.gift_id) chosen = gift;
            }
        }
        selectGift(chosen);
    }

    private void selectGift(Gift gift) {
        selectedGift = gift;
        if (sendButton != null) {
            sendButton.setEnabled(gift != null);
            sendButton.setText(gift != null && gift.name != null ? "赠送 " + gift.name : "赠送");
        }
    }

    /** The gift the panel would send now (tapped, or picked by a web page). */
    public Gift getSelectedGift() {
        return selectedGift;
    }

    /** Sends the chosen gift once to the first receiver in the panel's scene. */
    public void sendSelectedGift() {
        Gift gift = selectedGift;
        Member target = receiver();
        if (gift == null || target == null) return;
        GiftSendListener listener = sendGiftListener;
        if (listener != null) listener.onBeforeSend(gift, target);
        boolean packageGift = gift.isPacketGift();
        String recom = recomId != null ? recomId : (giftScene != null ? giftScene.recomId() : "");
        ApiResultHandler.getAppealService().sendGiftWithScene(gift.gift_id, target.member_id, sceneType(),
                giftScene != null ? giftScene.sceneId() : "", 1, "", packageGift ? gift.package_gift_id : 0, packageGift ? 1 : 0,
                0L, recom, "", "").enqueue(new Callback<GiftConsumeRecord>() {
            @Override
            public void onResponse(@NonNull Call<GiftConsumeRecord> call, @NonNull Response<GiftConsumeRecord> response) {
                GiftConsumeRecord record = response.body();
                mainHandler.post(() -> {
                    if (listener == null) return;
                    if (response.isSuccessful() && record != null) listener.onSuccess(target.member_id, record);
                    else listener.onFail();
                });
            }

            @Override
            public void onFailure(@NonNull Call<GiftConsumeRecord> call, @NonNull Throwable t) {
                mainHandler.post(() -> {
                    if (listener != null) listener.onFail();
                });
            }
        });
    }

    private void setShowing(boolean show) {
        showing = show;
        View view = getView();
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) showHost(view);
        if (visibleListener != null) visibleListener.onResult(show);
        if (visibleChangeListener != null) visibleChangeListener.run();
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
    public void setVisibleChangeListener(Runnable listener) {
        visibleChangeListener = listener;
    }

    @Override
    public boolean isShow() {
        return showing;
    }

    @Override
    public void hide() {
        selectGift(null);
        if (showing) setShowing(false);
    }
}
