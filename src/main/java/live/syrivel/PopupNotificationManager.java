/*
 * Posts one system-bar notification inviting the user into a live video room and handles what
 * happens when it is tapped. The singleton is built once from the application context;
 * construction registers a broadcast receiver and, on Android 8.0+, the "subscribe" channel.
 * prepareAndSendNotification builds the display text with buildPopupData, loads the avatar on an
 * IO thread, and hands both to sendNotification on the main thread. sendNotification replaces any
 * earlier invite, posts notification id 2, records an exposure event, opens the in-app invite
 * dialog and starts a 180-second auto-dismiss timer. The static notificationShowing flag is shared
 * by the send, timer and cancel paths.
 */
package live.syrivel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;


import com.bumptech.glide.Glide;
import com.obrovan.core.common.utils.AppContextHolder;
import com.obrovan.data.account.bean.BaseMemberBean;
import com.daltavia.base.sensors.model.SensorsModel;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.model.ext.ExtVideoRoomKt;
import com.daltavia.model.live.LiveMember;
import com.daltavia.ui.home.MainActivity;
import com.daltavia.ui.live.video.LiveInviteDialogActivity;
import com.daltavia.ui.live.video.bean.PopupNotificationData;
import com.daltavia.ui.live.video.bean.RecommendInviteModel;
import com.daltavia.ui.live.video.bean.VideoRoom;
import com.daltavia.ui.live.video.utils.PopupPushClickListener;
import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PermissionUtils;

import app.delegate.ActivityStateChecker;
import appstate.ActivityUtils;

import java.lang.reflect.Method;

import util.StringUtils;

import me.daltavia.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import zj.SensorsTracker;

import notify.dispatch.IntentType;

import tabs.TabIndexHelper;

import router.Router;

/**
 * 直播邀请弹窗通知管理
 */
public class PopupNotificationManager {


    /**
     * Created lazily by getInstance and reused for every later call.
     */
    public static PopupNotificationManager instance;
    /**
     * Monitor used only for the double-checked creation in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * When built through getInstance this is the application context; it is used for system
     * services, image loading and notification building.
     */
    public Context context;
    /**
     * Computed once at class load: the app name followed by a suffix meaning "notification
     * messages", shown to users as the channel name.
     */
    public static final String channelName = AppContextHolder.getAppName() + "通知消息";
    /**
     * Auto-dismiss timer of the last notification sent. sendNotification cancels it before posting
     * again, so an old timer cannot remove a newer notification early.
     */
    public CountDownTimer countDownTimer;

    /**
     * 用于弹窗通知点击事件接收广播
     */
    public PopupPushClickListener pushClickListener;
    /**
     * Static, so it is shared across instances. It is true only between a successful
     * sendNotification and the next cancelNotification.
     */
    public static boolean notificationShowing = false;


