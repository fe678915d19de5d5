/*
 * Shows a sliding banner that announces a sweetheart pairing between two members and hides itself
 * 12 seconds after it was last shown. init inflates the layout and loads both animations; the
 * slide-in listener makes the view visible and the slide-out listener hides it and then notifies
 * the callback. showMsg fills avatars and text from a CustomMsg and calls show, which restarts the
 * slide-in and reschedules the hide runnable on the shared Handler. A tap runs fetchRoomInfo,
 * which allows one room request at a time, closes any open rooms and enters the returned room a
 * second later.
 */
package com.daltavia.ui.live.base.view;

import app.api.ApiResultHandler;

import live.invite.ViewClickListener;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.daltavia.model.live.custom.CustomMsg;
import com.daltavia.ui.live.audio.seven.bean.Room;
import com.daltavia.ui.live.video.bean.VideoRoomExt;
import com.daltavia.utils.LiveRouter;
import com.daltavia.utils.LogUtils2;

import util.ContextUtils;
import util.StringUtils;

import me.daltavia.R;
import me.daltavia.databinding.DaltaviaItemTopSweetheartFloatBinding;

import liveenter.LiveEnterType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopSweetheartFloatView extends RelativeLayout {
    private Context mContext;
    private final String TAG = TopSweetheartFloatView.class.getSimpleName();
    private DaltaviaItemTopSweetheartFloatBinding binding;
    /**
     * Taken from the latest showMsg call; when false, taps on the banner never start a room
     * request.
     */
    private boolean startNewLive;
    private CustomMsg customMsg;
    private Runnable hideViewRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view; both the
     * hide runnable and the delayed room start run through it.
     */
    private Handler handler = new Handler();

    private Animation slideInAnim;
    private Animation slideOutAnim;
    //浮窗隐藏动画结束后通知的回调
    private ViewClickListener callback;

    public TopSweetheartFloatView(Context context) {
        super(context);
        init();
    }

    public TopSweetheartFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // Attaching to this RelativeLayout makes the inflated layout its child, and the binding
        // exposes the avatar, text and base layout views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.daltavia_item_top_sweetheart_float, this, true);
        slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.stay_out_left_to_at_out_top);
        slideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.at_out_top_to_stay_out_left);
        // The view starts hidden, and only the slide-in listener makes it visible again.
        setVisibility(GONE);

        if (hideViewRunnable == null) {
            // The runnable only starts the slide-out; hiding the view and notifying the callback
            // wait for that animation to end.
            hideViewRunnable = () -> startAnimation(slideOutAnim);
            slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding at the end rather than the start keeps the banner drawn while it
                    // slides away.
                    setVisibility(GONE);
                    if (callback != null) {
                        // onViewClick is called here to report the finished hide, with this view
                        // as its argument, even though no click took place.
                        callback.onViewClick(TopSweetheartFloatView.this);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            slideInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Setting visibility at the start of the slide-in makes the banner appear as
                    // the animation begins.
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private CharSequence fromHtml(String content) {
        CharSequence charSequence;
        // On API 24 (N) and above the flag-taking overload is used with compact mode; older
        // devices have only the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
        } else {
            charSequence = Html.fromHtml(content);
        }
        return charSequence;
    }

    public void showMsg(Context context, CustomMsg msg, boolean startNewLive, ViewClickListener callback) {
        this.callback = callback;
        LogUtils2.i(TAG, "showMsg :: customMsg = " + msg);

        mContext = context;
        customMsg = msg;
        this.startNewLive = startNewLive;

        // Without a message or its relation members the banner is not shown, but the message and
        // flag stored above still replace the earlier ones.
        if (customMsg == null || customMsg.relation_members == null) {
            return;
        }

        // A missing member yields an empty avatar URL, and the default avatar background set next
        // stays in place.
        String leftAvatarUrl = customMsg.relation_members.member == null ? "" : customMsg.relation_members.member.getAvatar_url();
        binding.leftAvatar.setAvatarBackground(R.drawable.ic_default_mine_avatar)
                .setAvatar(leftAvatarUrl)
                .setGuardIcon(R.drawable.daltavia_ic_inte_global);

        String rightAvatarUrl = customMsg.relation_members.target != null ? customMsg.relation_members.target.getAvatar_url() : "";
        binding.rightAvatar.setAvatarBackground(R.drawable.ic_default_mine_avatar)
                .setAvatar(rightAvatarUrl)
                .setGuardIcon(R.drawable.daltavia_ic_inte_global);

        String leftNickname = customMsg.relation_members.member == null ? null : customMsg.relation_members.member.nickname;
        String rightNickname = customMsg.relation_members.target == null ? null : customMsg.relation_members.target.nickname;
        LogUtils2.i(TAG, "showMsg :: leftNickname = " + leftNickname + ", rightNickname = " + rightNickname);

        // Both nicknames are required, so a message with one side missing sets the avatars but
        // never shows the banner.
        if (StringUtils.isEmpty(leftNickname) || StringUtils.isEmpty(rightNickname)) {
            return;
        }
        // The string resource receives both nicknames as format arguments, and the result is
        // parsed as HTML so any markup in the resource is rendered.
        String content = getContext().getString(R.string.sweetheart_bomb_screen_tips, leftNickname, rightNickname);
        LogUtils2.i(TAG, "showMsg :: content = " + content);
        binding.contentText.setText(fromHtml(content));

        show();

        // The click listener is set again on every shown message, replacing the previous one.
        binding.baseLayout.setOnClickListener(v -> {
            fetchRoomInfo();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void show() {
        // Removing the pending hide restarts the timer; for example, messages at 0 s and 5 s hide
        // the banner at 17 s instead of 12 s.
        handler.removeCallbacks(hideViewRunnable);
        // Both animations are rewound so the slide-in plays from its first frame even if a
        // slide-out was still running.
        slideOutAnim.reset();
        slideInAnim.reset();
        startAnimation(slideInAnim);
        setVisibility(VISIBLE);
        handler.removeCallbacks(hideViewRunnable);
        // The delay is 12 * 1000 = 12000 ms from the latest show.
        handler.postDelayed(hideViewRunnable, 12 * 1000);
    }

    //点击浮窗后请求房间信息并进入直播间
    private void fetchRoomInfo() {
        if (!startNewLive) {
            return;
        }
        if (customMsg == null || customMsg.relation_members == null) {
            return;
        }

        String roomId = customMsg.relation_members.getRoomId();
        if (StringUtils.isEmpty(roomId)) {
            return;
        }
        // requestEnd is false while a request is in flight, so repeated taps are dropped until
        // onResponse or onFailure sets it back.
        if (!requestEnd) {
            return;
        }
        requestEnd = false;
        // The third argument is the current time in whole seconds (milliseconds divided by 1000).
        Call<Room> call = ApiResultHandler.getAppealService().getRoomInfo(roomId, false, System.currentTimeMillis() / 1000L, "default");
        call.enqueue(new Callback<Room>() {
            @Override
            public void onResponse(Call<Room> call, Response<Room> response) {
                // Reset before the context check so a finished request always re-enables taps,
                // even when the host context has gone.
                requestEnd = true;
                if (!ContextUtils.isValid(mContext)) {
                    return;
                }
                if (response.isSuccessful()) {
                    Room room = response.body();
                    if (room != null) {
                        // Every kind of open room (live container with its PK state, audio room,
                        // small team, group room) is closed first, so the new room is the only one
                        // running.
                        LiveRouter.releaseLiveRoom(getContext());
                        LiveRouter.releaseAudioRoom(getContext());
                        LiveRouter.releaseTeamRoom(getContext());
                        LiveRouter.releaseGroupRoom(getContext());

                        // The enter type is recorded before the room starts, so the entry is
                        // attributed to this banner.
                        LiveEnterType.LiveEnterTypeTracker.setCurrentEnterType(LiveEnterType.LiveEnterTypeValue.SWEETHEART_FLOAT.getValue());

                        // The room starts 1000 ms later, once the closed rooms have gone.
                        handler.postDelayed(() -> {
                            LiveRouter.openRoom(mContext, room,
                                    VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.SWEETHEART_FLOAT.getValue()));
                        }, 1000);
                    }
                } else {
                    // Unsuccessful responses go to the shared handler; a successful response with
                    // an empty body does nothing.
                    ApiResultHandler.handleResponse(getContext(), response);
                }
            }

            @Override
            public void onFailure(Call<Room> call, Throwable t) {
                requestEnd = true;
                if (!ContextUtils.isValid(mContext)) {
                    return;
                }
                ApiResultHandler.showExceptionToast(getContext(), "请求失败", t);
            }
        });
    }


    /**
     * Starts true so the first tap can send a request.
     */
    private boolean requestEnd = true;
}
