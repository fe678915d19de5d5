/*
 * Runs the app's main tabbed screen. On creation it either shows a privacy dialog, sends the user
 * on to login or onboarding, opens a splash ad activity, or builds the tabs right away.
 * MainPresenter (mHomeManager) does most network and business work and calls back through the
 * MainView methods, and HomeTabNavigator (mHomeTabHelper) owns the tab fragments and which one is
 * selected. Many EventBus subscribers react to app-wide events by showing overlays, guides, badges
 * and gift effects. The mShowSplash flag holds back lifecycle work while a dialog or splash covers
 * the screen. initCreate has to run before initResume; initNormalMain runs both once the splash is
 * done.
 */
package com.daltavia.ui.home;

import welvomex.ActivityStack;

import homeevent.ConfigurationChangedEvent;
import homeevent.GrayModeEvent;
import homeevent.HomeTabChangeEvent;
import homeevent.RefreshFindAccompanyTabEvent;
import events.RelocateTabEvent;
import events.TabRelocateEvent;

import app.home.presenter.MainPresenter;
import app.home.presenter.MainView;
import app.home.presenter.RedDotChecker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import matchpush.MatchPushCounter;

import com.google.gson.Gson;
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost;
import com.obrovan.base.location.model.LocationModel;
import com.obrovan.core.common.utils.GrayModeUtils;
import com.obrovan.core.liveroom.utils.LiveRoomUtils;
import com.obrovan.data.account.bean.BaseMemberBean;
import com.obrovan.data.account.bean.ClientLocation;
import com.obrovan.data.message.bean.UnreadCountRequest;
import com.obrovan.data.message.db.table.MessageEntity;
import com.obrovan.vest.tab.match.VestTabMatchFragment;
import com.daltavia.base.sensors.model.SensorsModel;
import com.daltavia.event.EventBusManager;
import com.daltavia.event.EventMainTab;
import com.daltavia.event.EventShowBlindDateTab;
import com.daltavia.event.EventShowMeRedDot;
import com.daltavia.feature.moment.common.bean.MomentConfigEntity;
import com.daltavia.feature.splash.page.SplashAdObserver;
import com.daltavia.feature.splash.page.SplashDaltaViaAdvActivity;
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash;
import com.daltavia.interfaces.NoDoubleClickListener;
import com.daltavia.model.config.ConfigurationModel;
import com.daltavia.model.config.V3Configuration;
import com.daltavia.model.config.V3ModuleConfig;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.model.live.custom.CustomMsg;
import com.daltavia.model.live.custom.CustomMsgType;
import com.daltavia.model.net.ApiResult;
import com.daltavia.receiver.ScreenBroadcastReceiver;
import com.daltavia.ui.base.view.CustomTextHintDialog;
import com.daltavia.ui.base.view.SBottomNavigationBar;
import com.daltavia.ui.gift.GiftBackpackDialog;
import com.daltavia.ui.gift.bean.EventSendGiftH5;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.gift.widget.ConversationGiftSendAndEffectView;
import com.daltavia.ui.gift.widget.GiftCallbackHelper;
import com.daltavia.ui.gift.widget.GiftPageSource;
import com.daltavia.ui.gift.widget.GiftSendListener;
import com.daltavia.ui.gift.widget.GiftScene;
import com.daltavia.ui.gift.widget.GiftStyle;
import com.daltavia.ui.guest.GuestHomeActivity;
import com.daltavia.ui.home.bean.EventFloatHint;
import com.daltavia.ui.home.bean.EventFollow;
import com.daltavia.ui.home.bean.EventGotoTargetTab;
import com.daltavia.ui.home.bean.Follow;
import com.daltavia.ui.home.bean.MessageGuideTip;
import com.daltavia.ui.home.dialog.bonus.QualityUserBonusFragment;
import com.daltavia.ui.home.view.VideoFloatView;
import com.daltavia.ui.live.audio.seven.bean.Room;
import com.daltavia.ui.live.love_video.event.EventGravityGif;
import com.daltavia.ui.live.video.BaseLiveInviteDialog;
import com.daltavia.ui.live.video.bean.BoostRedPackageCheckBean;
import com.daltavia.ui.live.video.bean.EventABPost;
import com.daltavia.ui.live.video.bean.ShowQuadeLioBean;
import com.daltavia.ui.live.video.bean.VideoRoomExt;
import com.daltavia.ui.live.video.events.EventVideoRoomExit;
import com.daltavia.ui.login.GuideActivity;
import com.daltavia.ui.login.NewUIBaseInfoActivity;
import com.daltavia.ui.login.NimKickoutActivity;
import com.daltavia.ui.login.PhoneAuthActivity;
import com.daltavia.ui.logout.events.EventKickout;
import com.daltavia.ui.market.event.DeepLinkActiveModel;
import com.daltavia.ui.me.BaseTabMeFragment;
import com.daltavia.ui.me.SettingActivity;
import com.daltavia.ui.me.bean.CurrentMember;
import com.daltavia.ui.me.bean.ExperienceCards;
import com.daltavia.ui.me.bean.Member;
import com.daltavia.ui.me.bean.V2Member;
import com.daltavia.ui.me.events.EventAudit;
import com.daltavia.ui.me.events.EventHideMeRedDot;
import com.daltavia.ui.me.events.EventReceiveConfig;
import com.daltavia.ui.message.ConversationRefresher;
import com.daltavia.ui.message.TabConversationFragment;
import com.daltavia.ui.message.bean.v1.event.MsgEvent;
import com.daltavia.ui.message.bean.v2.event.EventReplyNotificationMsg;
import com.daltavia.ui.message.bean.v2.event.EventReplyNotificationPullMsg;
import com.daltavia.ui.message.bussiness.MessageManager;
import com.daltavia.ui.message.event.EventChatScoreShow;
import com.daltavia.ui.message.event.EventLikeMeBubble;
import com.daltavia.ui.message.event.EventLoadOnePage;
import com.daltavia.ui.message.view.ConversationGiftEffectView;
import com.daltavia.ui.privacy.PrivacyDialog;
import com.daltavia.ui.red_envelope.HomeRedEnvelopeFragment;
import com.daltavia.ui.share.ShareInviteDialog;
import com.daltavia.ui.teen_mode.WelvoMexSettingPasswordActivity;
import com.daltavia.ui.teen_mode.bean.WelvoMexInfo;
import com.daltavia.utils.ConfigUtils;
import com.daltavia.utils.ExperienceCardManager;
import com.daltavia.utils.FeatureSwitch;
import com.daltavia.utils.LiveEventHub;
import com.daltavia.utils.LiveRouter;
import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PermissionUtils;
import com.daltavia.utils.PopupUtils;
import com.daltavia.utils.PreferenceUtils;
import com.daltavia.utils.SpUtils;
import com.daltavia.utils.TempStorage;
import com.daltavia.utils.TimerUtils;
import com.daltavia.utils.TopFloatManager;
import com.daltavia.view.common.TopFloatView;

import live.floatview.LiveVideoFloatViewManager;

import conversation.ConversationRouter;
import conversation.OfflineMessageSync;
import conversation.RoomSession;

import app.delegate.ActivityStateChecker;
import appstate.ActivityUtils;

import app.bootstrap.ApmBootstrap;

import preload.PreloadManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import hometab.IntentUtils;
import hometab.MemberChecker;
import hometab.PushChecker;
import hometab.StartupTracker;
import hometab.TabFragmentHelper;
import tabs.TabIndexHelper;

import screen.ScreenUtils;

import me.daltavia.R;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.SensorsTracker;

import member.MemberInfoRepository;
import app.api.ApiResultHandler;
import queue.ThreadsKt;
import track.Tracker;
import storage.StorageManager;
import Yb.KeyValueEditor;
import app.abtest.AbTestManager;
import runtime.AppRuntime;
import report.EventReporter;
import trackparams.TrackEventParams;
import intentforward.IntentForwarder;
import cipher.CipherManager;
import util.ContextUtils;
import util.StringUtils;
import utils.WeakHandler;
import app.constants.SharedConstants;
import bus.AppEventBus;
import giftstate.GiftKeepGivingState;
import task.ResumeTask;
import floatview.AudioFloatViewManager;
import app.overlay.LoveCallFloatViewManager;
import audio.AudioPlayerManager;
import effect.EffectState;
import location.LocationConfigManager;
import locationreport.LocationUploader;
import livematch.LiveMatchHelper;
import pushintent.PushIntentUtils;
import autoinvite.AutoInviteSwitch;
import teenevent.CloseWelvoMexEvent;
import splashevent.HotSplashEvent;
import splashevent.SplashLoadEvent;
import splashlog.SplashLog;
import log.LogUtil;
import splashad.SplashIntervalChecker;
import youth.YouthModeManager;
import guide.GuideKeys;
import likeme.LikeMeAvatarConfig;
import image.ImageLoader;
import popup.PopupFactory;
import router.Router;
import marketscene.MarketScene;
import market.MarketConfigHolder;
import market.service.MarketService;
import im.UnreadSender;
import im.ImManager;
import guideevent.CloseMessageGuideEvent;
import guideevent.IntimacySortGuideEvent;
import guideevent.ShowMessageGuideEvent;
import push.PushManager;
import app.bootstrap.PushInitializer;
import notify.dispatch.NotifyEnum;
import app.route.JumpUtils;
import reception.ReceptionSource;
import giftscene.GiftSceneParams;
import live.room.RoomModeNames;
import app.dbmonitor.AppDatabaseHolder;
import org.greenrobot.eventbus.Subscribe;
import webhelper.WebUrlChecker;

/**
 * The bottom bar reports tab changes and re-taps through SBottomNavigationBar.OnTabSelectListener.
 * MainPresenter drives the screen through the MainView methods (refreshHomeList,
 * refreshMessageTipView, exit, isForeground, getSchemeUrl).
 */
public class MainActivity extends Hilt_MainActivity implements SBottomNavigationBar.OnTabSelectListener, MainView
{
    public static final String TAG = "MainActivity";
    /**
     * Cached tab fragments. They are filled lazily by looking up fragment tags ("home", "moment",
     * "live_love", "me", "msg"), can be null until that tab's fragment is added, and are cleared
     * in onDestroy.
     */
    private TabHomeFragment homeFragment;
    private TabMomentFragment tabMomentFragment;
    private BaseTabFindLoveFragment tabCupidFragment;
    private BaseTabMeFragment yiduimeFragment;
    private TabConversationFragment tabConversationFragment;
    /**
     * Created on the first red envelope check that returns a room id. While it is null, every red
     * envelope show and hide call is skipped.
     */
    private HomeRedEnvelopeFragment homeRedFragment;
    private FragmentTransaction transaction;
    private Context context;
    private WeakHandler ydHandler = new WeakHandler(Looper.getMainLooper());
    /**
     * Main-thread handler for delayed UI work and presenter callbacks. onDestroy removes all of
     * its pending callbacks so delayed runnables do not touch a destroyed activity.
     */
    private Handler handler = new Handler();
    private CurrentMember currentMember;
    /**
     * Set while onRequestPermissionsResult handles request code 200 and cleared at the end, so a
     * nested delivery during that handling is ignored.
     */
    private boolean hasResultPermission = false;
    private HashMap msgIdMap = new HashMap<>();
    private View welvoMexView;
    /**
     * Built during construction with this activity as both context and view, and with the shared
     * handler. Every other method can therefore rely on it being non-null.
     */
    private MainPresenter mHomeManager = new MainPresenter(this, this, handler);
    private LocationModel mLocation;
    private String resultString = "";
    private String imei = "";
    private String oaid = "";
    private String androidId = "";
    private TopFloatView topFloatView;
    private String from;
    private boolean hasBeforePage = false;
    private DeepLinkActiveModel mDeepLinkModel;
    private ConversationGiftSendAndEffectView conversationGiftSendAndEffectView;
    /**
     * True between onResume and onPause. It is set before the mShowSplash check, so it tracks real
     * visibility even while the splash blocks other resume work.
     */
    private boolean mVisible = false;
    private ShareInviteDialog liveRoomExitShareDialog;
    /**
     * Written from the background thread in initAsync from the module config flag
     * is_show_gray_mask == 1. Until then it is false, so toggleGray ignores GrayModeEvent.
     */
    private boolean enableGray = false;
    private String currentTabId;
    /**
     * The tab shown before the current onTabChanged call. It is null before the first tab change,
     * and onTabChanged uses it to detect real tab switches.
     */
    private String lastTabId;
    /**
     * Inflated lazily from a ViewStub. It stays null when FeatureSwitch disables the float view,
     * and every update method checks for null first.
     */
    private VideoFloatView blindDateMomentFloatView;
    private HomeTabNavigator mHomeTabHelper;
    private int mSplashDuration;
    /**
     * True while the privacy dialog or splash ad owns the screen. onResume, onPause, onStop and
     * the tab float updates return early so that main business does not run behind the splash.
     * initNormalMain clears it.
     */
    private boolean mShowSplash;
    // 悬浮窗是否在所有 tab 上显示
    private boolean floatViewShowAllTab = false;
    /**
     * Set in onCreate from the "notify_from" extra. It changes the splash decision and the
     * reception check in initCreate.
     */
    private boolean isFromPush = false;
    // A saved or received /schema link waits for the next initResume, when this screen is in front.
    private boolean mSchemePending = false;