    /**
     * Any exception from receiver or channel registration is printed and swallowed, so the
     * instance is still created.
     */
    public PopupNotificationManager(Context context) {
        this.context = context;
        try {
            initReceiverAndChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消通知
     */
    public static void cancelNotification(Context context) {
        // The flag guard means the status bar is collapsed only when one of these notifications
        // was shown, not on a first send.
        if (notificationShowing) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 2 is the same id that sendNotification passes to manager.notify.
            nm.cancel(2);
            collapseStatusBar(context);
        }
        // Reset unconditionally, so repeated calls are harmless.
        notificationShowing = false;
    }

    /**
     * 用于收起通知栏
     */
    public static void collapseStatusBar(Context context) {
        // A null service means there is no status bar service to act on, so the method returns
        // quietly.
        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }
        try {
            // Reflection reaches the non-public StatusBarManager.collapsePanels. Any failure, such
            // as a missing class or method or a security error, is ignored, so collapsing is
            // best-effort.
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusBarManager
                .getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing it. Only the first caller's
     * context is used, through its application context; later context arguments are ignored.
     */
    public static PopupNotificationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PopupNotificationManager(context.getApplicationContext());
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * 点击通知消息添加的逻辑
     */
    public static void handlePopupClick(RecommendInviteModel inviteModel, Context context) {
        // A null model, a null context or a model without a room does nothing, and no click is
        // tracked.
        if (inviteModel != null && context != null) {
            VideoRoom room = inviteModel.getVideo_room();
            if (room == null) {
                return;
            }
            // Popup type label: audio blind-date rooms take priority over unvisible rooms. For
            // example, an audio room with unvisible set is still labelled as a voice invite.
            String boxModel = "公开邀请";
            if (room.isAudioBlindDate()) {
                boxModel = "语音邀请";
            } else if (room.unvisible) {
                boxModel = "专属邀请";
            }
            // The click event is recorded before any navigation, so it is logged even if launching
            // fails.
            SensorsTracker.INSTANCE.trackEvent(
                    "inviting_popup_click",
                    SensorsModel.Companion.build()
                        .popup_type(boxModel)
                        .popup_position("top")
                        .button_content("确定")
                        .title(SensorsTracker.INSTANCE.getCurrentTitle())
                        .room_type(ExtVideoRoomKt.getdotPage(room))
                        .hongniang_ID(ExtVideoRoomKt.getMatchmakerId(room))
                        .exp_id(room.expId)
                        .recom_id(room.recom_id)
                        .same_gender_guest_id(room.same_gender_id)
                        .guest_ID(ExtVideoRoomKt.getSourceId(room, context))
            );
            // The "out_accept" action is reported before the app-state check, so it is reported
            // even on the cold-launch path below.
            LiveInviteDialogActivity.Companion.reportInviteAction(context, room, "out_accept");
            //如果没有打开app，则先打开app
            if (ActivityStateChecker.getAppContext() == null) {
                // When ActivityStateChecker has no app context, the app's launcher intent is
                // started and the method returns. No room navigation happens on that path.
                PackageManager manager = context.getPackageManager();
                Intent intent = manager.getLaunchIntentForPackage(context.getPackageName());
                context.startActivity(intent);
                return;
            }
            // Whether a top activity exists decides between starting a fresh MainActivity task and
            // routing inside the running UI.
            Activity activity = ActivityUtils.getTopActivity(context);
            // Unvisible rooms are not entered directly; the user is taken to the live_love tab
            // instead.
            if (room.unvisible) {
                //如果透明直播间
                if (activity == null) {
                    // With no activity in front, a cleared new task opens MainActivity with action
                    // reload_tab and the tab index that TabIndexHelper returns for live_love.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setAction("reload_tab");
                    int index = TabIndexHelper.getTabIndex("live_love");
                    intent.putExtra("tab_index", index);
                    context.startActivity(intent);
                } else {
                    Router.navigate(Uri.parse("daltavia://me.daltavia/main_tab?tag=live_love"));
                }
            } else {
                //	系统邀请通知，直接进入直播间。source=1
                if (activity == null) {
                    // The whole room is passed as an extra so MainActivity can open it after the
                    // task is cleared.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("video_room", room);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    // For example, room_id 123 yields a route ending in id=123&source=1.
                    String uri = "daltavia://me.daltavia/video_rooms?id=" + room.room_id + "&source=1";
                    Router.navigate(Uri.parse(uri));
                }
            }
            LogUtils2.warn("PopupNotificationMana", "show :: popupPushClick");
        }

    }

    /**
     * 收到通知时调用
     *
     * @param context 上下文
     * @param room    房间信息
     */
    public static void showInviteNotice(Context context, VideoRoom room) {
        // Missing room or context leaves nothing to show.
        if (room == null || context == null) {
            return;
        }
        // Without the permission that PermissionUtils checks, the in-app dialog is skipped as
        // well.
        if (!PermissionUtils.isGranted(context)) {
            return;
        }
        // 真实通知栏展示
        LiveInviteDialogActivity.Companion.reportInviteAction(context, room, "out_notice_show");
    }


    /**
     * 创建推送渠道 兼容 Android 8.0
     *
     * @param channelID   渠道ID
     * @param channelName 渠道名称
     * @param level       重要程度
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(String channelID, String channelName, int level, Context context) {
        // The NotificationChannel is made from the given id, name and level.
        // Badges are enabled before the channel is registered with the system.
        NotificationChannel channel = new NotificationChannel(channelID, channelName, level);
        channel.setShowBadge(true);
        NotificationManager nm = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        nm.createNotificationChannel(
            channel);
    }

    /**
     * 根据给定的推荐模型，构建最终通知所需的通知数据
     */
    public final PopupNotificationData buildPopupData(RecommendInviteModel model) {
        // A null model, or a model without a room, gives null data to the caller.
        if (model == null) {
            return null;
        }
        PopupNotificationData data = new PopupNotificationData();
        String userName = "";
        String province = "";
        String age = "";
        String title;
        String imgUrl = "";
        VideoRoom videoRoom = model.getVideo_room();
        if (videoRoom == null) {
            return null;
        }
        // The notification shows the opposite-gender guest: a male user sees the room's female,
        // and a female user sees its male. If that guest is absent, the room's member is used. If
        // the member is also null, every field stays empty.
        BaseMemberBean current = ExtCurrentMember.mine(context);
        LiveMember member = videoRoom.member;
        if (current.isMale()) {
            LiveMember female = videoRoom.getFemale();
            if (female == null) {
                if (member != null) {
                    userName = member.nickname;
                    // An age of 25 becomes "25岁".
                    age = member.age + "岁";
                    imgUrl = member.avatar_url;
                    // Province is empty when the guest has no current location.
                    province = member.current_location == null ? "" : member.current_location.getProvince();
                }
            } else {
                userName = female.nickname;
                age = female.age + "岁";
                imgUrl = female.avatar_url;
                province = female.current_location == null ? "" : female.current_location.getProvince();
            }
        } else {
            LiveMember male = videoRoom.getMale();
            if (male == null) {
                if (member != null) {
                    userName = member.nickname;
                    age = member.age + "岁";
                    imgUrl = member.avatar_url;
                    province = member.current_location == null ? "" : member.current_location.getProvince();
                }
            } else {
                userName = male.nickname;
                age = male.age + "岁";
                imgUrl = male.avatar_url;
                province = male.current_location == null ? "" : male.current_location.getProvince();
            }
        }
        // An empty nickname is replaced by the app name, so the title never starts with the
        // two-space separator.
        if (StringUtils.isEmpty(userName)) {
            userName = AppContextHolder.getAppName();
        }

        // Unvisible rooms get the "exclusive" wording. A nickname A becomes "A  邀请你专属相亲",
        // otherwise "A  邀请你相亲".
        if (videoRoom.unvisible) {
            title = userName + "  邀请你专属相亲";
        } else {
            title = userName + "  邀请你相亲";
        }
        data.province = province;
        data.age = age;
        data.title = title;
        // The avatar URL travels in the data object to the image loader in
        // prepareAndSendNotification.
        data.avatarPath = imgUrl;
        return data;
    }

    /**
     * 初始化广播接受者和渠道
     */
    public final void initReceiverAndChannel() {
        //添加弹窗点击广播接收者
        pushClickListener = new PopupPushClickListener();
        // This action string is the only one the receiver listens for. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts sent from this app.
        IntentFilter intentFilter = new IntentFilter("popup_push_click_listener");
        ContextCompat.registerReceiver(context, pushClickListener, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Notification channels exist only on API 26+, so older devices skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // "subscribe" must match the channel id given to the builder in sendNotification.
            createChannel("subscribe", channelName, NotificationManager.IMPORTANCE_DEFAULT, context);
        }
    }

    /**
     * 绑定RemoteView数据
     */
    public final void bindRemoteViews(Context context, PopupNotificationData data, RemoteViews remoteViews, Bitmap bitmap) {
        // Either argument being null leaves the views untouched.
        if (data == null || remoteViews == null) {
            return;
        }
        // 展示头像
        if (bitmap != null && !bitmap.isRecycled()) {
            remoteViews.setImageViewBitmap(R.id.iv_avatar, bitmap);
        } else if (Build.VERSION.SDK_INT > 22) {
            remoteViews.setImageViewResource(R.id.iv_avatar, R.drawable.ic_notification);
        } else {
            try {
                // 6.0以下先解码资源再设置
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification);
                remoteViews.setImageViewBitmap(R.id.iv_avatar, decodeResource);
            } catch (Exception e) {
            }
        }
        // These three texts fill the same view ids in both the small and the big layout.
        remoteViews.setTextViewText(R.id.tv_title, data.title);
        remoteViews.setTextViewText(R.id.tv_age, data.age);
        remoteViews.setTextViewText(R.id.tv_province, data.province);
    }

    /**
     * 准备通知所需的数据，主要是下载头像图片
     * 回调后，进入到{@link #sendNotification(RecommendInviteModel, PopupNotificationData, Bitmap)}中执行最后的发送逻辑
     */
    public void prepareAndSendNotification(final RecommendInviteModel model) {
        // A null model sends nothing and starts no background work.
        if (model == null) {
            return;
        }
        LogUtils2.info("PopupNotificationMana", "prepareDataAndSendNotification :: start");
        // Data is built synchronously on the caller's thread, before the asynchronous image load
        // begins.
        final PopupNotificationData data = buildPopupData(model);
        if (data == null) {
            return;
        }
        // Glide's blocking get() runs on the IO scheduler. Results come back on the main thread,
        // where sendNotification builds views and creates a CountDownTimer, which needs a Looper
        // thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                //  获取用户头像
                Bitmap myBitmap = Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                        .override(200, 200))
                    .asBitmap()
                    .load(data.avatarPath)
                    .submit()
                    .get();
                // Only one bitmap is emitted, and no completion is signalled here.
                emitter.onNext(myBitmap);
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<Bitmap>() {
                @Override
                public void onComplete() {
                    LogUtils2.debug("PopupNotificationMana", "prepareDataAndSendNotification :: onComplete");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed avatar load still sends the notification, with a null bitmap, so
                    // bindRemoteViews falls back to the default icon.
                    LogUtils2.debug("PopupNotificationMana", "prepareDataAndSendNotification :: onError, e = " + e.getMessage());
                    try {
                        sendNotification(model, data, null);
                    } catch (Exception ec) {
                        LogUtils2.error("PopupNotificationMana", "prepareDataAndSendNotification :: onError, sub error, " + ec.getMessage());
                    }
                }

                @Override
                public void onNext(Bitmap avatar) {
                    // Exceptions thrown while sending are caught and logged here instead of
                    // propagating.
                    try {
                        sendNotification(model, data, avatar);
                        LogUtils2.debug("PopupNotificationMana", "prepareDataAndSendNotification :: onNext");
                    } catch (Exception ec) {
                        LogUtils2.error("PopupNotificationMana", "prepareDataAndSendNotification :: onNext, error, " + ec.getMessage());
                    }
                }
            });
    }

    /**
     * 发送通知，此时已经处理完所有的数据
     */
    public final void sendNotification(RecommendInviteModel inviteModel, PopupNotificationData data, Bitmap bitmap) {
        // With no context there is nothing to post; the timer and flag are left unchanged.
        if (context == null) {
            LogUtils2.warn("PopupNotificationMana", "sendNotification: 发送通知时，application为null");
            return;
        }
        // Stops the previous auto-dismiss timer so it cannot remove the notification about to be
        // posted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Removes any showing invite and collapses the status bar before the new one appears.
        cancelNotification(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The collapsed and expanded layouts receive identical data and the same avatar.
        RemoteViews bigRemoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_popup_big);
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_popup_small);
        bindRemoteViews(context, data, bigRemoteViews, bitmap);
        bindRemoteViews(context, data, smallRemoteViews, bitmap);

        // 创建跳转实体，并给到主页，外层Activity
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("inviteModel", inviteModel);
        // This push type tells MainActivity that the launch came from a system live invite.
        intent.putExtra("intent_key_push", IntentType.NOTIFY_INTENT_LIVE_SYSTEM_INVITE.getValue());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always carries the latest inviteModel.
        PendingIntent notifyPi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "subscribe");
        // Title and text are empty because the custom views carry all visible content.
        // PRIORITY_MAX applies before Android 8.0; after that, the channel importance decides.
        Notification notification = builder.setContentTitle("")
            .setContentText("")
            .setWhen(System.currentTimeMillis())
            .setPriority(Notification.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setNumber(2)
            .setCustomContentView(smallRemoteViews)
            .setCustomBigContentView(bigRemoteViews)
            .setContentIntent(notifyPi).build();
        // Reusing id 2 replaces rather than stacks invites, and it is the id cancelNotification
        // removes.
        manager.notify(2, notification);
        // A missing room skips exposure tracking. showInviteNotice below also returns early on a
        // null room.
        VideoRoom room = inviteModel.getVideo_room();
        if (room != null) {
            // 通知栏展示
            String boxModel = "公开邀请";
            if (room.isAudioBlindDate()) {
                boxModel = "语音邀请";
            } else if (room.unvisible) {
                boxModel = "专属邀请";
            }

            SensorsTracker.INSTANCE.trackEvent(
                "inviting_popup_expose",
                SensorsModel.Companion.build()
                    .popup_type(boxModel)
                    .popup_position("top")
                    .button_content("")
                    .title(SensorsTracker.INSTANCE.getCurrentTitle())
                    .room_type(ExtVideoRoomKt.getdotPage(room))
                    .hongniang_ID(ExtVideoRoomKt.getMatchmakerId(room))
                    .exp_id(room.expId)
                    .recom_id(room.recom_id)
                    .same_gender_guest_id(room.same_gender_id)
                    .guest_ID(ExtVideoRoomKt.getSourceId(room, context))
            );
        }

        // 用于通知栏邀请通知弹窗
        showInviteNotice(context, inviteModel.getVideo_room());
        // 180 秒后自动取消通知
        countDownTimer = new CountDownTimer(180000, 1000) {
            // There is no per-tick work; the timer exists only for its finish callback.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Runs 180000 ms, which is 180 seconds, after start and removes the notification
                // if it is still marked as showing.
                PopupNotificationManager.cancelNotification(context);

            }

        };
        countDownTimer.start();
        // Set last, after posting and arming the timer, so the next send and the timer's cancel
        // both see the notification as showing.
        notificationShowing = true;
    }
}
