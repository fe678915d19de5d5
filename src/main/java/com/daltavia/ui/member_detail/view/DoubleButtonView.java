/*
 * DoubleButtonView: the action button at the bottom of a member profile. setView binds the member and
 * loads the relation with them (getRelationShip); the button reads "加好友" until they are friends
 * ("聊天" then), and a tap before that asks the host to open the add-friend data card. The host hears
 * the loaded relation and the button's visibility through Listener; the profile's follow button
 * hears the relation as an EventGetRelation.
 */
package com.daltavia.ui.member_detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.ApiResultHandler;
import com.daltavia.event.EventBusManager;
import com.daltavia.ui.member_detail.LiveRoomPageFilter;
import com.daltavia.ui.member_detail.event.EventGetRelation;
import com.daltavia.ui.me.bean.RelationshipStatus;
import com.daltavia.ui.me.bean.V2Member;
import me.daltavia.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoubleButtonView extends FrameLayout {
    public DoubleButtonView(Context context) {
        super(context);
    }

    public DoubleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What the host hears from the button. */
    public interface Listener {
        void onPursueResult(boolean success);

        void onPhoneCall();

        /** View.VISIBLE or View.GONE. */
        void onVisibilityChanged(int isShow);

        void onRelationshipLoaded(RelationshipStatus relationshipStatus);

        void onOpenDataCard();

        void onFollowed(boolean isFollowed);
    }

    private TextView button;
    private V2Member member;
    private String comeFrom;
    private String roomId;
    private String actionFrom;
    private boolean freeAddFriend;
    private Listener listener;
    private RelationshipStatus relationshipStatus;

    private TextView button() {
        if (button == null) {
            button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (listener != null && (relationshipStatus == null
                        || !relationshipStatus.checkRelation(RelationshipStatus.Relation.FRIEND))) {
                    listener.onOpenDataCard();
                }
            });
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return button;
    }

    /** Binds the member (and where the profile was opened from) and loads the relation with them. */
    public void setView(V2Member member, String comeFrom, String roomId, boolean freeAddFriend,
            String actionFrom, Listener listener) {
        this.member = member;
        this.relationshipStatus = null;
        this.comeFrom = comeFrom;
        this.roomId = roomId;
        this.freeAddFriend = freeAddFriend;
        this.actionFrom = actionFrom;
        this.listener = listener;
        setVisibility(VISIBLE);
        button();
        updateButton();
        if (listener != null) {
            listener.onVisibilityChanged(VISIBLE);
        }
        getRelationShip(member == null ? null : member.id);
    }

    public String getButtonText() {
        return button == null || button.getText() == null ? null : button.getText().toString();
    }

    public RelationshipStatus getRelationshipStatus() {
        return relationshipStatus;
    }

    /** Reloads the relation with targetId (null: the bound member) and tells the listener. */
    public void getRelationShip(String targetId) {
        String id = targetId != null ? targetId : (member == null ? null : member.id);
        if (id == null || id.isEmpty()) {
            return;
        }
        ApiResultHandler.getAppealService().getRelationship(id, "member_detail")
                .enqueue(new Callback<RelationshipStatus>() {
                    @Override
                    public void onResponse(Call<RelationshipStatus> call, Response<RelationshipStatus> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        relationshipStatus = response.body();
                        updateButton();
                        if (listener != null) {
                            listener.onRelationshipLoaded(relationshipStatus);
                        }
                        // The profile's follow button follows the loaded relation.
                        EventBusManager.post(new EventGetRelation(relationshipStatus, getButtonText(),
                                LiveRoomPageFilter.INSTANCE.isLivePage(comeFrom)));
                    }

                    @Override
                    public void onFailure(Call<RelationshipStatus> call, Throwable t) {
                    }
                });
    }

    /** The vest profiles' B style: the button is drawn on the rounded pill background. */
    public void setUseBStyle(boolean useBStyle) {
        button().setBackgroundResource(useBStyle ? R.drawable.doubleButtonLeftBg : 0);
    }

    /** The add-friend half; this view shows one button for both halves. */
    public LoadButton getLeftButton() {
        return new LoadButton(button());
    }

    /** The chat half; this view shows one button for both halves. */
    public LoadButton getRightButton() {
        return new LoadButton(button());
    }

    /** One half of the double button, whose background a flavour may replace. */
    public static final class LoadButton {
        private final TextView view;

        LoadButton(TextView view) {
            this.view = view;
        }

        public void setLoadButtonBackground(int resId) {
            view.setBackgroundResource(resId);
        }
    }

    private void updateButton() {
        boolean friend = relationshipStatus != null
                && relationshipStatus.checkRelation(RelationshipStatus.Relation.FRIEND);
        button().setText(friend ? "聊天" : "加好友");
    }
}