    /**
     * Builds the main screen after onCreate has passed the privacy and login gates. It is called
     * directly from onCreate, or later through initNormalMain when the splash ends. The order
     * matters: the content view comes first, then the presenter initialise, then the fragments,
     * and after that every step that touches mHomeTabHelper.
     */
    @RecordCost
    private void initCreate()
    {
        // 显示主界面
        LogUtils2.i(TAG, "initCreate :: start");
        getWindow().setBackgroundDrawableResource(R.color.sbo);
        setContentView(R.layout.A4);
        initWindowTheme();

        LogUtils2.d(TAG, "initCreate :: executeOldSplashBusiness");
        // Reports a push-driven launch before any state is set up, so it is counted even if
        // initialisation aborts below.
        mHomeManager.trackPushLaunch();

        // 初始化
        context = this;
        from = getIntent().getStringExtra("page_from");

        // 检查 currentMember 是否不为 null
        currentMember = ExtCurrentMember.mine(this);
        boolean maDa = mHomeManager.initialize(currentMember);
        // When the presenter cannot initialise with this member, the method returns before
        // initFragment, so mHomeTabHelper stays null. Later null checks then skip tab work, and
        // initNormalMain would try initCreate again.
        if (!maDa)
        {
            LogUtils2.e(TAG, "initCreate :: init failed, abort");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("reason", "manager_init_failed");
            Tracker.getApm().trackEvent("/app/main_activity/init_create/error", hashMap);
            return;
        }
        mHomeManager.processNotifyClick(this, this, getIntent(), true);
        // The links open from the screen in front, so they wait for initResume.
        mSchemePending = true;
        initWelvoMexView();
        initEnvelope();

        // Preloading runs 3000 ms later so it does not compete with the first frames of the tabs.
        TimerUtils.runDelayed(3000L, () -> {
            PreloadManager.INSTANCE.load();
            return null;
        });

        StartupTracker.INSTANCE.onMainCreate();

        // 初始化 fragment
        initFragment();

        Tracker.getApm().track("/app/main_activity/init_create/success");
        // A member with sex 0 who did not come from registration or a push gets the daily
        // reception check. Anyone else gets the "Home" reception page check. For example, sex 0
        // with page_from "register" takes the else branch.
        if (currentMember.sex == 0 && !"register".equals(from) && !isFromPush)
        {
            mHomeManager.checkEveryDayReception();
        }
        else
        {
            mHomeManager.checkGoingReceptionPage("Home");
        }

        // Schedules the cupid tab check in the presenter.
        mHomeManager.scheduleCupidTabCheck();

        // Matchmakers skip the whole auto-invite setup. Other members pick the new or the previous
        // invite service from AutoInviteSwitch.
        if (currentMember != null && currentMember.isMatchmaker)
        {
            LogUtils2.i(TAG, "initCreate :: skip auto-invite");
        }
        else
        {
            // 获取是否初始化新的服务
            boolean shouldInitAutoInviteService = AutoInviteSwitch.useNewService();
            // The new service syncs the invite dialog with zero delay before starting. The
            // previous service starts first and then syncs.
            if (shouldInitAutoInviteService)
            {
                LogUtils2.i(TAG, "initCreate :: use new auto-invite service");
                mHomeManager.syncGetInviteDialogDelayed(0L);
                AutoInviteSwitch.startNewService();
            }
            else
            {
                LogUtils2.i(TAG, "initCreate :: use previous auto-invite service");
                AutoInviteSwitch.startOldService();
                mHomeManager.syncGetInviteDialog(0L);
            }
            // Only male non-matchmakers start the match push counter.
            if (currentMember != null && !currentMember.isMatchmaker && currentMember.isMale())
            {
                MatchPushCounter.start();
            }
            // A second invite dialog sync runs 7000 ms later on both service paths. For example, a
            // non-matchmaker on the previous service syncs at 0 ms and again at 7000 ms.
            mHomeManager.syncGetInviteDialog(7000L);
        }

        // Posted to the decor view so it runs after the current layout pass, when the float view
        // stub is in the hierarchy and mHomeTabHelper already has a current tab.
        getWindow().getDecorView().post(() -> {
            initBlindDateMomentFloatView();
        });

        getWindow().getDecorView().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The navigation bar height is read after layout and stored under "navBarHeight"
                // in the secondary store for other code to read.
                int bottomHeight = ScreenUtils.getNavigationBarHeight();
                StorageManager.getSecondaryStore().putInt("navBarHeight", bottomHeight);
            }
        });

        // Needs mHomeTabHelper to switch to the moment tab, so it must follow initFragment.
        dealTopMomentFromPush();
        ScreenBroadcastReceiver.Companion.register(this);
        getConversationUiStyle();

        // initTingYun only runs the register say-hello routing.
        initTingYun();

        // Unread counters feed tab badges through mHomeTabHelper, so these calls need initFragment
        // to have run.
        mHomeManager.initMsgUnreadCount(this, mHomeTabHelper);

        mHomeManager.initReplyNotificationUnread(this, mHomeTabHelper);
        RoomSession.init(this);
        initExceedEvent();
        mHomeManager.observeMessageUnread(this);

        // The observer is attached before queryQualityUserBonus, so its result reaches
        // QualityUserBonusFragment.displayBonusData.
        mHomeManager.getGiftLiveData().observe(this, list -> {
            QualityUserBonusFragment.displayBonusData(getSupportFragmentManager(), list);
        });
        mHomeManager.queryQualityUserBonus();
        // Applies the launch intent's tab, sub-tab and deeplink routing once the tabs exist.
        reloadTabAndDeep();
        initAsync();
        LiveRoomUtils.init();
        LiveMatchHelper.init(this, true);
    }

    /**
     * The first red envelope check runs 2000 ms after creation. The listener field is assigned
     * during construction, so it is set before this call.
     */
    private void initEnvelope()
    {
        if (mHomeManager != null)
        {
            mHomeManager.postRedEnvelopeCheck(2000L);
            mHomeManager.setRedEnvelopeListener(onRedEnvelopeLister);
        }
    }

    /**
     * Wires two LiveEventHub channels to the gift panel. Both observers act only once
     * conversationGiftSendAndEffectView exists, which happens when the "me" tab is first selected
     * through initWreath. Events that arrive earlier are dropped.
     */
    private void initExceedEvent()
    {
        LiveEventHub.INSTANCE.get("tab_gift")
                .observe(false, this, new Observer<EventSendGiftH5>()
                {
                    @Override
                    public void onChanged(EventSendGiftH5 it)
                    {
                        if (conversationGiftSendAndEffectView != null && conversationGiftSendAndEffectView.getSendGiftsView() != null)
                        {
                            // The listener is set again before each H5 gift send so that results
                            // reach sendGiftListener.
                            conversationGiftSendAndEffectView.getSendGiftsView().setSendGiftListener(sendGiftListener);
                            conversationGiftSendAndEffectView.getSendGiftsView().onH5SendGiftSet(it.getGift(), false, it.getMember(), false);
                        }
                    }
                });

        LiveEventHub.INSTANCE.get("tab_gift_show_panel")
                .observe(false, this, new Observer<ShowQuadeLioBean>()
                {
                    @Override
                    public void onChanged(ShowQuadeLioBean it)
                    {
                        if (conversationGiftSendAndEffectView != null)
                        {
                            // Opens the gift panel for the event's member with the MINE scene and
                            // AVATAR style, the same call the wreath click uses.
                            conversationGiftSendAndEffectView.sendGift(false, it.getMMember(), null, it.getMMember(), GiftScene.MINE, true, sendGiftListener, GiftStyle.AVATAR);
                        }
                    }
                });
    }

    /**
     * Creates the tab navigator and picks the first tab. It must run before anything that calls
     * mHomeTabHelper.
     */
    private void initFragment()
    {
        ExperienceCardManager.INSTANCE.refresh();

        mHomeTabHelper = new HomeTabNavigator(this);
        mHomeTabHelper.initFragment(this);
        ConfigurationModel configuration = PreferenceUtils.getConfig(context);
        LogUtils2.d(TAG, "initFragment :: configuration is cupid = " + (configuration == null ? "null" : configuration.isMatchmaker()) + ", currentMember is cupid = " + currentMember.isMatchmaker);
        // Stores the message tab index for other code that reads "tab_index_msg".
        StorageManager.getPrimaryStore().putInt("tab_index_msg", TabIndexHelper.getIndex("msg"));
        PreferenceUtils.putBoolean("has_garden_conversation", false);

        // The "me" dot shows when vip_show_dot is set, when neither the theme dot nor the album
        // button was clicked, or when the skin store was never clicked. For example, theme
        // clicked, album not clicked and skin store clicked gives no dot; clearing the skin store
        // flag brings the dot back.
        if (PreferenceUtils.getBoolean(context, "vip_show_dot") || (!PreferenceUtils.getBoolean(this, "clicked_me_dot_about_theme") && !PreferenceUtils.getBoolean(this, "clicked_album_button")) || !PreferenceUtils.getBoolean(context, "clicked_skin_store"))
        {
            onShowMeRedDot(new EventShowMeRedDot(true, "me"));
        }

        // Avoid a Temporary Detachment exception of webView
        CookieSyncManager.createInstance(this);

        // 跳转到指定位置
        Intent intent = getIntent();
        // A "reload_tab" action selects the tab at "tab_index", falling back to the home index.
        // Any other launch opens "home".
        if (intent != null && !StringUtils.isEmpty(intent.getAction()) && intent.getAction().equals("reload_tab"))
        {
            int initIndex = intent.getIntExtra("tab_index", TabIndexHelper.getIndex("home"));
            mHomeTabHelper.selectTab(initIndex);
        }
        else
        {
            mHomeTabHelper.selectTabById("home");
        }
        // A push key can then override the tab chosen above.
        intentKey(intent);
        // The moment config is fetched 3000 ms after the tabs are built.
        TimerUtils.runDelayed(3000L, () -> {
            momentConfigInit(this);
            return null;
        });
    }

    /**
     * Shows the WelvoMex overlay at once if ActivityStack already reports it open. It then resets
     * the checked flag and queries the state again. A result whose is_youth_open is false calls
     * YouthModeManager.onYouthModeClosed. onTabChanged repeats the check while the flag stays
     * unchecked.
     */
    private void initWelvoMexView()
    {
        if (ActivityStack.isWelvoMexOpen(this))
        {
            WelvoMexInfo welvoMexInfo = new WelvoMexInfo();
            welvoMexInfo.set_youth_open(true);
            receiveWelvoMexEvent(welvoMexInfo);
        }
        ActivityStack.INSTANCE.setChecked(false);
        ActivityStack.checkWelvoMex(ActivityStateChecker.getGlobalContext(), welvoMexInfo ->
        {
            if (welvoMexInfo != null && !welvoMexInfo.is_youth_open())
            {
                YouthModeManager.onYouthModeClosed(MainActivity.this);
            }
        });
    }

    /**
     * Runs startup requests and syncs one after another on a background thread. Any exception
     * stops the remaining steps and is only logged. For example, a failure in apiGetMyInfo also
     * skips syncMsg and everything after it.
     */
    private void initAsync()
    {
        ThreadsKt.submitBackground(() -> {
            try
            {
                LogUtils2.d(TAG, "initAsync:: ");
                postStartActive();
                PreloadManager.INSTANCE.init();
                checkUserIsRecall();
                // Uses currentMember from initCreate, which has already been checked by the
                // presenter initialise.
                ActivityUtils.setMemberId(currentMember.id);
                PushInitializer.INSTANCE.initialize(getApplicationContext(), currentMember.id);

                // Copies the "msg_first_guide_friend" flag into SpUtils, but only when its value
                // is 1.
                if (PreferenceUtils.getInt(context, "msg_first_guide_friend") == 1)
                {
                    SpUtils.putInt("msg_first_guide_friend", 1);
                }

                mHomeManager.initSyriVelTags();

                mHomeManager.requestMessageGuideTip();

                mHomeManager.apiCheckUpdate();

                mHomeManager.reportDeviceToken();

                mHomeManager.checkLocationStatus();

                if (PushChecker.shouldUpload())
                {
                    PushManager.getInstance().report("upload");
                }
                apiGetMyInfo();
                // 重置注册未绑定手机号标记
                PreferenceUtils.putBoolean("register_unbind_phone", false);

                syncMsg();

                sensorUploadTheme();
                mHomeManager.checkRegisterAt();

                mHomeManager.registerPayListener();

                mHomeManager.checkOrders(this);

                // floatViewShowAllTab and enableGray are written here on the background thread and
                // read later on the main thread by the tab and gray-mode handlers.
                V3ModuleConfig v3ModuleConfig = ConfigUtils.getModuleConfig();
                floatViewShowAllTab = v3ModuleConfig.getFootprint_witch_all();
                enableGray = v3ModuleConfig.is_show_gray_mask() == 1;

                mHomeManager.observeMessageUnread(this);

                mHomeManager.queryQualityUserBonus();

                mHomeManager.postCheckGoingReception();
            }
            catch (Exception e)
            {
                LogUtils2.e(TAG, "initAsync:: error=" + e.getMessage());
            }
        });
    }

    /**
     * The recall check runs only when the WelvoMex mode is off.
     */
    private void checkUserIsRecall()
    {
        if (!ActivityStack.isWelvoMexOpen(context))
        {
            mHomeManager.checkUserRecall();
        }
    }

    /**
     * Inflates the blind date float view and publishes its on-screen anchors to the other float
     * managers. A ViewStub replaces itself when inflated, so a second call, such as the one from
     * newMaleReceptionTest, finds no stub and returns.
     */
    private void initBlindDateMomentFloatView()
    {
        if (FeatureSwitch.INSTANCE.isFloatViewDisabled())
        {
            return;
        }
        LogUtils2.d(TAG, "initBlindDateMomentFloatView()");
        ViewStub lastStub = findViewById(R.id.Jb0);
        if (lastStub == null)
        {
            return;
        }
        // Under the "home_card" A group, the stub's margins are set to 6 dp on the right and 130
        // dp at the bottom, in pixels for this screen, before inflating.
        if (AbTestManager.isHit("home_card", "A"))
        {
            // A 组时重新计算浮窗的 margin
            ViewGroup.LayoutParams layoutParams = lastStub.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams)
            {
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, 0, ScreenUtils.dp2px(6.0f), ScreenUtils.dp2px(130.0f));
            }
        }
        blindDateMomentFloatView = (VideoFloatView) lastStub.inflate();
        View anchor = blindDateMomentFloatView.findViewById(R.id.sce);
        // Fires on every layout pass while the view is showing, so the invite dialog, live video,
        // audio and love call floats follow the anchor positions. The float width is recorded only
        // while it is still zero.
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (blindDateMomentFloatView.isShowing() && anchor != null)
            {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                BaseLiveInviteDialog.Companion.setFloatPosition(location[0], location[1]);

                // 获取直播浮窗的位置
                View liveVideoFloatView = blindDateMomentFloatView.findViewById(R.id.sdq);
                int[] liveVideoLoc = new int[2];
                liveVideoFloatView.getLocationOnScreen(liveVideoLoc);
                LiveVideoFloatViewManager.INSTANCE.setPosition(liveVideoLoc[0], liveVideoLoc[1]);
                AudioFloatViewManager.setPosition(liveVideoLoc[0], liveVideoLoc[1]);

                LoveCallFloatViewManager.setAnchorY(liveVideoLoc[0], liveVideoLoc[1]);

                if (BaseLiveInviteDialog.Companion.getFloatWidth() == 0)
                {
                    BaseLiveInviteDialog.Companion.setFloatWidth(anchor.getWidth());
                }
            }
        });
        // Applies the right show or hide state for the tab that is current when the view first
        // appears.
        if (mHomeTabHelper != null)
        {
            updateBlindDateMomentFloatView(mHomeTabHelper.getCurrentTabTag());
        }
    }

    /**
     * Acts only for launches marked as say-hello after registration whose page_from is "register".
     * It can open the msg tab, open one conversation by id, and tell the presenter the step was
     * skipped, each controlled by its own extra.
     */
    private void sayHelloRegister()
    {
        if (getIntent().getBooleanExtra("say_hello_register_from", false) && "register".equals(from))
        {
            // 注册后自动去开聊页面
            if (getIntent().getBooleanExtra("say_hello_register_all", false))
            {
                mHomeTabHelper.selectTabById("msg");
            }
            String convId = getIntent().getStringExtra("say_hello_register_conversation_id");
            if (convId != null)
            {
                ConversationRouter.openConversation(this, convId);
            }
            if (getIntent().getBooleanExtra("say_hello_register_skip", false))
            {
                mHomeManager.skipSayHello();
            }
        }
    }

    /**
     * Tracks the setting only when the system is in night mode. Day mode reports nothing.
     */
    private void sensorUploadTheme()
    {
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
        {
            Tracker.getApm().track("/system/setting/phone", map -> {
                map.put("title", "暗黑_系统");
                return null;
            });
        }
    }


    /**
     * Shows the privacy dialog in place of the main screen. Declining switches to guest mode and
     * GuestHomeActivity; agreeing records the flag, reports market info and forwards to
     * GuideActivity. Both paths finish this activity, and mShowSplash keeps the lifecycle
     * callbacks idle in the meantime.
     */
    private void showPrivacyDialog()
    {
        PrivacyDialog dialog = new PrivacyDialog(MainActivity.this, new PrivacyDialog.Callback2()
        {
            @Override
            public void onDisagree(PrivacyDialog dialog)
            {
                AppRuntime.setGuestMode(true);
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, GuestHomeActivity.class);
                startActivity(intent);
                // 游客登录事件上报
                EventReporter.getInstance().report(new TrackEventParams("游客模式", null, null));
                finish();
            }

            @Override
            public void onAgree(PrivacyDialog dialog)
            {
                StorageManager.getSecondaryStore().putBoolean("pre_show_permission_dlg", true);
                AppRuntime.onPrivacyAgreed();
                postMarketInfo();

                Intent splashIntent = IntentForwarder.forward(new Intent(MainActivity.this, GuideActivity.class), getIntent());
                startActivity(splashIntent);
                finish();
            }
        });
        if (!dialog.isShowing())
        {
            dialog.show();
        }
        mShowSplash = true;
        ActivityStateChecker.setEnterAppTime();
    }

    /**
     * Order of gates: keep the screen on, track the intent, drop duplicate launcher starts, then
     * privacy, then login redirect. Only after these does it register for EventBus and choose
     * between the splash and initCreate, so the early-return paths never register.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHomeManager.trackStartupIntent(this, getIntent(), false, savedInstanceState);
        handleIntent();
        // A launcher MAIN intent that does not start at the task root means the app is already
        // running in this task, so this copy closes itself.
        if (!isTaskRoot() // 判断该 Activity 是不是任务栈的根 Activity
                && getIntent() != null)
        {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
            {
                // 从桌面重复启动时直接结束, 避免后续代码的执行
                finish();
                return;
            }
        }
        boolean startPage = false;
        boolean isFromMarket = false;

        Intent intent = getIntent();
        boolean hasPushAction = PushIntentUtils.hasPushAction(intent);
        if (intent != null)
        {
            // 从注册页面进入
            startPage = intent.getBooleanExtra("is_from_register", false);
            isFromMarket = intent.getBooleanExtra("main_tab_h5", false);
            if (startPage)
            {
                getWindow().setBackgroundDrawableResource(R.color.sbo);
                LogUtils2.d(TAG, "onCreate ::login status clear window bg...");
            }

            String notifyFrom = intent.getStringExtra("notify_from");
            // isFromPush is true only for "notify_from" values that start with "notify_". For
            // example, "notify_moment" counts and a missing extra does not.
            isFromPush = notifyFrom != null && notifyFrom.startsWith("notify_");
        }

        // A launch from registration (startPage) skips both the privacy dialog and the login
        // redirect.
        if (AppRuntime.needShowPrivacy() && !startPage)
        {
            showPrivacyDialog();
            LogUtils2.d(TAG, "onCreate :: showPrivacyDialog...");
            return;
        }
        // 判断是否需要进入登录流程
        if (jumpIntercept() && !startPage)
        {
            finish();
            LogUtils2.d(TAG, "onCreate :: jumpIntercept...");
            return;
        }

        EventBusManager.register(this);
        LogUtils2.d(TAG, "onCreate :: showSplashAdv, hasPushAction = " + hasPushAction);
        // Market, registration and push launches go straight to the main screen without a splash
        // ad.
        if (isFromMarket || startPage || hasPushAction || isFromPush)
        {
            initCreate();
        }
        else
        {
            // 显示开屏广告
            if (showDaltaViaSplashAdv())
            {
                return;
            }
            else
            {
                // 初始化业务
                initCreate();
            }
        }
    }

    /**
     * Decides whether the user must leave for login or onboarding, and starts that screen. It
     * returns true when an activity was started, and the caller then finishes. A stored user id, a
     * token and a nickname are all required to stay; a missing member id then picks base-info or
     * guide, and a female member still owing a phone binding gets PhoneAuthActivity.
     */
    private boolean jumpIntercept()
    {
        Intent intent = getIntent();
        boolean isCloseAccount = intent != null ? getIntent().getBooleanExtra("isCloseAccount", false) : false;
        V3ModuleConfig v3ModuleConfig = PreferenceUtils.getV3ModuleConfig(this);
        LogUtils2.d(TAG, "phone_status=" + PreferenceUtils.getBoolean(this, "phone_status"));
        String localUserId = StorageManager.getPrimaryStore().getString("pre_local_user_id");
        String localUserToken = StorageManager.getPrimaryStore().getString("pre_local_user_token");
        CurrentMember member = ExtCurrentMember.mine(this);
        boolean noUserId = TextUtils.isEmpty(localUserId);
        boolean noUserToken = TextUtils.isEmpty(localUserToken);
        boolean noNickname = TextUtils.isEmpty(member.nickname);
        LogUtils2.d(TAG, "b1 = " + noUserId + ",b2 =" + noUserToken + ",b3=" + noNickname);
        Intent targetIntent;
        // For example, an id and a token with an empty nickname fail this test and fall to the
        // guide branch below.
        if (!noUserId && !noUserToken && !noNickname)
        {
            if (TextUtils.isEmpty(member.id))
            {
                targetIntent = new Intent();
                // Base info is asked for only when the phone status is set and base info is not
                // finished. Otherwise the guide screen opens.
                if (PreferenceUtils.getBoolean(this, "phone_status") && !PreferenceUtils.getBoolean(this, "finish_base_infos"))
                {
                    targetIntent.setClass(this, NewUIBaseInfoActivity.class);
                }
                else
                {
                    targetIntent.setClass(this, GuideActivity.class);
                }
                LogUtils2.d(TAG, "baseInfo = " + PreferenceUtils.getBoolean(this, "finish_base_infos") + ",phoneStatus = " + PreferenceUtils.getBoolean(this, "phone_status"));
            }
            else if (PreferenceUtils.getBoolean(this, "register_unbind_phone", false) && member.isFemale() && !member.phoneValidate
                    && (v3ModuleConfig == null || v3ModuleConfig.getSwitch_female_bind_phone() == 1))
            {
                // 注册后未绑定手机号的女用户, 进入手机号认证
                targetIntent = new Intent();
                targetIntent.setClass(this, PhoneAuthActivity.class);
                targetIntent.putExtra("is_from_register", true);
                targetIntent.putExtra("page_from", "register");
                LogUtils2.d(TAG, "currentMember.phoneValidate = " + member.phoneValidate);
            }
            else
            {
                targetIntent = null;
            }
        }
        else
        {
            // A leftover encrypted id means a stale login, so it is cleared before the guide
            // screen opens.
            if (!TextUtils.isEmpty(member.getEncryptId()))
            {
                ActivityUtils.clearLogin(this, false, true, false);
            }
            targetIntent = new Intent();
            targetIntent.putExtra("isCloseAccount", isCloseAccount);
            targetIntent.setClass(this, GuideActivity.class);
        }
        if (targetIntent != null)
        {
            // The target intent is passed through IntentForwarder.forward together with the launch
            // intent before it starts.
            startActivity(IntentForwarder.forward(targetIntent, getIntent()));
        }
        return targetIntent != null;
    }

    /**
     * Resets mDeepLinkModel on each call and rebuilds it from the intent extras. A tab name
     * together with a sub-tab name posts a RelocateTabEvent. For the two recognised active
     * sources, a back button name and URL turn into a DeepLinkActiveModel.
     */
    private void doDeeplink(Intent intent)
    {
        mDeepLinkModel = null;

        String activeSource = intent.getStringExtra("active_source");
        String subTabName = intent.getStringExtra("sub_tab_name");
        String tabName = intent.getStringExtra("tab_name");

        LogUtils2.d(TAG, "doDeepLink :: activeSource = " + activeSource + ", tabName = " + tabName + ", subTabName = " + subTabName);

        // Both names must be present; a tab name alone does nothing here.
        if (!(StringUtils.isEmpty(tabName) || StringUtils.isEmpty(subTabName)))
        {
            AppEventBus.post(new RelocateTabEvent(tabName, subTabName, ""));
        }

        if (!StringUtils.isEmpty(activeSource))
        {
            String backBtnName = intent.getStringExtra("deeplink_back_btn_name");
            String backBtnUrl = intent.getStringExtra("deeplink_back_btn_url");
            // For this source the model is only posted sticky when both name and URL exist. It is
            // not kept in the field, so handleDeepLinkPressBack ignores it.
            if (activeSource.equals("vivo"))
            {
                if (!StringUtils.isEmpty(backBtnUrl) && !StringUtils.isEmpty(backBtnName))
                {
                    LogUtils2.e(TAG, "[DeepLink][vivo][post deepLink Event,show back_btn]");
                    EventBusManager.postSticky(new DeepLinkActiveModel(backBtnName, backBtnUrl, activeSource));
                }
            }
            else if (activeSource.equals("oppo"))
            {
                if (!StringUtils.isEmpty(backBtnUrl) && !StringUtils.isEmpty(backBtnName))
                {
                    LogUtils2.e(TAG, "[DeepLink][oppo][post deepLink Event,show back_btn]");
                    mDeepLinkModel = new DeepLinkActiveModel(backBtnName, backBtnUrl, activeSource);
                    EventBusManager.postSticky(mDeepLinkModel);
                }
                else if (!StringUtils.isEmpty(backBtnUrl) && StringUtils.isEmpty(backBtnName))
                {
                    // 没有回退按钮名称时, 只记录返回地址用于返回键跳转
                    mDeepLinkModel = new DeepLinkActiveModel(backBtnName, backBtnUrl, activeSource);
                }
            }
        }
    }

    /**
     * Called on the initAsync background thread. It clears temporary tables, syncs offline
     * messages, schedules the cipher start, refreshes unread counts, deletes conversations of the
     * listed types and resets member online, recommend and follow state.
     */
    private void syncMsg()
    {
        LogUtils2.d(TAG, "syncMsg::");
        AppDatabaseHolder.clearTempTables();
        // 同步离线消息
        OfflineMessageSync.sync();

        cipherDelayTask();
        updateMsgUnreadCount("onConfigureUpdated");

        MessageManager.deleteConversationByType(Arrays.asList("small_team", "chatmatch", "short_video_blind_date", "likes", "charm_user_entrance"));
        MessageManager.resetMemberOnline();
        MessageManager.resetRecommendConversation();
        MessageManager.updateConversationByFollow();
    }

    /**
     * Posts to the main handler, so the cipher starts 10000 ms later on the main thread even when
     * called from the background.
     */
    private void cipherDelayTask()
    {
        if (handler != null)
        {
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    CipherManager.INSTANCE.start();
                }
            }, 10000L);
        }
    }

    private void initTingYun()
    {
        sayHelloRegister();
    }

    /**
     * Only logs and tracks. An http or https VIEW intent whose host matches the app link host,
     * picked by SharedConstants.trueValue, records an app-link open.
     */
    private void handleIntent()
    {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        if (data != null)
        {
            String host = data.getHost();
            String schema = data.getScheme();
            List<String> scheList = Arrays.asList("http", "https");
            if (scheList.contains(schema) && Intent.ACTION_VIEW.equals(action))
            {
                String daltaviaSchemaUrl = "applink-test.example";
                if (SharedConstants.trueValue)
                {
                    daltaviaSchemaUrl = "applink.example";
                }
                if (daltaviaSchemaUrl.equals(host))
                {
                    // app link 拉活
                    SensorsTracker.INSTANCE.trackEvent("app_link_open_app");
                }
            }
            LogUtils2.d(TAG, "handleIntent-> action:" + action + ",host:" + host + ",schema:" + schema);
        }
        else
        {
            LogUtils2.d(TAG, "handleIntent-> action:" + action);
        }
    }

    /**
     * Looks up the message fragment by tag and does nothing if it has not been added.
     */
    private void hideFriendGuide()
    {
        TabConversationFragment fragment = (TabConversationFragment) getSupportFragmentManager().findFragmentByTag("msg");
        if (fragment != null)
        {
            fragment.hideFriendGuide();
        }
    }

    /**
     * Resume work for the main screen, run from onResume when no splash is showing and from
     * initNormalMain after the splash. A pending scheme link is handled once here and then
     * cleared.
     */
    private void initResume()
    {
        LogUtils2.d(TAG, "onResume ::");
        if (mSchemePending)
        {
            mSchemePending = false;
            mHomeManager.checkScheme();
        }
        mHomeManager.onMainResume();
        ActivityStateChecker.resetAllState();
        if (mHomeTabHelper != null)
        {
            // Refreshes the float view for the current tab and schedules a delayed tab refresh.
            updateBlindDateMomentFloatView(mHomeTabHelper.getCurrentTabTag());
            mHomeTabHelper.refreshTabsDelayed();
        }

        mHomeManager.checkKickOut();

        mHomeManager.markDailyFirstEnterApp();

        // While the stored kick-out flag stays true, every resume launches NimKickoutActivity
        // again and reports it.
        if (PreferenceUtils.getBoolean(this, "netease_im_kick_out", false))
        {
            NimKickoutActivity.Companion.launch(this);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("reason", "init_resume_check");
            Tracker.getApm().trackEvent("/core/kick_out/dialog/show", hashMap);
        }
        // A pending keep-giving gift state is consumed once. The dialog opens only if the gift
        // view already exists; otherwise the pending flag is still cleared.
        if (GiftKeepGivingState.INSTANCE.isPending())
        {
            GiftKeepGivingState.INSTANCE.setPending(false);
            if (conversationGiftSendAndEffectView != null && conversationGiftSendAndEffectView.getSendGiftsView() != null)
            {
                conversationGiftSendAndEffectView.getSendGiftsView().setDialogKeepGiving(this);
            }
        }

        ResumeTask.INSTANCE.execute();
    }

    /**
     * Lets content draw under the status bar, turns on dark status bar icons on API 23 and up and
     * dark navigation bar icons on API 26 and up, and paints the navigation bar white.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void initWindowTheme()
    {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.WHITE);
        View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 全屏沉浸处理
     */
    private void fullScreenAdapt()
    {
        try
        {
            // The sticky immersive flag hides both system bars; a swipe shows them for a short
            // time and they hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the WelvoMex overlay from its stub on the first event. Later events find the stub
     * gone and reuse welvoMexView. An open SettingActivity is finished, and the overlay is shown
     * or hidden from is_youth_open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWelvoMexEvent(WelvoMexInfo eventWelvoMex)
    {
        LogUtils2.d(TAG, "receiveWelvoMexEvent ::\nevent = " + eventWelvoMex);

        ViewStub stub = findViewById(R.id.iO);
        if (stub != null)
        {
            View inflate = stub.inflate();
            welvoMexView = inflate.findViewById(R.id.sot);
            // The two buttons open WelvoMexSettingPasswordActivity with mode 3 and SettingActivity
            // with settings_model 1. NoDoubleClickListener drops repeat taps within 1000 ms.
            inflate.findViewById(R.id.BZ).setOnClickListener(new NoDoubleClickListener(1000L)
            {
                @Override
                public void onNoDoubleClick(View v)
                {
                    WelvoMexSettingPasswordActivity.Companion.start(context, 3);
                }
            });
            inflate.findViewById(R.id.CZ).setOnClickListener(new NoDoubleClickListener(1000L)
            {
                @Override
                public void onNoDoubleClick(View v)
                {
                    Intent intent = new Intent(context, SettingActivity.class);
                    intent.putExtra("settings_model", 1);
                    MainActivity.this.startActivity(intent);
                }
            });
        }

        // Both the view and the event must exist. A null event, for example, leaves the overlay as
        // it is.
        if (welvoMexView != null && eventWelvoMex != null)
        {
            SettingActivity mActivity = ActivityStateChecker.findActivity(SettingActivity.class);
            if (mActivity != null)
            {
                mActivity.finish();
            }
            if (eventWelvoMex.is_youth_open())
            {
                welvoMexView.setVisibility(View.VISIBLE);
            }
            else
            {
                welvoMexView.setVisibility(View.GONE);
                SensorsTracker.INSTANCE.trackWelvoMexClose(this);
            }
            // 拦截点击, 防止穿透到下层页面
            welvoMexView.setOnClickListener(v -> {
            });
        }
    }


    /**
     * Applies "reload_tab" routing from the launch intent after initFragment. An empty action
     * returns early, so "deeplink_open_url" is ignored as well. The blind date index without the
     * ode-joy flag opens home and its find-love sub-tab; any other index is selected directly.
     */
    private void reloadTabAndDeep()
    {
        Intent intent = getIntent();
        if (StringUtils.isEmpty(intent.getAction()))
        {
            return;
        }
        if ("reload_tab".equals(intent.getAction()))
        {
            int initIndex = intent.getIntExtra("tab_index", TabIndexHelper.getIndex("home"));

            boolean isShowOdeJoy = intent.getBooleanExtra("is_show_ode_joy", false);
            TabIndexHelper tabIndexHelper = TabIndexHelper.getInstance();
            // For example, tab_index equal to the blind date index with is_show_ode_joy false
            // opens "home" and relocates to "find_love".
            if (initIndex == tabIndexHelper.getBlindDateTabIndex() && !isShowOdeJoy)
            {
                if (mHomeTabHelper != null)
                {
                    mHomeTabHelper.selectTabById("home");
                    onShowTab(new EventShowBlindDateTab(EventShowBlindDateTab.TabType.VIDEO_BLIND_DATE));
                }
            }
            else
            {
                if (mHomeTabHelper != null)
                {
                    // 跳转到指定位置
                    mHomeTabHelper.selectTab(initIndex);
                    String subTabId = intent.getStringExtra("top_sub_tab_key");
                    if (initIndex == tabIndexHelper.indexOf("home") && !StringUtils.isEmpty(subTabId))
                    {
                        // The sub-tab relocation waits 300 ms so the home fragment selected above
                        // has time to be added.
                        handler.postDelayed(() -> EventBusManager.getEventBus().post(new RelocateTabEvent("home", subTabId, "")), 300L);
                    }
                }
            }
            doDeeplink(intent);

            // -1 is the absent value for both extras, so only explicitly passed indexes move the
            // moment or cupid sub-tabs.
            final int momentIndex = intent.getIntExtra("index", -1);
            final int cupidIndex = intent.getIntExtra("live_index", -1);

            if (momentIndex != -1)
            {
                setMomentTab(momentIndex);
            }

            if (cupidIndex != -1)
            {
                setCupidTab(cupidIndex);
            }
            intentKey(intent);
        }


        String deeplinkOpenUrl = intent.getStringExtra("deeplink_open_url");
        // The URL opens in the in-app webview only when WebUrlChecker.isSafeUrl accepts it.
        if (!StringUtils.isEmpty(deeplinkOpenUrl) && WebUrlChecker.isSafeUrl(deeplinkOpenUrl))
        {
            Router.build("/webview")
                .withString("page_url", deeplinkOpenUrl)
                .navigate();
        }
    }

    // 更新未读消息数, 完成后刷新会话列表
    private void updateMsgUnreadCount(String sessionId)
    {
        // Does nothing when no IM sender exists. Otherwise the request's callback posts
        // EventLoadOnePage through notifyFlushOnce, so the conversation list reloads after the
        // count update.
        UnreadSender imCtx = ImManager.getSender();
        if (imCtx != null)
        {
            imCtx.send(new UnreadCountRequest("0", () -> {
                notifyFlushOnce();
                return null;
            }, false, sessionId), "MainActivity:updateMsgUnreadCount");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(EventChatScoreShow event)
    {
        mHomeManager.showReceiveScoreDialog(event.getScore());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAppBusMessage(EventABPost t)
    {
        mHomeManager.receiveAppBusMessage(t);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCloseTeenOpenLocation(CloseWelvoMexEvent event)
    {
        LogUtils2.i(TAG, "receiveCloseTeenOpenLocation ::");
        // Closing the WelvoMex mode triggers the reception page check with the "WelvoMexOpen"
        // source.
        mHomeManager.checkGoingReceptionPage("WelvoMexOpen");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveHomeTabChangeEvent(HomeTabChangeEvent it)
    {
        throw null;
    }

    /**
     * Shows the intimacy sort guide once. The stub inflates on the first event and later events
     * return. The empty click listener on F3 consumes taps; E3 hides the guide and clears the
     * showing flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveIntimacySortGuideEvent(IntimacySortGuideEvent event)
    {
        LogUtils2.d(TAG, "intimacy_sort -> receiveIntimacySortGuideEvent ::");
        ViewStub stub = findViewById(R.id.a8);
        if (stub == null)
        {
            return;
        }
        View inflate = stub.inflate();
        inflate.findViewById(R.id.F3).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.F3).setOnClickListener(v -> {
        });
        inflate.findViewById(R.id.E3).setOnClickListener(v -> {
            inflate.findViewById(R.id.F3).setVisibility(View.GONE);
            ActivityStateChecker.setIntimacySortGuideShowing(false);
        });
        ActivityStateChecker.setIntimacySortGuideShowing(true);
    }

    /**
     * Only members with sex 0 see the float hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFloatHint(EventFloatHint eventFloatHint)
    {
        initTopFloatView();
        if (ExtCurrentMember.mine(this).sex == 0)
        {
            if (topFloatView != null)
            {
                topFloatView.showHint(eventFloatHint.getFloatHint());
                SensorsTracker.INSTANCE.trackPopupShow("新女注册弹窗展示", "top", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFollow(EventFollow eventFollow)
    {
        initTopFloatView();
        Follow follow = eventFollow.getFollow();
        if (topFloatView != null && follow != null)
        {
            topFloatView.showFollow(follow.follower, false);
        }
    }

    /**
     * Every push message refreshes the unread count. The top float only shows the message while
     * this activity is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appBusOnPushMsg(MsgEvent event)
    {
        if (event != null && event.getContent() != null)
        {
            MessageEntity content = event.getContent();
            initTopFloatView();
            LogUtils2.d(TAG, "appBusOnPushMsg :: type = " + content.getMeta_type() + ", from = " + content.getMember_id());
            UnreadSender imCtx = ImManager.getSender();
            if (imCtx != null)
            {
                imCtx.send(new UnreadCountRequest(), "MainActivity:appBusOnPushMsg");
            }
            if (mVisible)
            {
                if (topFloatView != null)
                {
                    topFloatView.showMsg(content, "", false);
                }
            }
        }
    }

    @Override
    public void refreshHomeList(ClientLocation location)
    {
        LogUtils2.d(TAG, "refreshHomeList :: location = " + location);
        if (location != null)
        {
            // Needs a non-empty province and the refresh flag. The home fragment is looked up now,
            // and it refreshes 1500 ms later if the context is still valid.
            if (!StringUtils.isEmpty(location.getProvince()) && location.getRefresh())
            {
                TabHomeFragment tabHomeFragment = (TabHomeFragment) this.getSupportFragmentManager().findFragmentByTag("home");

                if (handler != null)
                {
                    handler.postDelayed(() -> {
                        if (ContextUtils.isValid(context) && tabHomeFragment != null)
                        {
                            tabHomeFragment.refreshData();
                            tabHomeFragment.getTextSelect().setText(ClientLocation.Companion.formatProvince(location.getProvince()));
                        }
                    }, 1500L);
                }
            }
        }
    }

    /**
     * Shows the home message tip once. The stored guide key stops later calls, and it is only set
     * when tip.home equals 1 and the views were updated.
     */
    @Override
    public void refreshMessageTipView(MessageGuideTip tip)
    {
        KeyValueEditor appConfig = StorageManager.getSecondaryStore();
        if (appConfig.getBoolean(GuideKeys.INSTANCE.getMessageTipKey(), false))
        {
            return;
        }
        if (tip.getHome() != null && tip.getHome().intValue() == 1)
        {
            TextView tipText = findViewById(R.id.XT);
            if (tipText != null && !StringUtils.isEmpty(tip.getHome_text()))
            {
                tipText.setText(tip.getHome_text());
            }
            View tipLayout = findViewById(R.id.soc);
            if (tipLayout != null)
            {
                tipLayout.setVisibility(View.VISIBLE);
            }
            StorageManager.getSecondaryStore().putBoolean(GuideKeys.INSTANCE.getMessageTipKey(), true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mVisible = true;
        // While the splash or privacy dialog is up, only mVisible is updated.
        if (mShowSplash)
        {
            return;
        }
        initResume();

        mHomeManager.requestPermissions();

        mHomeManager.scheduleCupidTask();

        // The reception check reruns when a location upload has happened, an interval is
        // configured, and the time since the upload is longer than that interval. For example, an
        // interval of 600000 ms with the last upload 700000 ms ago triggers it.
        if (LocationUploader.lastUploadTime > 0L && LocationConfigManager.getConfig().getUploadInterval() > 0L && System.currentTimeMillis() - LocationUploader.lastUploadTime > LocationConfigManager.getConfig().getUploadInterval())
        {
            mHomeManager.checkGoingReceptionPage("resume");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils2.d(TAG, "onRequestPermissionsResult :: requestCode = " + requestCode + ", grantResults length = " + grantResults.length + ", permissions length = " + permissions.length);
        // Only request code 200 is handled. If every permission is granted, the last stored room
        // is reopened.
        if (requestCode == 200 && !hasResultPermission)
        {
            hasResultPermission = true;
            boolean hasDeniedPermission = false;
            for (int result : grantResults)
            {
                LogUtils2.d(TAG, "onRequestPermissionsResult :: result = " + result);
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    hasDeniedPermission = true;
                }
            }
            LogUtils2.d(TAG, "onRequestPermissionsResult :: hasDeniedPermission = " + hasDeniedPermission);
            if (!hasDeniedPermission)
            {
                Room room = PreferenceUtils.getLastRoom(context);
                if (room != null)
                {
                    String source = ReceptionSource.INSTANCE.getSource();
                    ReceptionSource.Type receptionType = ReceptionSource.Type.CUPID_RECEPTION;
                    // The room opens with the cupid reception source when ReceptionSource matches
                    // that type, and with the fallback label otherwise.
                    String targetType = source.equals(receptionType.getValue()) ? receptionType.getValue() : "其他";
                    LiveRouter.openRoom(context, room, VideoRoomExt.build(targetType), null);
                }
            }
            hasResultPermission = false;
        }
    }

    /**
     * Routes a push key to a tab by substring, checked in the order home, cupid, msg, moment,
     * mine, so the first match wins. For example, a key containing both "msg" and "home" opens
     * "home".
     */
    public void intentKey(Intent intent)
    {
        if (intent == null)
        {
            return;
        }

        String pushId = intent.getStringExtra("intent_key_push");

        if (pushId != null && mHomeTabHelper != null)
        {
            if (pushId.contains("home"))
            {
                mHomeTabHelper.selectTabById("home");
            }
            else if (pushId.contains("cupid"))
            {
                mHomeTabHelper.selectTabById("live_love");
            }
            else if (pushId.contains("msg"))
            {
                mHomeTabHelper.selectTabById("msg");
            }
            else if (pushId.contains("moment"))
            {
                mHomeTabHelper.selectTabById("moment");
            }
            else if (pushId.contains("mine"))
            {
                mHomeTabHelper.selectTabById("me");
            }
        }
    }

    /**
     * After 200 ms, relocates the home fragment to its "home_square" sub-tab if that fragment is
     * added.
     */
    private void setMomentTab(final int index)
    {
        ThreadsKt.postToMainThread(200L, new Runnable()
        {
            @Override
            public void run()
            {
                TabHomeFragment homeFm = (TabHomeFragment) MainActivity.this.getSupportFragmentManager().findFragmentByTag("home");
                if (homeFm != null)
                {
                    homeFm.relocateTab(new RelocateTabEvent("home", "home_square", ""));
                }
            }
        });
    }

    /**
     * If the live_love fragment is not added yet, the index is posted as a sticky EventMainTab.
     */
    private void setCupidTab(final int index)
    {
        if (tabCupidFragment == null)
        {
            tabCupidFragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
        }
        if (tabCupidFragment != null)
        {
            tabCupidFragment.showFindLoveTab(index);
        }
        else
        {
            EventBusManager.postSticky(new EventMainTab(index));
        }
    }

    /**
     * Waits 200 ms so the home fragment can be found by tag before its CP sub-tab is shown.
     */
    private void setCpTab(int index)
    {
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (homeFragment == null)
                {
                    homeFragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
                }
                if (homeFragment != null)
                {
                    homeFragment.showCpTab(index);
                }
            }
        }, 200L);
    }

    // 首页顶部浮条
    private void initTopFloatView()
    {
        // The stub inflates on the first call. Later calls find no stub and keep the existing
        // topFloatView.
        ViewStub viewStub = findViewById(R.id.VS);
        if (viewStub == null)
        {
            return;
        }
        View inflate = viewStub.inflate();
        topFloatView = (TopFloatView) inflate;
        TopFloatManager.attach(topFloatView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveV3Config(EventReceiveConfig event)
    {
        if (V3Configuration.NewMemberGuideStrategyConfig.Companion.isTargetUser(this))
        {
            mHomeTabHelper.hideTabBadgeOne();
        }
    }

    // 查看我的资料
    private void apiGetMyInfo()
    {
        MemberInfoRepository.fetchMyInfo(this, new MemberInfoRepository.RequestCallback()
        {
            @Override
            public void onResponse(Call<V2Member> call, Response<V2Member> response)
            {
                if (response.isSuccessful())
                {
                    V2Member v2Member = response.body();
                    if (v2Member != null)
                    {
                        ThreadsKt.submitBackground(() -> saveMemberInfo(v2Member));
                        // 显示我的个人中心红点提示
                        boolean needShowRedDotWithAuth = new RedDotChecker(context).needShowRedDot(v2Member);
                        LogUtils2.d(TAG, "apiGetMyInfo :: onResponse :: needShowRedDotWithAuth = " + needShowRedDotWithAuth);
                        if (needShowRedDotWithAuth)
                        {
                            onShowMeRedDot(new EventShowMeRedDot(true, "me"));
                        }
                        // 显示会员通知
                        if (!(ActivityStack.isWelvoMexOpen(context)) && v2Member.vip_toast_config > 0)
                        {
                            mHomeManager.showTelnolioVipDialog();
                        }

                        TabHomeFragment fragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
                        if (fragment != null)
                        {
                            fragment.updateMemberRefreshTopSelectLocation();
                        }

                        // setMemberRole is called once for sex and again for each true flag below,
                        // in order. For example, a female matchmaker with rich_r gets "female",
                        // then "matchmaker", then "rich_r" as the last role passed.
                        if (v2Member.sex == 0)
                        {
                            Tracker.getUserInfo().setMemberRole("male");
                            Tracker.setUserProperty("sex", "male");
                            Tracker.setSuperProperty("sex", "male");
                        }
                        else
                        {
                            Tracker.getUserInfo().setMemberRole("female");
                            Tracker.setUserProperty("sex", "female");
                            Tracker.setSuperProperty("sex", "female");
                        }


                        if (v2Member.is_matchmaker)
                        {
                            Tracker.getUserInfo().setMemberRole("matchmaker");
                            Tracker.setUserProperty("matchmaker", "true");
                            Tracker.setSuperProperty("matchmaker", "true");
                        }
                        else
                        {
                            Tracker.setUserProperty("matchmaker", "false");
                            Tracker.setSuperProperty("matchmaker", "false");
                        }

                        if (PermissionUtils.isNewRegister(getApplicationContext(), 7))
                        {
                            Tracker.getUserInfo().setMemberRole("new_register");
                            Tracker.setUserProperty("new_register", "true");
                            Tracker.setSuperProperty("new_register", "true");

                        }
                        else
                        {
                            Tracker.setUserProperty("new_register", "false");
                            Tracker.setSuperProperty("new_register", "false");
                        }

                        if (v2Member.getRich_r())
                        {
                            Tracker.getUserInfo().setMemberRole("rich_r");
                            Tracker.setUserProperty("rich_r", "true");
                            Tracker.setSuperProperty("rich_r", "true");
                        }
                        else
                        {
                            Tracker.setUserProperty("rich_r", "false");
                            Tracker.setSuperProperty("rich_r", "false");
                        }
                        ApmBootstrap.init(MainActivity.this.getApplication());
                    }
                }
                else
                {
                    ApiResultHandler.handleError(context, response, "", new HashMap<>());
                }
            }

            @Override
            public void onFailure(Call<V2Member> call, Throwable t)
            {
                ApiResultHandler.showExceptionToast(context, "请求失败", t);
            }

            // Stores the register card count, and the private video card count with 0 when that
            // card is absent. It then saves the member, refreshes the family AB test and refreshes
            // the card manager.
            public final void saveMemberInfo(V2Member v2Member)
            {
                KeyValueEditor yidConfig = StorageManager.getPrimaryStore();
                ExperienceCardManager cardManager = ExperienceCardManager.INSTANCE;
                yidConfig.putInt(cardManager.getRegisterCardKey(), v2Member.getRegister_experience_card_num());
                ExperienceCards card = v2Member.getVideoCard(ExperienceCards.Category.VIDEO_PRIVATE_BLIND_DATE);
                int videoCardCount = card != null ? card.count : 0;
                StorageManager.getPrimaryStore().putInt(cardManager.getVideoCardKey(), videoCardCount);
                // 更新用户信息
                ExtCurrentMember.save(context, v2Member);
                mHomeManager.initFamilyAbTest(TAG);
                cardManager.refresh();
            }

        });
    }


    @Override
    public void onStop()
    {
        super.onStop();
        if (mShowSplash)
        {
            return;
        }
        // When the screen leaves the foreground, the invite dialog float position goes back to the
        // default offset. The layout listener sets it again from the anchor.
        BaseLiveInviteDialog.Companion.setFloatPosition(BaseLiveInviteDialog.Companion.getDefaultOffset(), BaseLiveInviteDialog.Companion.getDefaultOffset());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Visibility is cleared before the splash check, matching onResume.
        mVisible = false;
        if (mShowSplash)
        {
            return;
        }
        mHomeManager.onMainPause();
        if (blindDateMomentFloatView != null)
        {
            blindDateMomentFloatView.pauseTimer();
        }

    }

    @Override
    public void onDestroy()
    {
        // Pending delayed tasks are removed first so none of them runs against the activity being
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        ydHandler = null;
        if (blindDateMomentFloatView != null)
        {
            blindDateMomentFloatView.destroy();
        }
        EventBusManager.unregister(this);
        ScreenBroadcastReceiver.unregister(this);
        // The temporary comment and the fast moment state are cleared on a background thread.
        ThreadsKt.submitBackground(() -> {
            TempStorage.save("my_temporary_comment", null);
            Router.navigate("/moment/fastmoment/clear");
        });
        tabCupidFragment = null;
        tabMomentFragment = null;
        homeFragment = null;
        yiduimeFragment = null;
        // An exception from either call is logged, so the release of the players and floats below
        // still runs.
        try
        {
            mHomeTabHelper.clearTabs();
            mHomeManager.release();
        }
        catch (Exception e)
        {
            LogUtils2.e(TAG, "onDestroy :: unable to unbind DaltaviaService");
            e.printStackTrace();
        }
        AudioPlayerManager.Companion.getInstance().release();
        EffectState.INSTANCE.setEnabled(false);
        LiveVideoFloatViewManager.INSTANCE.release(true);
        AudioFloatViewManager.release(true);
        LoveCallFloatViewManager.destroy(true);
        if (homeRedFragment != null)
        {
            homeRedFragment.clear();
        }
        super.onDestroy();
    }

    /**
     * setIntent makes getIntent, processNotifyClick, getSchemeUrl and the next checkScheme see the
     * new intent. mSchemePending lets the resume that follows handle its link. Tab routing and the
     * deeplink URL are skipped when the action is empty.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        mHomeManager.trackStartupIntent(this, intent, true, null);
        setIntent(intent);
        mHomeManager.requestMessageGuideTip();
        // 收到新消息, 更新底部数字
        UnreadSender imCtx = ImManager.getSender();
        if (imCtx != null)
        {
            imCtx.send(new UnreadCountRequest(), "MainActivity:onNewIntent");
        }
        mHomeManager.processNotifyClick(this, this, getIntent(), true);
        mSchemePending = true;
        String action = intent.getAction();
        if (StringUtils.isEmpty(action))
        {
            LogUtils2.d(TAG, "onNewIntent :: intent action is emtpy, skipped");
            return;
        }
        LogUtils2.d(TAG, "onNewIntent :: intent : action = " + action + ", extras = " + IntentUtils.extrasToString(intent));
        // Same routing as reloadTabAndDeep, plus "cp_index", but without the home sub-tab
        // relocation.
        if ("reload_tab".equals(action))
        {
            int initIndex = intent.getIntExtra("tab_index", TabIndexHelper.getIndex("home"));

            boolean isShowOdeJoy = intent.getBooleanExtra("is_show_ode_joy", false);

            if (initIndex == TabIndexHelper.getBlindDateTabIndex() && !isShowOdeJoy)
            {
                if (mHomeTabHelper != null)
                {
                    mHomeTabHelper.selectTabById("home");
                    onShowTab(new EventShowBlindDateTab(EventShowBlindDateTab.TabType.VIDEO_BLIND_DATE));
                }
            }
            else
            {
                // 跳转到指定位置
                if (mHomeTabHelper != null)
                {
                    mHomeTabHelper.selectTab(initIndex);
                }
            }
            doDeeplink(intent);
            final int momentIndex = intent.getIntExtra("index", -1);
            final int cupidIndex = intent.getIntExtra("live_index", -1);

            if (momentIndex != -1)
            {
                setMomentTab(momentIndex);
            }

            if (cupidIndex != -1)
            {
                setCupidTab(cupidIndex);
            }

            int cpIndex = intent.getIntExtra("cp_index", -1);
            if (cpIndex != -1)
            {
                setCpTab(cpIndex);
            }
            intentKey(intent);
        }
        String deeplinkOpenUrl = intent.getStringExtra("deeplink_open_url");
        if (!StringUtils.isEmpty(deeplinkOpenUrl) && WebUrlChecker.isSafeUrl(deeplinkOpenUrl))
        {
            LogUtils2.d(TAG, "onNewIntent :: open url = " + deeplinkOpenUrl);
            Router.build("/webview")
                .withString("page_url", deeplinkOpenUrl)
                .navigate();
        }
    }

    /**
     * Back is handled in priority order: splash, deeplink return, open gift panel, a return to
     * home after gotoHeartMoment, the WelvoMex exit dialog, and then the presenter's exit checks.
     */
    @Override
    public void onBackPressed()
    {
        // 开屏广告显示时, 直接交给系统处理
        if (mShowSplash)
        {
            super.onBackPressed();
            return;
        }

        SensorsTracker.INSTANCE.trackBackPressed();
        if (handleDeepLinkPressBack())
        {
            return;
        }
        if (conversationGiftSendAndEffectView != null && conversationGiftSendAndEffectView.getSendGiftsView().isShow())
        {
            conversationGiftSendAndEffectView.getSendGiftsView().hide();
            return;
        }
        if (hasBeforePage)
        {
            hasBeforePage = false;
            mHomeTabHelper.selectTabById("home");
            return;
        }
        if (ActivityStack.isWelvoMexOpen(this))
        {
            mHomeManager.showExitConfirmDialog();
            return;
        }
        mHomeManager.trackExitAppClick();
        // When the presenter intercepts exit, the system back runs. Otherwise checkExitDialog
        // decides what happens.
        if (mHomeManager.interceptExitApp())
        {
            super.onBackPressed();
            return;
        }
        mHomeManager.checkExitDialog();
    }

    /**
     * Returns to the source app only when a back URL was stored, the current page is the live
     * video tab, and some activity can handle the VIEW intent. Otherwise back falls through to the
     * next handler.
     */
    private boolean handleDeepLinkPressBack()
    {
        // 从 OPPO 拉起时, 返回键回到来源应用
        if (mDeepLinkModel != null && "oppo".equals(mDeepLinkModel.getActiveSource()) && !StringUtils.isEmpty(mDeepLinkModel.getBackUrl()) && this.isCurrentLiveVideoTab())
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDeepLinkModel.getBackUrl()));
            // 有可以处理该 intent 的组件时才跳转
            List<ResolveInfo> listApps = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_ALL);
            if (listApps != null && listApps.size() > 0)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code -1 starts it without expecting a result. NEW_TASK opens it outside
                // this task.
                startActivityIfNeeded(intent, -1);
                return true;
            }
        }
        return false;
    }

    /**
     * True only when "live_love" is the current tab and its fragment reports the live video
     * sub-tab.
     */
    private boolean isCurrentLiveVideoTab()
    {
        boolean isLiveVideoTab = false;
        if (mHomeTabHelper != null && "live_love".equals(mHomeTabHelper.getCurrentTabTag()))
        {
            BaseTabFindLoveFragment fragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
            if (fragment != null && fragment.isCurrentLiveVideoTab())
            {
                isLiveVideoTab = true;
            }
        }
        return isLiveVideoTab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMeRedDot(EventShowMeRedDot event)
    {
        // A null tag becomes "", which falls to the default case and does nothing.
        String tagName = event.getTagName() == null ? "" : event.getTagName();
        LogUtils2.d(TAG, "onShowMeRedDot :: isShow = " + event.isShow() + ", tagName = " + tagName);
        switch (tagName)
        {
            case "me":

                // The "me" badge is shown only for members outside the new member guide strategy
                // and only when the new live love tab is off. A hide event does nothing in this
                // case.
                if (event.isShow() && !V3Configuration.NewMemberGuideStrategyConfig.Companion.isTargetUser(MainActivity.this))
                {
                    if (!FeatureSwitch.INSTANCE.isNewLiveLoveTab())
                    {
                        mHomeTabHelper.showTabBadgeOne();
                    }
                }

                break;
            case "live_love":
                if (event.isShow())
                {
                    mHomeTabHelper.setBadgeTextAndShow("");
                }
                else
                {
                    mHomeTabHelper.hideTabBadgeFour();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideMeRedDot(EventHideMeRedDot event)
    {
        LogUtils2.d(TAG, "onHideMeRedDot ::");
        // The "me" badge stays while vip_show_dot is set.
        if (event.isHide() && !PreferenceUtils.getBoolean(this, "vip_show_dot"))
        {
            mHomeTabHelper.hideTabBadgeOne();
        }
    }

    // 被踢下线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeKickedOut(EventKickout event)
    {
        if (!ContextUtils.isValid(this))
        {
            return;
        }
        final String kickoutReason = "接举报您的账号涉嫌:\n" + event.getKickoutEvent().getReason() + "\n点击联系客服";
        CustomTextHintDialog customTextHintDialog = new CustomTextHintDialog(this);
        customTextHintDialog.setTitleText(kickoutReason).setOnClickListener(new CustomTextHintDialog.ClickListener()
        {
            @Override
            public void onPositiveClick(CustomTextHintDialog dialog)
            {
                JumpUtils.goGhbCustomerService(MainActivity.this, false);
            }

            @Override
            public void onNegativeClick(CustomTextHintDialog dialog)
            {
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabRelocateEvent(TabRelocateEvent event)
    {
        // The event's sub name is used directly as the tab id to select.
        mHomeTabHelper.selectTabById(event.getSubName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReplyNotification(EventReplyNotificationMsg event)
    {
        // 动态页未初始化时不转发事件
        LogUtils2.d(TAG, "onReceiveReplyNotification :: notification_msg");
        // The pull event is only forwarded once the moment fragment has been added.
        if (getSupportFragmentManager() == null || getSupportFragmentManager().findFragmentByTag("moment") == null)
        {
            return;
        }
        EventBusManager.post(new EventReplyNotificationPullMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFindAccompanyTab(RefreshFindAccompanyTabEvent event)
    {
    }

    /**
     * 显示开屏广告
     */
    private boolean showDaltaViaSplashAdv()
    {
        LogUtil logger;
        if (mHomeManager.shouldShowSplash())
        {
            // 热启动回到前台
            if (SplashAdObserver.INSTANCE.isHotStart())
            {
                long cTime = System.currentTimeMillis();
                long lastExposeTime = StorageManager.getPrimaryStore().getLong("splash_yi_dui_adv_hot_time", 0L);
                if (SplashIntervalChecker.INSTANCE.isOverInterval(cTime, lastExposeTime))
                {
                    logger = SplashLog.getLogger();
                    logger.v(TAG, TAG + " -> showDaltaViaSplashAdv :: return true, hot app load and showSplashDaltaViaAdvPage...");
                    // 跳转到开屏曝光页面
                    showSplashDaltaViaAdvPage();
                    return true;
                }
                else
                {
                    logger = SplashLog.getLogger();
                    logger.v(TAG, TAG + " -> showDaltaViaSplashAdv :: return false, hot app load but not above interval time");
                    return false;
                }
            }
            else
            {
                // 冷启动, 直接显示开屏页面
                logger = SplashLog.getLogger();
                logger.v(TAG, TAG + " -> showDaltaViaSplashAdv :: return true, cold app load and showSplashDaltaViaAdvPage...");

                showSplashDaltaViaAdvPage();

                return true;
            }
        }

        logger = SplashLog.getLogger();
        logger.v(TAG, TAG + " -> showDaltaViaSplashAdv :: return false, mHomeManager.showAdvertiseView is false");
        return false;
    }

    /**
     * 显示开屏页面
     */
    private void showSplashDaltaViaAdvPage()
    {
        // 标记为 true, 屏蔽当前 Activity 的生命周期业务
        mShowSplash = true;
        DaltaViaAdvSplash daltaViaSplashAdCpt = ConfigUtils.getSplashAd();
        if (daltaViaSplashAdCpt == null)
        {
            LogUtil logger = SplashLog.getLogger();
            logger.v(TAG, TAG + " -> showSplashDaltaViaAdvPage :: return and initNormalMain, SplashAd = null");
            initNormalMain();
        }
        else
        {
            LogUtil logger = SplashLog.getLogger();
            logger.v(TAG, TAG + " -> showSplashDaltaViaAdvPage :: skip to SplashDaltaViaAdvActivity");
            SplashDaltaViaAdvActivity.Companion.start(this, daltaViaSplashAdCpt);
            overridePendingTransition(0, 0);
        }

    }


    /**
     * The splash reports it has loaded; initNormalMain then builds the main screen if that has not
     * happened yet and runs the resume work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preInitMainPage(SplashLoadEvent event)
    {
        LogUtil logger = SplashLog.getLogger();
        logger.v(TAG, TAG + " -> preInitMainPage :: initNormalMain (receive SplashAdvLoad event)");
        initNormalMain();
    }

    @Override
    public void exit()
    {
        finish();
    }

    /**
     * A touch down outside the R.id.m frame hides the R.id.soc layout, which refreshMessageTipView
     * shows.
     */
    private void dealTouchActionDown(MotionEvent dispatchEvent)
    {
        ConstraintLayout groupDateCardLayout = findViewById(R.id.soc);
        FrameLayout parentLl = findViewById(R.id.m);
        if (parentLl != null && !isTouchTargetView(parentLl, dispatchEvent))
        {
            if (groupDateCardLayout != null)
            {
                groupDateCardLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            dealTouchActionDown(ev);
        }
        // The event always continues to super, so hiding the tip does not swallow the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the moment tab with a pushed moment at the top. The id comes from "notify_moment_id",
     * or, for the top-moment push type, from the extra named by that type.
     */
    public void dealTopMomentFromPush()
    {
        String topMomentId = getIntent().getStringExtra("notify_moment_id");
        if (StringUtils.isEmpty(topMomentId))
        {
            String ppushType = getIntent().getStringExtra("intent_key_push");
            if (!NotifyEnum.NOTIFY_TYPE_TOP_MOMENT.getValue().equals(ppushType))
            {
                return;
            }
            LogUtils2.d("dealTopMomentFromPush", "pushType:" + ppushType);
            if (StringUtils.isEmpty(ppushType))
            {
                return;
            }
            else
            {
                topMomentId = getIntent().getStringExtra(ppushType);
                LogUtils2.d("dealTopMomentFromPush", "topMomentId:" + topMomentId);
                if (StringUtils.isEmpty(topMomentId))
                {
                    return;
                }
            }

        }
        // 包含汉字的 id 视为无效
        if (Pattern.compile("[一-龥]").matcher(topMomentId).find())
        {
            return;
        }

        // The fragment is looked up again after 1000 ms because selecting the tab may only then
        // add it.
        mHomeTabHelper.selectTabById("moment");
        tabMomentFragment = (TabMomentFragment) getSupportFragmentManager().findFragmentByTag("moment");
        String s = topMomentId;
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                tabMomentFragment = (TabMomentFragment) getSupportFragmentManager().findFragmentByTag("moment");
                if (tabMomentFragment != null)
                {
                    tabMomentFragment.refreshWithTopMoment(s);
                }
            }
        }, 1000L);
    }

    @Override
    public boolean isForeground()
    {
        // True while the lifecycle is STARTED or RESUMED.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Fetches the moment config. Before the first config has been saved, a non-restricted member
     * whose moment fragment is on its moment tab is sent to the fast moment page. The config is
     * then saved in the background and the moment badge updated on the main thread.
     */
    public void momentConfigInit(Context ctx)
    {
        ApiResultHandler.getApi().getMomentConfig().enqueue(new Callback<MomentConfigEntity>()
        {
            @Override
            public void onFailure(Call<MomentConfigEntity> call, Throwable t)
            {
                LogUtils2.d(MainActivity.TAG, "momentConfigInit :: onFailure :: " + "message = " + t.getMessage());
            }

            @Override
            public void onResponse(Call<MomentConfigEntity> call, Response<MomentConfigEntity> response)
            {
                if (response.isSuccessful())
                {
                    MomentConfigEntity momentConfigEntity = response.body();
                    if (momentConfigEntity != null)
                    {
                        TabMomentFragment momentFragment = (TabMomentFragment) getSupportFragmentManager().findFragmentByTag("moment");

                        if (momentFragment != null && momentFragment.isMomentFragmentTab() && StringUtils.isEmpty(PreferenceUtils.getString(ctx, "moment_config")) && !MemberChecker.isRestricted(currentMember))
                        {
                            Router.navigate("/moment/fastmoment");
                        }

                        ThreadsKt.submitBackground(() -> {
                            PreferenceUtils.putString(ctx, "moment_config", new Gson().toJson(momentConfigEntity));
                            ThreadsKt.postToMainThread(0L, () -> notifyUnreadMomentState());
                        });
                    }
                }

            }
        });
    }

    /**
     * The moment badge shows when the config has a tip id different from the stored
     * "showed_moment_image_id". A missing config, tip or id hides it.
     */
    private void notifyUnreadMomentState()
    {
        MomentConfigEntity momentConfigEntity = PreferenceUtils.getMomentConfig(context);
        if (momentConfigEntity != null && momentConfigEntity.getTips() != null && !StringUtils.isEmpty(momentConfigEntity.getTips().getId()))
        {
            // 已展示过的提示不再显示红点
            if (momentConfigEntity.getTips().getId().equals(PreferenceUtils.getString(context, "showed_moment_image_id")))
            {
                mHomeTabHelper.hideTabBadgeTwo();
            }
            else
            {
                mHomeTabHelper.showTabBadgeTwo();
            }
        }
        else
        {
            mHomeTabHelper.hideTabBadgeTwo();
        }
    }

    /**
     * Replaces the home and live_love fragments for the reception test and refreshes the tabs. The
     * float view call returns at once if its stub was already inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMaleReceptionTest(ExperienceCardManager.ReceptionTestEvent event)
    {
        mHomeTabHelper.replaceTabFragment(TabHomeFragment.class, "home");
        mHomeTabHelper.replaceTabFragment(FeatureSwitch.INSTANCE.isNewLiveLoveTab() ? mHomeTabHelper.getLiveTabClass() : TabFindLoveFragment.class, "live_love");
        mHomeTabHelper.refreshTabsDelayed();
        initBlindDateMomentFloatView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeConversationListMessageGuide(CloseMessageGuideEvent it)
    {
        View messageListGuide = findViewById(R.id.lF);
        if (messageListGuide != null)
        {
            messageListGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the guide's inner and body views from the event heights and sets its text. Taps on the
     * inner view or the background close it. The seen key is stored only when the guide container
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showConversationListMessageGuide(ShowMessageGuideEvent event)
    {
        // 子视图
        View conversationListGuideInner = findViewById(R.id.la0);
        if (conversationListGuideInner != null)
        {
            ViewGroup.LayoutParams layoutParams = conversationListGuideInner.getLayoutParams();
            layoutParams.height = event.getInnerHeight();
            conversationListGuideInner.setLayoutParams(layoutParams);
            conversationListGuideInner.setOnClickListener(v -> {
                closeConversationListMessageGuide(new CloseMessageGuideEvent());
            });
        }

        // 展示高度
        View conversationListGuideBody = findViewById(R.id.ka0);
        if (conversationListGuideBody != null)
        {
            ViewGroup.LayoutParams layoutParams = conversationListGuideBody.getLayoutParams();
            layoutParams.height = event.getBodyHeight();
            conversationListGuideBody.setLayoutParams(layoutParams);
        }

        // 背景
        View conversationListGuideBg = findViewById(R.id.ja0);
        if (conversationListGuideBg != null)
        {
            conversationListGuideBg.setOnClickListener(v -> {
                closeConversationListMessageGuide(new CloseMessageGuideEvent());
            });
        }

        // 文案
        TextView conversationListGuideText = findViewById(R.id.GU);
        if (conversationListGuideText != null)
        {
            conversationListGuideText.setText(event.getText());
        }

        // 最后展示
        View messageListGuide = findViewById(R.id.lF);
        if (messageListGuide != null)
        {
            messageListGuide.setVisibility(View.VISIBLE);
            StorageManager.getSecondaryStore().putBoolean(GuideKeys.INSTANCE.getMessageGuideKey(), true);
        }

    }

    /**
     * False when the guide view does not exist.
     */
    public boolean isMessageListGuideShow()
    {
        View messageListGuide = findViewById(R.id.lF);
        return messageListGuide != null && messageListGuide.getVisibility() == View.VISIBLE;
    }

    public boolean isUpdateDialogShowing()
    {
        return mHomeManager.isUpdateDialogShowing();
    }

    /**
     * Creates the gift send and effect view that the gift events, back handling and wreath clicks
     * depend on. It runs on "me" tab selection. A null member id returns before inflating, so a
     * later call can still inflate. Once inflated the stub is gone and later calls return.
     */
    private void initWreath(String memberId)
    {
        ViewStub wreathStub = findViewById(R.id.ZJ);
        if (wreathStub == null || memberId == null)
        {
            return;
        }
        View view = wreathStub.inflate();
        ConversationGiftEffectView conversationGiftEffectView = view.findViewById(R.id.ssi);
        this.conversationGiftSendAndEffectView = conversationGiftEffectView.getGiftSendAndEffectView();
        conversationGiftSendAndEffectView.setFragmentManager(getSupportFragmentManager());
        // The gift scene is set to the MINE room mode and page source for the given member.
        conversationGiftSendAndEffectView.getSendGiftsView().setGiftScene(new GiftSceneParams(memberId, RoomModeNames.INSTANCE.getMineMode(), "", GiftPageSource.MINE.pageName, "", "", "", false, null, null, null));
    }

    /**
     * Passed to the gift views. A successful send shows the gift effect and refreshes the "me"
     * fragment 2000 ms later. A failure resets the callback state.
     */
    public GiftSendListener sendGiftListener = new GiftSendListener()
    {
        @Override
        public void onCLickMemberInfo(String id)
        {

        }

        @Override
        public void onSuccess(String memberId, GiftConsumeRecord giftConsumeRecord)
        {
            showGiftEffect(memberId, giftConsumeRecord, null);
            if (yiduimeFragment != null && handler != null)
            {
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        yiduimeFragment.setRefreshView();
                    }
                }, 2000L);
            }
        }

        @Override
        public void onClickGiftBackpack(String sceneType)
        {
            new GiftBackpackDialog().setSceneType(sceneType).show(getSupportFragmentManager(), "GiftBackpackDialog");
        }

        @Override
        public void onBeforeSend(Gift mGift, Member mMember)
        {

        }

        @Override
        public void onFail()
        {
            GiftCallbackHelper.reset(this);
        }

        @Override
        public void isCanRepeatGift(boolean isCanRepeatGift)
        {
            GiftCallbackHelper.dispatchCanRepeat(this, isCanRepeatGift);
        }

    };

    /**
     * Handed to the "me" fragment in onTabChanged. A wreath click opens the gift panel for that
     * member.
     */
    public BaseTabMeFragment.OnClickWreathListener oNclickWreathLister = new BaseTabMeFragment.OnClickWreathListener()
    {
        @Override
        public void onClickWreath(V2Member member)
        {
            if (conversationGiftSendAndEffectView != null)
            {
                conversationGiftSendAndEffectView.sendGift(false, member, null, member, GiftScene.MINE, true, sendGiftListener, GiftStyle.AVATAR);
            }
        }
    };

    /**
     * Builds a SEND_GIFT_ROSE message from the current member to accountId and plays it. An empty
     * account id plays nothing. tenRose is set only for a gift flagged as ten roses; onSuccess
     * passes a null gift, so it keeps its default there.
     */
    private void showGiftEffect(String accountId, GiftConsumeRecord record, Gift gift)
    {
        if (StringUtils.isEmpty(accountId))
        {
            return;
        }
        CustomMsg customMsg = new CustomMsg(CustomMsgType.SEND_GIFT_ROSE);
        customMsg.giftConsumeRecord = record;
        customMsg.gift = gift;
        customMsg.account = currentMember.id;
        customMsg.toAccount = accountId;
        if (gift != null && true == gift.isTenRose)
        {
            customMsg.tenRose = true;
        }
        conversationGiftSendAndEffectView.showGiftEffect(customMsg, true);
        LogUtils2.v(TAG, "showGiftEffect :: customMsg.tenRose = ${customMsg.tenRose}");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTab(EventShowBlindDateTab showBlindDateTab)
    {
        // Relocates the home fragment to its "find_love" sub-tab if that fragment has been added.
        TabHomeFragment fragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        if (fragment != null)
        {
            fragment.relocateTab(new RelocateTabEvent("home", "find_love", ""));
        }
    }

    @Override
    public void onTabSelected(String tabId)
    {
    }

    /**
     * A re-tap on moment notifies the fragment, on home refreshes its data unless the "home_card"
     * A group is hit, and on live_love refreshes it.
     */
    @Override
    public void onTabReselected(int index)
    {
        LogUtils2.d(TAG, "onTabReselected :: position = " + index);

        if (index == TabIndexHelper.getIndex("moment"))
        {
            TabMomentFragment tabMomentFragment = (TabMomentFragment) getSupportFragmentManager().findFragmentByTag("moment");
            if (tabMomentFragment != null)
            {
                tabMomentFragment.notifyDataSetTabClicked();
                LogUtils2.d(TAG, "addMomentClickableTab -> OnClickListener :: onClick :: notifyDataSetTabClicked()");
            }
        }

        if (index == TabIndexHelper.getIndex("home") && !AbTestManager.isHit("home_card", "A"))
        {
            TabHomeFragment tabHomeFragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            if (tabHomeFragment != null)
            {
                tabHomeFragment.refreshData();
                LogUtils2.d(TAG, "addHomeClickableTab -> OnClickListener :: onClick :: notifyDataSetTabClicked()");
            }
        }

        if (index == TabIndexHelper.getIndex("live_love"))
        {
            BaseTabFindLoveFragment baseTabFindLoveFragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
            if (baseTabFindLoveFragment != null)
            {
                baseTabFindLoveFragment.refreshData();
                LogUtils2.d(TAG, "addLiveLoveClickableTab -> OnClickListener :: onClick :: refreshData()");
            }
        }

    }

    @Override
    public Resources getResources()
    {
        // Caps the font scale at 1.2. For example, a system scale of 1.5 becomes 1.2, and with a
        // density of 3.0 the scaled density becomes 3.6. Scales at or below 1.2 return the
        // resources as they are.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // 限制最大字体缩放
        if (configuration.fontScale > 1.2f)
        {
            configuration.fontScale = 1.2f;
            resources = createConfigurationContext(configuration).getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    public void showMiniBlindDateMomentView(int floatViewCount)
    {
        if (blindDateMomentFloatView != null)
        {
            blindDateMomentFloatView.showMiniView(floatViewCount);
        }
    }

    @Override
    public String getSchemeUrl()
    {
        // Returns the data of the current intent, which onNewIntent replaces, or null.
        return getIntent() != null ? getIntent().getDataString() : null;
    }

    /**
     * Skipped during the splash. The red envelope fragment is hidden while the home fragment is on
     * sub-tab 0 and shown on any other sub-tab or when the home fragment is missing.
     */
    public void updateRedEnvelopeFloatViewInHome()
    {
        if (mShowSplash)
        {
            return;
        }
        homeFragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        if (homeFragment != null)
        {
            homeFragment.refreshTopSelectLocation();
        }
        if (homeRedFragment == null)
        {
            return;
        }

        if (homeFragment != null && homeFragment.getCurTabIndex() == 0)
        {
            homeRedFragment.hideFragment(false);
        }
        else
        {
            homeRedFragment.showFragment(false);
        }
    }

    /**
     * A non-empty room id adds the red envelope fragment to container cE on first use and shows
     * it. A result without a room hides it. Whenever the fragment exists, it receives the latest
     * result, which may be null.
     */
    private MainPresenter.RedEnvelopeListener onRedEnvelopeLister = new MainPresenter.RedEnvelopeListener()
    {
        @Override
        public void onCheckResult(BoostRedPackageCheckBean checkBeans)
        {
            if ((checkBeans != null && !StringUtils.isEmpty(checkBeans.getRoom_id())))
            {
                // 红包出现
                if (homeRedFragment == null)
                {
                    homeRedFragment = new HomeRedEnvelopeFragment();
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.cE, homeRedFragment);

                    transaction.commit();
                }
                homeRedFragment.showFragment(true);

            }
            else
            {
                if (homeRedFragment != null)
                {
                    homeRedFragment.hideFragment(false);
                }
            }
            if (homeRedFragment != null)
            {
                homeRedFragment.setCheckBeans(checkBeans);
            }
        }
    };

    /**
     * This is only called for configuration changes the manifest lets the activity handle itself.
     * Day/night switches are then passed on as a ConfigurationChangedEvent.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // 深色模式和正常模式切换
        EventBusManager.post(new ConfigurationChangedEvent());
    }

    /**
     * Tests the touch against the view's on-screen rectangle, edges included. For example, a view
     * at (0, 1800) with size 1080 by 200 contains a touch at raw y 1900 but not at 1700. A null
     * view or event returns false.
     */
    private boolean isTouchTargetView(View view, MotionEvent mEvent)
    {
        if (view == null || mEvent == null)
        {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        int width = view.getWidth();
        int height = view.getHeight();

        int touchX = x + width;
        int touchY = y + height;

        // 判断触摸点是否在控件矩形区域内
        return mEvent.getRawX() >= x && mEvent.getRawX() <= touchX && mEvent.getRawY() >= y && mEvent.getRawY() <= touchY;
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        LogUtils2.e(TAG, "Main.onTrimMemory :: level = " + level);
    }

    /**
     * False when the message fragment has not been added.
     */
    public Boolean checkTabConversationShowingPrompt()
    {
        TabConversationFragment fragment = (TabConversationFragment) getSupportFragmentManager().findFragmentByTag("msg");
        boolean retVal = fragment != null ? fragment.checkChatToMicPromptShowing() : false;
        LogUtils2.v(TAG, "checkTabConversationShowingPrompt ::  retVal = " + retVal);
        return retVal;
    }

    private void getConversationUiStyle()
    {
        AbTestManager.request("ued_quick_gift", null);
    }

    /**
     * Reports that the member is active. Both callbacks are empty, so the result is ignored.
     */
    private void postStartActive()
    {
        ApiResultHandler.getApi().startMemberActive().enqueue(new Callback<ApiResult>()
        {
            @Override
            public void onFailure(Call<ApiResult> call, Throwable t)
            {
            }

            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response)
            {
            }
        });
    }

    /**
     * hasBeforePage makes the next back press return to home instead of exiting. The target moment
     * id is posted sticky for the live_love tab.
     */
    public void gotoHeartMoment(String heartMomentId)
    {
        hasBeforePage = true;
        mHomeTabHelper.selectTabById("live_love");
        EventBusManager.postSticky(new EventGotoTargetTab(heartMomentId));
    }

    /**
     * A positive avatar audit sets avatar_status to 0 and a negative one sets it to 3. Zero leaves
     * it unchanged, but the member is still saved. A missing audit throws and is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAvatarStatusChange(EventAudit eventAudit)
    {
        try
        {
            int avatarStatus = eventAudit.getAudit().getAvatar();
            if (avatarStatus > 0)
            {
                currentMember.avatar_status = 0;
            }
            else if (avatarStatus < 0)
            {
                currentMember.avatar_status = 3;
            }
            ExtCurrentMember.save(this, currentMember);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clears the splash flag and runs initCreate only if the tabs were never built, so a second
     * SplashLoadEvent does not rebuild them. initResume runs every time.
     */
    private void initNormalMain()
    {
        LogUtils2.d(TAG, "initNormalMain");
        mShowSplash = false;
        if (mHomeTabHelper == null)
        {
            initCreate();
        }
        initResume();
    }

    /**
     * Skipped during the splash. Home sub-tab 0 hides the float view. With no home fragment, the
     * tab index stays -1 and is passed on as it is.
     */
    public void updateBlindDateMomentInHomeTab(int secondTabId)
    {
        if (mShowSplash)
        {
            return;
        }
        TabHomeFragment fragment = (TabHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        int tabId = -1;
        if (fragment != null)
        {
            tabId = fragment.getCurTabIndex();
        }
        else
        {
            LogUtils2.v(TAG, "tabHomeFragment is null :: VideoFloatView");
        }
        if (blindDateMomentFloatView != null)
        {
            if (tabId == 0)
            {
                blindDateMomentFloatView.hideView();
                return;
            }
            blindDateMomentFloatView.setView(this, secondTabId, tabId);
        }
    }

    /**
     * With no live_love fragment, the tab index stays -1 and is passed to the float view as it is.
     */
    private void updateBlindDateMomentInLiveLoveTab(int secondTabId)
    {
        BaseTabFindLoveFragment tabFindLoveFragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
        int tabId = -1;
        if (tabFindLoveFragment != null)
        {
            tabId = tabFindLoveFragment.getCurTabIndex();
        }
        else
        {
            LogUtils2.v(TAG, "tabCupidFragment is null :: VideoFloatView");
        }
        if (blindDateMomentFloatView != null)
        {
            blindDateMomentFloatView.setView(this, secondTabId, tabId);
        }
    }

    /**
     * Runs the splash decision again when a hot start is reported. A false result changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSplashDaltaViaAdv(HotSplashEvent receiveHotSplash)
    {
        LogUtil logger = SplashLog.getLogger();
        logger.v(TAG, TAG + " -> showHotSplashDaltaViaAdv :: ");
        // 热启动回调开屏广告
        showDaltaViaSplashAdv();
    }

    /**
     * Shows a bubble above the msg tab for 5500 ms. Its text comes from the V3 config and its
     * avatar from LikeMeAvatarConfig, with a fallback drawable when the stored value is 0. A tap
     * opens the like-me conversation. RoomSession tracks when the bubble shows and when it is
     * dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLikeMeBubble(EventLikeMeBubble eventLikeMeBubble)
    {
        if (mHomeTabHelper != null)
        {
            View msgTabView = mHomeTabHelper.getTabView("msg");
            if (msgTabView != null)
            {
                V3Configuration v3Config = PreferenceUtils.getV3Configuration(this);
                int[] location = new int[2];
                msgTabView.getLocationOnScreen(location);
                PopupWindow popupWindow = PopupFactory.create(this, R.layout.srw, false);
                View contentView = popupWindow.getContentView();
                ImageView avatarView = contentView.findViewById(R.id.hd);
                TextView bubbleText = contentView.findViewById(R.id.NW);
                if (v3Config != null && v3Config.getLike_me_opt() != null
                        && v3Config.getLike_me_opt().getBubbleMsg() != null)
                {
                    bubbleText.setText(v3Config.getLike_me_opt().getBubbleMsg());
                }
                BaseMemberBean member = this.currentMember;
                int avatarRes;
                if (member != null && member.sex == 1)
                {
                    avatarRes = LikeMeAvatarConfig.INSTANCE.getInt(LikeMeAvatarConfig.INSTANCE.getFemaleKey(), 0);
                }
                else
                {
                    avatarRes = LikeMeAvatarConfig.INSTANCE.getInt(LikeMeAvatarConfig.INSTANCE.getMaleKey(), 0);
                }
                ImageLoader.load(avatarView, avatarRes == 0 ? R.drawable.Z5 : avatarRes, R.drawable.sqc, true);
                contentView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ConversationRouter.INSTANCE.openLikeMe(MainActivity.this, v3Config, ExtCurrentMember.mine(MainActivity.this),
                                eventLikeMeBubble.getConversationId());
                        SensorsTracker.INSTANCE.trackClick("招呼提醒气泡");
                    }
                });
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        RoomSession.INSTANCE.setShowing(false);
                        RoomSession.INSTANCE.setLastDismissTime(System.currentTimeMillis());
                    }
                });
                // 气泡右侧对齐消息 tab, 显示在 tab 上方
                contentView.measure(0, 0);
                int measuredWidth = contentView.getMeasuredWidth();
                // Puts the bubble's right edge 12 dp inside the tab's right edge and its top one
                // tab height above the tab. For example, a tab at x 648 with width 216, a bubble
                // 500 wide and 12 dp = 36 px gives x = 328.
                int x = location[0] - measuredWidth + msgTabView.getWidth() - ScreenUtils.dp2px(12);
                int y = location[1] - msgTabView.getHeight();
                popupWindow.setAnimationStyle(R.style.saa);
                popupWindow.showAtLocation((View) findViewById(R.id.sdq), 0, x, y);
                RoomSession.INSTANCE.setShowing(true);
                SensorsTracker.INSTANCE.trackExpose("招呼提醒气泡");
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        PopupUtils.dismiss(popupWindow);
                    }
                }, 5500L);
            }
        }
    }

    /**
     * Counts splash exposures in "show_splash". For a hot start it stores the exposure time that
     * showDaltaViaSplashAdv compares against its interval, and it tracks a page view with the ad's
     * order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealDaltaViaAdvExpose(DaltaViaAdvSplash exposeSplashDaltaViaAdv)
    {
        LogUtil logger = SplashLog.getLogger();
        logger.v(TAG, TAG + " -> dealDaltaViaAdvExpose :: ");
        ActivityStateChecker.setEnterAppTime();

        int advPageExposeCount = PreferenceUtils.getInt(this, "show_splash");
        // 记录显示开屏次数
        PreferenceUtils.putInt(this, "show_splash", ++advPageExposeCount);

        if (SplashAdObserver.INSTANCE.isHotStart())
        {
            // 记录热启动曝光时间
            StorageManager.getPrimaryStore().putLong("splash_yi_dui_adv_hot_time", System.currentTimeMillis());
        }
        SensorsTracker.INSTANCE.track("AppPageView", SensorsModel.Companion.build()
                .title("开屏页")
                .common_refer_event(SensorsTracker.INSTANCE.getReferEvent())
                .refer_page(SensorsTracker.INSTANCE.getReferPage())
                .app_page_url(String.valueOf(exposeSplashDaltaViaAdv.getOrder())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toggleGray(GrayModeEvent it)
    {
        LogUtils2.d(TAG, "toggleGray :: enable = " + it.isEnable() + ", config = " + enableGray);
        // The gray mask only changes when the module config turned it on.
        if (enableGray)
        {
            GrayModeUtils.apply(it.isEnable(), this.getWindow());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGif(EventGravityGif event)
    {
        // Runs the pending keep-giving dialog only when this activity is on top. Otherwise the
        // pending state waits for initResume.
        if (ActivityStateChecker.getTopActivity() instanceof MainActivity)
        {
            if (GiftKeepGivingState.INSTANCE.isPending())
            {
                GiftKeepGivingState.INSTANCE.setPending(false);
                if (conversationGiftSendAndEffectView != null && conversationGiftSendAndEffectView.getSendGiftsView() != null)
                {
                    conversationGiftSendAndEffectView.getSendGiftsView().setDialogKeepGiving(this);
                }
            }
        }
    }

    /**
     * Forwards a sub-tab change to the float view only while "home" or "live_love" is current and
     * the view exists. On the first call from live_love it also passes that fragment's tab count.
     */
    public void updateBlindDataFloatViewSecondTab(int secondTabId, Boolean isInit)
    {
        LogUtils2.v(TAG, "updateBlindDataFloatViewSecondTab :: VideoFloatView :: secondTabId =" + secondTabId + ", isInit = " + isInit);
        if (mHomeTabHelper == null)
        {
            return;
        }
        String tabId = mHomeTabHelper.getCurrentTabTag();

        if (!("home" == tabId || "live_love" == tabId) || blindDateMomentFloatView == null)
        {
            return;
        }

        if ("live_love" == tabId && isInit)
        {
            // 获取直播相亲页面的 TAB 数量
            BaseTabFindLoveFragment tabFindLoveFragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
            if (tabFindLoveFragment != null)
            {
                blindDateMomentFloatView.setTabCupidCount(tabFindLoveFragment.getTabCount());
            }
        }
        blindDateMomentFloatView.onChangeSecondTab(TabIndexHelper.getIndex(tabId), secondTabId, isInit);
    }

    /**
     * Chooses what the float view shows for a tab. Home and live_love have their own updates. Any
     * other tab reuses the live_love update when the show-on-all-tabs config is set and hides the
     * view otherwise.
     */
    private void updateBlindDateMomentFloatView(String tabId)
    {
        if (blindDateMomentFloatView == null || StringUtils.isEmpty(tabId))
        {
            return;
        }

        switch (tabId)
        {
            case "home":
                updateBlindDateMomentInHomeTab(TabIndexHelper.getIndex(tabId));
                break;
            case "live_love":
                updateBlindDateMomentInLiveLoveTab(TabIndexHelper.getIndex(tabId));
                break;
            default:
                if (floatViewShowAllTab)
                {
                    int tabIndex = TabIndexHelper.getIndex(tabId);
                    updateBlindDateMomentInLiveLoveTab(tabIndex);
                }
                else
                {
                    blindDateMomentFloatView.hideView();
                }
                break;
        }
    }

    /**
     * Maps tab ids to tracking labels. Any other id, including "me", "match" and "visitor", gets
     * the last label.
     */
    private String getSensorsElementContent(String tabId)
    {
        if ("home".equals(tabId))
        {
            return "伊对模块";
        }
        else if ("live_love".equals(tabId))
        {
            return "相亲模块";
        }
        else if ("moment".equals(tabId))
        {
            return "动态模块";
        }
        else if ("msg".equals(tabId))
        {
            return "消息模块";
        }
        return "我的模块";
    }

    /**
     * Central handler for tab switches. It updates the conversation fragment, the float view, the
     * red envelope fragment and the gray mode, then runs per-tab work, tracking and state resets.
     * lastTabId is updated at the end so the comparisons in between still see the previous tab.
     */
    @Override
    public void onTabChanged(String tabId)
    {
        int cfIndex = mHomeTabHelper.getCurrentTabIndex();
        LogUtils2.d(TAG, "onTabChanged :: tabId = " + tabId + ", tabIndex = " + cfIndex);
        if (tabId == null)
        {
            LogUtils2.e(TAG, "onTabChanged :: tabId is Null!");
            return;
        }
        // Repeats the WelvoMex check on tab changes until ActivityStack marks it as checked.
        if (!(ActivityStack.INSTANCE.isChecked()))
        {
            ActivityStack.checkWelvoMex(ActivityStateChecker.getGlobalContext(), null);
        }
        currentTabId = tabId;

        if (tabConversationFragment == null)
        {
            tabConversationFragment = (TabConversationFragment) getSupportFragmentManager().findFragmentByTag("msg");
        }
        // The msg fragment is told when it becomes current, and is paused whenever another tab is
        // selected.
        if ("msg".equals(tabId))
        {
            if (tabConversationFragment != null)
            {
                tabConversationFragment.notifyDataSetTabChanged();
            }
        }
        else
        {
            if (tabConversationFragment != null)
            {
                tabConversationFragment.currentTabOnPause();
            }
        }

        updateBlindDateMomentFloatView(tabId);

        if (homeRedFragment != null)
        {
            homeRedFragment.setTabCupId(tabId);

        }
        // Leaving home turns the gray mask off.
        if (tabId != "home")
        {
            AppEventBus.post(new GrayModeEvent(false));
        }

        switch (tabId)
        {
            case "home":
                updateRedEnvelopeFloatViewInHome();
                break;
            case "live_love":
                tabCupidFragment = (BaseTabFindLoveFragment) getSupportFragmentManager().findFragmentByTag("live_love");
                if (tabCupidFragment != null)
                {
                    tabCupidFragment.refreshData();
                }
                if (homeRedFragment != null)
                {
                    homeRedFragment.showFragment(false);
                }

                // Opening live_love clears its pending red dot once and resets the presenter's
                // flag.
                if (mHomeManager.isCupidRedDotShown())
                {
                    onShowMeRedDot(new EventShowMeRedDot(false, "live_love"));
                    mHomeManager.setCupidRedDotShown(false);
                }

                break;
            case "moment":
                tabMomentFragment = (TabMomentFragment) getSupportFragmentManager().findFragmentByTag("moment");
                if (tabMomentFragment != null)
                {
                    tabMomentFragment.resetOnTouched();
                }

                if (homeRedFragment != null)
                {
                    homeRedFragment.showFragment(false);
                }
                break;
            case "msg":
                if (homeRedFragment != null)
                {
                    homeRedFragment.showFragment(false);

                }
                // Conversations refresh only when arriving at msg from another tab, not on
                // repeated msg events.
                if (!"msg".equals(lastTabId))
                {
                    ConversationRefresher.Companion.getInstance().refresh();
                }
                break;
            case "me":
                // Builds the gift view for the wreath. 200 ms later the "me" fragment, found by
                // tag, gets the wreath listener.
                initWreath(currentMember.member_id);
                if (!PreferenceUtils.getBoolean(this, "clicked_me_dot_about_theme"))
                {
                    onHideMeRedDot(new EventHideMeRedDot(true));
                    PreferenceUtils.putBoolean(this, "clicked_me_dot_about_theme", true);
                }
                if (homeRedFragment != null)
                {
                    homeRedFragment.hideFragment(false);
                }
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        yiduimeFragment = (BaseTabMeFragment) getSupportFragmentManager().findFragmentByTag("me");
                        if (yiduimeFragment != null)
                        {
                            yiduimeFragment.setOnclickWreathLister(oNclickWreathLister);
                        }
                    }
                }, 200L);
                break;
            case "match":
                VestTabMatchFragment vestTabFragment = (VestTabMatchFragment) getSupportFragmentManager().findFragmentByTag("match");

                if (vestTabFragment != null)
                {
                    // Card taps in the match tab open a video room through the presenter.
                    vestTabFragment.setListener((member, matchName) -> {
                        if (mHomeManager != null)
                        {
                            mHomeManager.openVideoRoomFromCard(member, matchName);
                        }
                        return null;
                    });
                }
                break;
            case "visitor":
                break;
            default:
                LogUtils2.e(TAG, "onTanChanged :: unexpected Tab : Id = " + tabId + ", Index = " + cfIndex);
                break;
        }
        // The tab is tracked on the first change and whenever the id differs from the previous
        // tab.
        if (StringUtils.isEmpty(lastTabId) || !lastTabId.equals(tabId))
        {
            String sensorsElementContent = getSensorsElementContent(tabId);
            if (!StringUtils.isEmpty(sensorsElementContent))
            {
                SensorsTracker.INSTANCE.trackTabElement(SensorsTracker.INSTANCE.getCurrentPage(), sensorsElementContent);
            }
        }
        // Shared state is reset unless the previous tab was home or live_love. For example, moving
        // from msg to home resets it, and moving from home to msg does not.
        if (!"home".equals(lastTabId) && !"live_love".equals(lastTabId))
        {
            ActivityStateChecker.resetAllState();
        }
        lastTabId = tabId;

        // The fragment helper update runs 10 ms later with the newly stored tab id.
        handler.postDelayed(() -> TabFragmentHelper.update(getSupportFragmentManager(), lastTabId), 10L);
    }

    private void notifyFlushOnce()
    {
        EventBusManager.post(new EventLoadOnePage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRoomExit(EventVideoRoomExit eventVideoRoomExit)
    {
        // The share dialog is created once and reused. It is shown only when it is not already
        // showing.
        if (liveRoomExitShareDialog == null)
        {
            liveRoomExitShareDialog = ShareInviteDialog.newOnLiveRoomExitDialog(this);
        }

        if (liveRoomExitShareDialog != null && !liveRoomExitShareDialog.isShowing())
        {
            liveRoomExitShareDialog.showWithCheck();
        }
    }

    /**
     * Reports market info now. 1000 ms later it passes the launch source to the market service, if
     * one is set, with the SPLASH scene.
     */
    private void postMarketInfo()
    {
        LogUtils2.w(TAG, "postMarketInfo = " + Build.VERSION.SDK_INT);
        ActivityUtils.reportMarketInfo();
        ThreadsKt.postToMainThread(1000L, () -> {
            MarketService marketManager = MarketConfigHolder.getMarketService();
            if (marketManager != null)
            {
                marketManager.handle(IntentForwarder.getSource(getIntent()), MarketScene.SPLASH);
            }
        });
    }

}
