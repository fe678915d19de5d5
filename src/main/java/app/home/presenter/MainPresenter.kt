/*
 * Runs the home screen's startup and background work. initialize checks the stored login: without
 * one it sends the user to the login guide, and with one it binds two services and runs
 * initialize2 and initModules on a background thread. The shared Handler carries every delayed or
 * repeating job, including the invite polls (autoInviteRunnable, syncInviteRunnable), the
 * red-envelope poll (redEnvelopeRunnable) and the protocol, location and cupid-task checks. Each
 * poll removes its own pending copy before posting again, so only one stays queued. Network
 * results come back through MainView calls, EventBus posts, giftLiveData and stored preferences.
 * release undoes the service bindings made in initialize and stops the auto-invite poll.
 */
package app.home.presenter

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import app.pay.PayResultHandler
import chat.ChatPayloadImpl
import event.PaySuccessEvent
import events.EventCallback2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.obrovan.base.analysis.service.data.bean.PermissionsEvent
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppInfoUtil
import com.obrovan.core.common.utils.ContextUtils2
import com.obrovan.core.im.ImDaemonService
import com.obrovan.data.account.bean.ClientLocation
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.base.service.DaltaviaService
import com.daltavia.core.rtc.RtcService
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventShowMeRedDot
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import com.daltavia.home_common.bean.CardMember
import com.daltavia.model.config.AppVersions
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.abtest.realGift.dialog.ReceiveScoreDialog
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.base.view.TopNotificationQueueView
import com.daltavia.ui.home.HomeTabNavigator
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.UserRecallDialogActivity
import com.daltavia.ui.home.bean.EventMainResume
import com.daltavia.ui.home.bean.GiftDataBean
import com.daltavia.ui.home.bean.GiftDataWrapper
import com.daltavia.ui.home.bean.LastHeartClickTimeResponse
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.home.bean.PlazaTabShowConfig
import com.daltavia.ui.home.view.OpenNotificationDialog
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.video.CupidOpenVideoAttentionDialog
import com.daltavia.ui.live.video.CupidsTaskProgressTipDialog
import com.daltavia.ui.live.video.LiveInviteDialogActivity
import com.daltavia.ui.live.video.LiveSevenInviteDialogActivity
import com.daltavia.ui.live.video.bean.BoostRedPackageCheckBean
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.login.UserRecallActivity
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.login.bean.UserRecallBean
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.message.view.FriendSortPopMenu
import com.daltavia.ui.pay.widget.VideoBlindDateCardDialog
import com.daltavia.ui.share.ExitShareDialog
import com.daltavia.ui.update.AppUpdateDialog
import com.daltavia.utils.ActivityHelper
import com.daltavia.utils.AppPreferences
import com.daltavia.utils.BackgroundExecutor
import com.daltavia.utils.ConfigHolder
import app.configuration.ConfigLoader
import com.daltavia.utils.FileUtils
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.ReceptionModeHelper
import com.daltavia.utils.ScreenUtil
import com.daltavia.utils.ShellExecutor
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import account.AccountHelper
import advert.AdvertiseManager
import analysis.AnalysisService
import analysisimpl.PermissionAnalysisService
import analytics.TrackEvent
import analytics.sender.EventSender
import app.abtest.AbTestManager
import app.api.ApiService
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import app.delegate.AppDelegate
import app.location.LocationService
import app.api.ApiResultHandler
import app.network3.NetworkManager
import api.appeal.PermissionDialogHelper
import app.push.PushManager2
import app.relation2.AnalyticsTracker
import app.relation2.FriendshipManager
import appmode.AppModeHelper
import callinvite.CallInviteManager
import channel.ChannelUtil
import chattip.ChatTipConfig
import util.ContextUtils
import common.TextChecker
import notify.dispatch.NotifyUtils
import events.EventFamilyAb
import events.EventMainTabRefresh
import events.EventSquareTabChanged
import location.LocationHelper
import tabs.TabIndexHelper
import im.ImManager
import invite.InviteDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livestate.LiveStateHolder
import livegroup.api.LiveGroupApi
import location.LocationObserver
import location.LocationReporter
import location.LocationUtils
import app.location.api.LocationRequest
import logger.Logger2
import me.daltavia.R
import member.opt.MemberOptUtil
import memberinfo.MemberInfoHelper
import moduleinit.ModuleInitializer
import moment.MomentCache
import network.ext.CallExtensions
import notify.NotifyChannelHelper
import notify.NotifySettings
import live.syrivel.PopupNotificationManager
import pushapi.PushApi
import queue.runDelayed
import queue.runOnBackground
import queue.runOnMainThread
import reception.WaitReceptionPresenter
import redenvelope.LiveRedEnvelopeFetcher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import scheme.SchemeHandler
import scheme.SchemeRouter
import zj.SensorsTracker
import sensorsid.SensorsIdHolder
import service.ServiceLocator
import startup.StartupTaskManager
import storage.StorageManager
import util.StringUtils
import toolkit.AppUtils
import toolkit.DateUtils
import toolkit.NumberUtils
import toolkit.TimeUtils
import tracker.TrackManager
import update.UpdateChecker
import updatemode.UpdateMode
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

/**
 * Presenter for MainActivity.
 */
class MainPresenter(
    private val view: MainView,
    private val activity: Activity,
    private val handler: Handler
) {
    /**
     * Log tag for every Logger2 call here; initFamilyAbTest also uses it as the default scene
     * value.
     */
    private val tag = MainPresenter::class.java.simpleName
    /**
     * Stays null until initialize assigns it. showTelnolioVipDialog, checkCupidTabStatusAndRun,
     * checkRegisterAt and reportPermissions read it, so calls made before initialize see no
     * member.
     */
    var currentMember: CurrentMember? = null

    /** The screen this presenter works for; the cupid task callbacks show their dialogs on it. */
    val hostActivity: Activity get() = activity

    /** The latest IM unread count, kept up to date by observeMessageUnread. */
    @Volatile
    var unreadCount: Int = 0

    /**
     * Launch intents are acted on only when their scheme equals this value exactly.
     * checkCurrentSchema and trackPushLaunch both return early for any other scheme, including a
     * null one.
     */
    private val scheme = "daltavia"
    /**
     * Scene codes sent to getRecommendInvites. getInviteDialog maps room mode 0, 1 and 2 to codes
     * 1, 2 and 3, uses 0 for no room or any other mode, and uses the live-group code 4 whenever a
     * LiveGroupActivity is open and not finishing.
     */
    private val inviteTypeOne = 1
    private val inviteTypeTwo = 2
    private val inviteTypeThree = 3
    private val inviteTypeLiveGroup = 4

    /**
     * Posted only by syncGetInviteDialogDelayed. When it fires it moves loadSevenInviteDialog onto
     * a background thread, and that call's outcome posts this runnable again, so the seven-invite
     * poll keeps itself going.
     */
    private var syncInviteRunnable: Runnable = Runnable { runSyncInvite() }
    /**
     * Runs the red-envelope check off the Handler's thread. runRedEnvelopeCheck always ends by
     * calling scheduleRedEnvelopeCheck, so once this is posted it keeps repeating.
     */
    private val redEnvelopeRunnable: Runnable = Runnable { runOnBackground { runRedEnvelopeCheck() } }

    /**
     * Only queryQualityUserBonus updates this, and only with a non-empty gift list for a quality
     * user. Observers read it through the read-only giftLiveData below.
     */
    private val mutableGiftLiveData = MutableLiveData<ArrayList<GiftDataBean>>()
    val giftLiveData: LiveData<ArrayList<GiftDataBean>> = mutableGiftLiveData

    companion object {
        /**
         * Fallback invite poll interval, in seconds. Callers multiply it by 1000, so a failed or
         * empty invite request retries after 30000 ms.
         */
        private const val INVITE_BACKGROUND_DELAY = 30

        /** Request code of requestPermissions. */
        private const val REQUEST_CODE_PERMISSIONS = 1001
    }

    /**
     * elapsedRealtime of the last foreground mark, where 0 means never. With 0 stored,
     * markDailyFirstEnterApp always passes its interval test. checkWithAppVisible and
     * processNotifyClick refresh it.
     */
    private val lastForegroundTime = AtomicLong(0)

    /**
     * Created once by checkGoingReceptionPage. While it is null, uploadGeoLocation and
     * checkLocationStatus do nothing.
     */
    private var locationManager: LocationObserver? = null
    /**
     * Built once by showExitShareDialog and reused on later exits, so its click listener is
     * attached only once.
     */
    private var exitShareDialog: ExitShareDialog? = null
    /**
     * Handed back to EventBusManager.receiveTopNotificationMessage on each message, and the
     * returned view is kept, so later messages use the same queue view.
     */
    private var topNotificationView: TopNotificationQueueView? = null

    /**
     * Both connections only log. The bindings in initialize use BIND_AUTO_CREATE, which keeps each
     * service alive for as long as it stays bound, and release unbinds them.
     */
    private val daltaviaServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger2.verbose(tag, "DaltaviaService Connected")
        }
        override fun onServiceDisconnected(name: ComponentName) {
            Logger2.verbose(tag, "DaltaviaService Disconnected")
        }
    }

    private val imServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger2.verbose(tag, "ImServiceConnection Connected")
        }
        override fun onServiceDisconnected(name: ComponentName) {
            Logger2.verbose(tag, "ImServiceConnection Disconnected")
        }
    }

    /**
     * Reads the activity's current intent. Its data URI goes to SchemeHandler only when the scheme
     * matches; a matching intent with null data is logged and otherwise ignored.
     */
    fun checkCurrentSchema() {
        val intent = activity.intent
        if (scheme != intent.scheme) return
        Logger2.debug(tag, "checkCurrentSchema :: url = ${intent.toUri(Intent.URI_INTENT_SCHEME)}")

        val uri = intent.data
        uri?.let { SchemeHandler.handle(it) }
    }

    /**
     * Runs getInviteDialog on the Handler's thread. syncGetInviteDialog posts it and
     * stopAutoInviteDialog removes it, and every getInviteDialog outcome calls syncGetInviteDialog
     * again, so the invite poll runs until it is stopped.
     */
    private val autoInviteRunnable = Runnable { getInviteDialog() }
    /**
     * True while the update dialog is showing. checkCupidTabStatusAndRun returns early while it is
     * set, so cupid task requests wait until the dialog is dismissed.
     */
    private var cupidTaskShown = false

    var receiveScoreDialog: ReceiveScoreDialog? = null
    var redEnvelopeListener: RedEnvelopeListener? = null
    /**
     * Kept so that isUpdateDialogShowing can report on the last dialog created. It stays null
     * until showUpdateDialog gets past its early returns.
     */
    var appUpdateDialog: AppUpdateDialog? = null

    /**
     * Returns false, and closes the screen, when the member has a blank id or token. A null
     * argument falls back to the stored member. On success the scheme module is set up on the
     * calling thread, the heavier setup runs in the background, and two services are bound, which
     * release must later unbind.
     */
    fun initialize(member: CurrentMember?): Boolean {
        Logger2.debug(tag, "initialize ::")
        val checkedMember = member ?: ExtCurrentMember.mine(activity)
        currentMember = checkedMember
        if (checkedMember.id.isNullOrBlank() ||
            checkedMember.token.isNullOrBlank()
        ) {
            Logger2.error(tag, "initialize :: user not login, exit")
            val schemeUrl = view.getSchemeUrl()
            if (!schemeUrl.isNullOrBlank()) {
                Logger2.debug(tag, "initialize :: saved current scheme url to local")
                // The deep link is stored under save_schema_uri so that checkSavedScheme can
                // replay it, and then remove it, after the user has logged in.
                StorageManager.getPrimaryStore().putString("save_schema_uri", schemeUrl)
            }
            Router.navigate("/login/guide")
            view.exit()
            return false
        }
        // The member's headers and signature go on every request, the home screen's first ones too.
        ModuleInitializer.joinRequests()
        // Runs before the background work starts, so the SchemeRouter flag is already set by the
        // time initialize returns.
        initSchemaModule()
        runOnBackground {
            initialize2(checkedMember)
        }
        // Binding here is what makes the unbindService calls in release valid; unbinding a service
        // that was never bound throws.
        activity.bindService(Intent(activity, DaltaviaService::class.java), daltaviaServiceConnection, Context.BIND_AUTO_CREATE)
        activity.bindService(Intent(activity, ImDaemonService::class.java), imServiceConnection, Context.BIND_AUTO_CREATE)
        return true
    }

    /**
     * Background half of startup. The member passed in has already been checked for an id and
     * token. TabIndexHelper is reset before it receives the member, so the tab state starts fresh
     * for this login. The method ends by starting module and RTC setup and then queuing deletion
     * of the log database.
     */
    private fun initialize2(member: CurrentMember) {
        if (member.isFemale) {
            AppPreferences.putLong("open_app_time", System.currentTimeMillis())
        }
        TabIndexHelper.reset()
        updateScreenMetrics()
        TabIndexHelper.setMember(member)
        ActivityStateChecker.setInLogging(false)
        // Dynamic shortcuts need API 25 (N_MR1), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts = DynamicShortcutsModule(activity)
            shortcuts.createDynamicShortcuts()
        }
        ActivityStateChecker.clearPendingCounts()
        // A uid of 0 or less becomes an empty id rather than being stored as a number.
        SensorsIdHolder.setId(member.uid.takeIf { it > 0 }?.toString().orEmpty())
        initModules()
        // Runs after initModules, which starts several asynchronous requests. reportPermissions
        // reads currentMember, which initialize assigned before this thread started.
        reportPermissions()
        ModuleInitializer.init()
        // The configurations and the splash advert (saved for the next start), once the requests
        // carry the member's headers.
        ConfigLoader.initConfigurations(activity.applicationContext)
        ConfigLoader.fetchConfigSplash(activity.applicationContext)
        trackAlwaysFinishActivities()
        trackSystemFontScale()
        RtcService.login(AccountHelper.getAccountToken())
        AdvertiseManager.setProvider("bytedance")
        postLoginFinish()
    }

    /**
     * Deletes the log database on a further background task, so the caller never waits for file
     * I/O.
     */
    fun postLoginFinish() {
        runOnBackground {
            deleteLogDatabase()
        }
    }

    /**
     * ScreenUtil is initialised only while its width is still 0, so repeated calls keep the first
     * values. The raw display metrics and the status bar height are stored on every call.
     */
    fun updateScreenMetrics() {
        if (ScreenUtil.width == 0) {
            ScreenUtil.init(activity)
        }
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        PreferenceUtils.putInt("screen_width", metrics.widthPixels)
        PreferenceUtils.putInt("screen_height", metrics.heightPixels)
        PreferenceUtils.putInt("statusbar_height", StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * Starts a series of mostly asynchronous setup calls. The A/B test lookups pass "B" as a
     * default group, and only one of them registers a callback that does anything. This method
     * ends by scheduling the protocol-policy check.
     */
    fun initModules() {
        NotifyChannelHelper.init(ActivityStateChecker.getAppContext())
        NotifyChannelHelper.setup()
        initPlazaTabShowConfig()
        // Group keys are passed through exactly as written; the callbacks given here are empty.
        AbTestManager.getAbTestGroup("visitor", "B") { }
        AbTestManager.getAbTestGroup("chat", "B") { }
        AbTestManager.getAbTestGroup("63a989d981", "B") { }
        AbTestManager.getAbTestGroupWhenReady("cfba9476d7", null)
        AbTestManager.getAbTestGroup("47411d8e28", "B") { }
        AbTestManager.getAbTestGroup("a8b7b0e120", "B") {
            EventBusManager.getEventBus().post(EventMainTabRefresh(true))
        }
        AnalyticsTracker.init()
        AbTestManager.getAbTestGroupWhenReady("square_sayhello", null)
        AbTestManager.getAbTestGroupWhenReady("", null)
        initFamilyAbTest()
        initSyriVelInvite()
        queryHeartBeat()
        FriendshipManager.loadFriendshipConfig()
        MemberOptUtil.loadConfig()
        LocationHelper.init(activity)
        checkProtocolPolicy()
    }

    /**
     * Fetches the small-team tags asynchronously; SyriVelTagsCallback handles the result.
     */
    fun initSyriVelTags() {
        val liveGroupApi = NetworkManager.instance.createService(LiveGroupApi::class.java)
        val call = liveGroupApi.getSyriVelTags()
        call.enqueue(SyriVelTagsCallback())
    }

    /**
     * Queries the cupid role check with the fixed argument "17"; RoleCheckCallback handles the
     * result.
     */
    fun initSyriVelInvite() {
        val baseService = ApiResultHandler.getAppealService()
        baseService.getCupidRoleCheck("17").enqueue(RoleCheckCallback())
    }

    /**
     * Stores the member's register_at only if nothing has been stored before, so the first value
     * written is kept. It does nothing when currentMember or its register_at is null.
     */
    fun checkRegisterAt() {
        val registerAt = AppPreferences.getString2("user_register_at")
        if (registerAt == null) {
            currentMember?.register_at?.let {
                AppPreferences.putString("user_register_at", it)
            }
        }
    }

    /**
     * Runs only when the config is enabled. Example: with track_foreground_interval 300 and the
     * last mark 200 s ago, elapsed is 200000 ms, which does not exceed 300000 ms, so nothing
     * happens. If more time has passed, the foreground check runs after track_foreground_delay
     * seconds.
     */
    fun markDailyFirstEnterApp() {
        val config = ConfigHolder.getModuleConfig().daily_first_enter_app_config
        if (config != null && config.enable) {
            val interval = config.track_foreground_interval * 1000L
            if (SystemClock.elapsedRealtime() - lastForegroundTime.get() > interval) {
                runDelayed(config.track_foreground_delay * 1000L) {
                    checkWithAppVisible()
                }
            } else {
                Logger2.verbose(tag, "markDailyFirstEnterApp :: not timeout")
            }
        }
    }

    /**
     * Foreground state is checked again after the delay because the user may have left in the
     * meantime. lastForegroundTime is updated only when the mark is made, so a background or
     * failed attempt lets the next call try again. Any exception is logged and swallowed.
     */
    private fun checkWithAppVisible() {
        try {
            if (view.isForeground()) {
                Logger2.info(tag, "markDailyFirstEnterApp :: mark")
                NotifyUtils.markTodayEnteredByPush()
                lastForegroundTime.set(SystemClock.elapsedRealtime())
            } else {
                Logger2.warn(tag, "markDailyFirstEnterApp :: not foreground")
            }
        } catch (e: Exception) {
            Logger2.error(tag, "markDailyFirstEnterApp :: error, message = ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Replays a deep link saved before login and then removes it, so each saved link is handled
     * once. An empty or missing value does nothing.
     */
    fun checkSavedScheme() {
        val uri = StorageManager.getPrimaryStore().getString("save_schema_uri")
        if (!TextChecker.isEmpty(uri)) {
            Logger2.debug(tag, "checkSavedScheme :: url = $uri")
            val parsed = Uri.parse(uri)
            SchemeHandler.handle(parsed)
            StorageManager.getPrimaryStore().remove("save_schema_uri")
        }
    }

    /**
     * Both checks run on the main thread, the saved link first and then the link in the current
     * intent.
     */
    fun checkScheme() {
        Logger2.debug(tag, "checkScheme ::")
        runOnMainThread {
            checkSavedScheme()
            checkCurrentSchema()
        }
    }

    /**
     * Acts only when one of the two stored versions is missing. The values read now are captured
     * and passed on after 1000 ms, so updateProtocolPolicy fills only the keys that were empty at
     * this moment.
     */
    fun checkProtocolPolicy() {
        val spServiceAgreementVersion =
            StorageManager.getPrimaryStore().getString("service_agreement_version")
        val spPrivacyPolicyVersion =
            StorageManager.getPrimaryStore().getString("privacy_policy_version")
        Logger2.debug(
            tag,
            "updateCurrProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion" +
                    ", spPrivacyPolicyVersion = $spPrivacyPolicyVersion"
        )
        if (StringUtils.isEmpty(spServiceAgreementVersion) ||
            StringUtils.isEmpty(spPrivacyPolicyVersion)
        ) {
            handler.postDelayed({
                updateProtocolPolicy(spServiceAgreementVersion, spPrivacyPolicyVersion)
            }, 1000)
        }
    }

    /**
     * When the intent's page_from extra is "register", calls SchemeRouter.setFromRegister(false);
     * any other value, or no extra, leaves the router as it is.
     */
    fun initSchemaModule() {
        Logger2.debug(tag, "initSchemaModule ::")
        if ("register" == activity.intent.getStringExtra("page_from")) {
            SchemeRouter.setFromRegister(false)
        }
    }

    /**
     * Writes a config version only where the captured stored value was empty and the config value
     * is not empty. An existing stored version is never overwritten here.
     */
    private fun updateProtocolPolicy(storedAgreementVersion: String?, storedPolicyVersion: String?) {
        val moduleConfig = ConfigHolder.getModuleConfig()
        Logger2.debug(
            tag,
            "updateCurrProtocolPolicy :: protocolVersion = ${moduleConfig.protocolVersion}, policyVersion = ${moduleConfig.policyVersion}"
        )
        if (StringUtils.isEmpty(storedAgreementVersion) && !StringUtils.isEmpty(moduleConfig.protocolVersion)) {
            StorageManager.getPrimaryStore().putString("service_agreement_version", moduleConfig.protocolVersion)
        }
        if (StringUtils.isEmpty(storedPolicyVersion) && !StringUtils.isEmpty(moduleConfig.policyVersion)) {
            StorageManager.getPrimaryStore().putString("privacy_policy_version", moduleConfig.policyVersion)
        }
    }

    /**
     * Forwards the given context to NotifyChannelHelper.update; nothing else happens here.
     */
    fun initActivityHelper(context: Context) {
        NotifyChannelHelper.update(context)
    }

    /**
     * Creates the location reporter on the first call only, and its listener refreshes the home
     * list with each location received. Every call still posts its own upload 1000 ms later, so
     * two calls within that time produce two refreshes.
     */
    fun checkGoingReceptionPage(source: String) {
        if (locationManager == null) {
            val reporter = LocationReporter(activity)
            locationManager = reporter
            reporter.addLocationListener(object : LocationReporter.LocationListener {
                override fun onLocationReceived(location: ClientLocation) {
                    view.refreshHomeList(location)
                }
            })
        }
        handler.postDelayed({ uploadGeoLocation(source) }, 1000)
    }

    /**
     * Refreshes the location only while MainActivity is the top activity, so an upload queued
     * before the user navigated away is skipped.
     */
    private fun uploadGeoLocation(source: String) {
        if (ActivityStateChecker.getTopActivity() is MainActivity) {
            Logger2.debug(tag, "uploadGeoLocation :: source = $source")
            locationManager?.refreshLocation(source)
        } else {
            Logger2.info(tag, "uploadGeoLocation :: activity not on top, skipped, source = $source")
        }
    }

    /**
     * After 8000 ms, tries the VIP dialog if the activity is still valid. That dialog has its own
     * one-time guard.
     */
    fun postCheckGoingReception() {
        handler.postDelayed({
            if (ContextUtils.isValid(activity)) {
                showTelnolioVipDialog()
            }
        }, 8000)
    }

    /**
     * Decides whether a splash ad may be shown, but never increments the show_splash count itself.
     * A first check may instead start the once-per-day reception flow and return false. Otherwise
     * it returns true only for an ad with an image that has not expired and whose daily count is
     * below splash.count. Example: count 3 and 2 shows stored gives true.
     */
    fun shouldShowSplash(): Boolean {
        if (VestAppUtils.isSplashDisabled()) return false
        val today = DateUtils.today()
        val currentMember = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
        if (!MemberInfoHelper.checkMemberBlock(AppDelegate.getContext()) &&
            currentMember.sex == 1 &&
            !currentMember.isMatchmaker &&
            !StorageManager.getPrimaryStore().readBoolean("match_maker_reception$today")
        ) {
            // The flag is written before showReceptionCheck runs, so the reception attempt happens
            // at most once per date key, even if the request fails.
            StorageManager.getPrimaryStore().putBoolean(
                "match_maker_reception$today",
                true
            )
            showReceptionCheck()
            return false
        }
        val hasShowSplash: String? = StorageManager.getPrimaryStore().getStringOrDefault("show_splash_date", "")
        // When the stored splash date is not today, the daily counter is reset to 0 and today's
        // date is stored.
        if (!DateUtils.isToday(hasShowSplash)) {
            StorageManager.getPrimaryStore().putInt("show_splash", 0)
            StorageManager.getPrimaryStore().putString("show_splash_date", today)
        }
        val showSplashNum: Int = PreferenceUtils.getIntOrZero(AppDelegate.getContext(), "show_splash")
        val splash: DaltaViaAdvSplash? = ConfigHolder.getSplashAd()
        if (splash != null && !TextUtils.isEmpty(splash.image)) {
            return !advIsExpired(splash.expire_at ?: 0L) &&
                    showSplashNum < splash.count
        }
        return false
    }

    /**
     * Does nothing unless VestAppUtils reports the app as reviewed and restricted mode is off. The
     * request's result is handed to handleReceptionResult.
     */
    fun showReceptionCheck() {
        // Early return if the review conditions aren't met.
        if (!VestAppUtils.isReviewed()) return

        val presenter = WaitReceptionPresenter()
        if (AppModeHelper.isRestrictedMode()) return

        presenter.request { isShowVideo, registerLiveReceptionBean ->
            handleReceptionResult(isShowVideo, registerLiveReceptionBean)
        }
    }

    /**
     * 处理会话结果
     *
     * @param registerLiveReceptionBean 注册直播会话信息
     */
    private fun handleReceptionResult(
        isShowVideo: Boolean,
        registerLiveReceptionBean: RegisterLiveReceptionBean?
    ) {
        // 检查当前活动是否为回收用户活动
        if (ActivityUtils.getActivity(activity) is UserRecallActivity ||
            ActivityUtils.getActivity(activity) is UserRecallDialogActivity) {
            // 如果是回收用户活动，则直接返回
            return
        }

        // The bean alone decides the path. A present bean opens the video reception page with its
        // room mode, which defaults to 0 when video_room_info or mode is null. A null bean takes
        // the non-video path.
        if (registerLiveReceptionBean != null) {
            startReceptionPage(
                true,
                registerLiveReceptionBean.video_room_info?.mode ?: 0,
                registerLiveReceptionBean
            )
        } else {
            startReceptionPage(false)
        }
    }

    /**
     * 启动预约页面
     *
     * @param isShowVideo 是否显示视频
     * @param videoRoomMode 视频房间模式
     * @param mVideoReceptionBean 预约直播信息
     */
    fun startReceptionPage(
        isShowVideo: Boolean,
        videoRoomMode: Int = 0,
        mVideoReceptionBean: RegisterLiveReceptionBean? = null
    ) {
        ActivityHelper(activity)

        // The video path opens MatchMakerReceptionActivity with the mode and bean and finishes
        // this activity. Both paths still queue a location upload, and uploadGeoLocation drops it
        // unless MainActivity is on top when it fires.
        if (isShowVideo) {
            // 显示视频场景
            val intent = Intent().apply {
                setClass(activity, MatchMakerReceptionActivity::class.java)
                putExtra("video_room_mode", videoRoomMode)
                putExtra("config_bean", mVideoReceptionBean)
            }
            activity.startActivity(intent)
            activity.finish()

            checkGoingReceptionPage("checkGoingSyriVelReceptionPage")
        } else {
            // 不显示视频场景
            checkGoingReceptionPage("checkGoingSyriVelReceptionPage")
        }
    }

    /**
     * Returns true only when the dialog is actually shown. The is_telnolio_vip_checked flag is set
     * only after showing, so once shown the dialog never appears again, while every earlier return
     * leaves a later call free to try.
     */
    fun showTelnolioVipDialog(): Boolean {
        // 检查MilianVip是否已检查过，如果是，则直接返回不显示弹窗
        if (AppPreferences.getBoolean("is_telnolio_vip_checked")) {
            return false
        }

        // 当前用户不是MilianVIP或不是VIP时不显示弹窗
        val member = currentMember
        // A null member does not block the dialog. A known member must have both is_telnolio_vip and
        // is_vip set to true.
        if (member != null && (!member.is_telnolio_vip || !member.is_vip)) return false

        // 确保上下文有效，适合显示弹窗
        if (!ContextUtils.isValid(activity)) return false

        // 显示具有确认按钮的MilianVip提示弹窗
        CustomTextHintDialog(activity)
            .setTitleText("恭喜您升级成功\n系统赠送您3个月VIP")
            .setOnClickListener(object : CustomTextHintDialog.OnClickListener {
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                }

                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                }
            })
            .show()

        // 标记MilianVip已经检查过
        AppPreferences.putBoolean("is_telnolio_vip_checked", true)
        return true
    }

    /**
     * 判断广告是否过期
     */
    fun advIsExpired(expireUtc: Long): Boolean {
        // An expiry of 0 is treated as never expiring.
        if (expireUtc == 0L) {
            Logger2.warn(tag, "advIsExpired :: no expire time")
            return false
        }
        // expireUtc is compared in seconds. Example: expiry 1000 with the current time at 1200
        // gives -200, so the ad counts as expired; with the current time at 900 it gives 100 and
        // is not expired.
        val currentTimeUtc = System.currentTimeMillis() / 1000
        val result = expireUtc - currentTimeUtc
        Logger2.info(tag, "advIsExpired :: current=$currentTimeUtc, result=$result")
        return result < 0
    }

    fun processNotifyClick(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        intent: Intent,
        isOnNewIntent: Boolean
    ) {
        // Inside the block run in the owner's lifecycle scope, the foreground time is refreshed
        // before PushManager2 handles the intent. A markDailyFirstEnterApp call that follows
        // within track_foreground_interval is then skipped.
        lifecycleOwner.lifecycleScope.launch {
            lastForegroundTime.set(SystemClock.elapsedRealtime())
            PushManager2.handleIntent(context, intent)
        }
    }

    /**
     * Clears the location, activity-state and moment caches, resets the moment_from_live flag and
     * the friend sort type. It also sets the logging state back to true, the reverse of
     * initialize2 setting it to false.
     */
    fun releaseAppResources() {
        LocationUtils.clear()
        ActivityStateChecker.clearCache()
        ActivityStateChecker.clearTasks()
        ActivityStateChecker.setInLogging(true)
        MomentCache.clear()
        StorageManager.getPrimaryStore().putBoolean("moment_from_live", false)
        FriendSortPopMenu.resetSortType()
    }

    /**
     * All five steps share one try block. If an unbind throws, for example after initialize
     * returned false and nothing was bound, the steps after it are skipped and the exception is
     * only printed.
     */
    fun release() {
        Logger2.debug(tag, "release ::")
        try {
            activity.unbindService(daltaviaServiceConnection)
            activity.unbindService(imServiceConnection)
            stopAutoInviteDialog()
            EventBusManager.unregister(payListener)
            InviteDialogState.release()
            CallInviteManager.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查退出状态弹框的相关逻辑
     */
    fun checkExitDialog() {
        // 获取模块配置
        val moduleConfig = PreferenceUtils.getModuleConfig(activity)
        // 获取分享功能的显示间隔，如果没有配置则认为为0
        val intervalSeconds = moduleConfig?.app_exit_dialog_control?.showInterval ?: 0

        // 如果分享功能的显示间隔小于等于0，直接显示退出确认对话框并返回
        if (intervalSeconds <= 0) {
            showExitConfirmDialog()
            return
        }

        // 获取上次显示分享对话框的时间
        val lastShareTimeDialog = PreferenceUtils.getString(activity, "exit_show_share_dialog_time", "")!!

        // 判断上次显示时间是否在指定的间隔之内
        if (!DateUtils.isWithin(intervalSeconds, lastShareTimeDialog)) {
            // 不在间隔内时，检查用户是否已经分享
            if (PreferenceUtils.getBoolean(activity, DateUtils.today() + "today_is_shared")) {
                // 用户已分享，则展示退出确认对话框
                showExitConfirmDialog()
            } else {
                // 用户未分享，则展示退出分享对话框
                showExitShareDialog()
            }
        } else {
            // 在间隔内时，检查用户是否已经获取了权限
            if (PermissionUtils.hasRequiredPermission(activity)) {
                // 用户已获取权限，则展示退出确认对话框
                showExitConfirmDialog()
            } else {
                // 用户未获取权限，根据今天退出的次数来决定展示哪个对话框
                val todayExitCount = PreferenceUtils.getInt(activity, DateUtils.today() + "user_exit_count", 0)
                // showOpenNotificationDialog writes 1 under this same per-day key name when the
                // user cancels, which moves later exits that day onto the confirm branch.
                if (todayExitCount == 0) {
                    // 如果是首次退出，展示通知开启对话框
                    showOpenNotificationDialog()
                } else {
                    // 否则展示退出确认对话框
                    showExitConfirmDialog()
                }
            }
        }
    }

    /**
     * Sends the version name, channel, build info and device info to the version check. When the
     * activity is no longer valid, the callback does nothing at all.
     */
    fun apiCheckUpdate() {
        Logger2.debug(tag, "apiCheckUpdate :: ")
        val versionName = AppUtils.getVersionName(activity)
        val channel = ChannelUtil.getChannel(activity)
        val buildInfo = AppInfoUtil.getBuildInfo()
        ApiResultHandler.getAppealService()
            .getAppVersions(versionName, channel, buildInfo, "0", DeviceUtil.getDeviceInfo())
            .enqueue(object : Callback<AppVersions> {
                // After a network failure the update checker is reset and the cupid task check is
                // queued, the same as for any response without an update URL.
                override fun onFailure(call: Call<AppVersions>, t: Throwable) {
                    if (!ContextUtils.isValid(activity)) {
                        return
                    }
                    UpdateChecker.reset()
                    scheduleCupidTask()
                    Logger2.debug(tag, "apiCheckUpdate :: ${t.message}")
                }

                override fun onResponse(call: Call<AppVersions>, response: Response<AppVersions>) {
                    if (!ContextUtils.isValid(activity)) {
                        return
                    }
                    val versions = response.body()
                    if (response.isSuccessful) {
                        Logger2.debug(tag, "apiCheckUpdate :: success result = $versions")
                        // A body with a non-blank url opens the update dialog and returns. Cupid
                        // scheduling then waits for the dialog: onCancel queues it, and onShow and
                        // onDismiss switch the cupidTaskShown guard.
                        if (versions != null && !versions.url.isNullOrBlank()) {
                            showUpdateDialog(versions)
                            return
                        }
                        UpdateChecker.reset()
                        scheduleCupidTask()
                    } else {
                        UpdateChecker.reset()
                        scheduleCupidTask()
                    }
                }
            })
    }

    /**
     * Returns before building the dialog in restricted mode or when
     * ActivityStateChecker.isAppVisible reports true, that is when the activity is gone. The
     * UpdateCallback keeps cupidTaskShown in line with the dialog's visibility.
     */
    fun showUpdateDialog(versionModel: AppVersions) {
        if (AppModeHelper.isRestrictedMode()) return
        if (ActivityStateChecker.isAppVisible(activity)) return
        appUpdateDialog = AppUpdateDialog(
            UpdateMode.AUTO,
            activity,
            versionModel,
            false,
            object : AppUpdateDialog.UpdateCallback {
                override fun onDismiss() {
                    setCupidTaskShown(false)
                }

                override fun onCancel() {
                    scheduleCupidTask()
                }

                override fun onShow() {
                    setCupidTaskShown(true)
                }
            }
        )
        appUpdateDialog?.show()
    }

    /**
     * Returns false when no dialog has been created, and also when the dialog exists but is not
     * showing.
     */
    fun isUpdateDialogShowing(): Boolean {
        return appUpdateDialog?.isShowing == true
    }

    /**
     * Set to true by loadCupidTabStatus when the server reports status "1", or by
     * setCupidRedDotShown. Nothing else in this class clears it.
     */
    private var hasCupidRedDot = false

    fun setCupidRedDotShown(shown: Boolean) {
        hasCupidRedDot = shown
    }

    fun isCupidRedDotShown(): Boolean = hasCupidRedDot

    /**
     * One dialog instance is created on first use and reused. Each call replaces the title with
     * the new score; for example, 15 gives "本次聊天共获得15积分".
     */
    fun showReceiveScoreDialog(score: Int) {
        if (receiveScoreDialog == null) {
            receiveScoreDialog = ReceiveScoreDialog(activity)
        }
        receiveScoreDialog?.setTitleText("本次聊天共获得${score}积分")
        receiveScoreDialog?.show()
    }

    /**
     * Built once, with a listener that finishes the activity when the exit button is clicked. show
     * is called only when the dialog is not already showing, so repeated back presses do not stack
     * it.
     */
    fun showExitShareDialog() {
        if (exitShareDialog == null) {
            exitShareDialog = ExitShareDialog(activity)
            exitShareDialog?.setOnClickLisenter(object : ExitShareDialog.OnShareClickListener {
                override fun onExitClick() {
                    activity.finish()
                }
            })
        }
        if (exitShareDialog == null || !exitShareDialog!!.isShowing) {
            exitShareDialog?.show()
        }
    }

    /**
     * Does nothing when the activity is invalid. The negative button finishes the activity and
     * then calls AppDelegate.onTerminate, and the positive button only records the click. The
     * popup-show event is recorded right after show is called.
     */
    fun showExitConfirmDialog() {
        if (!ContextUtils.isValid(activity)) return
        CustomTextHintDialog(activity)
                .setTitleText("确定要走了嘛？")
                .setNegativeText("狠心离开")
                .setPositiveText("我再看看")
                .setOnClickListener(object : CustomTextHintDialog.OnClickListener {
                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        SensorsTracker.trackClick("退出APP", "center", "狠心离开")
                        activity.finish()
                        AppDelegate.onTerminate()
                    }

                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        SensorsTracker.trackClick("退出APP", "center", "我再看看")
                    }
                })
                .show()
        SensorsTracker.trackPopupShow("退出APP", "center")
    }

    /**
     * The open button goes to the notification settings and leaves the activity open. Cancel
     * writes 1 for today's exit count and finishes the activity.
     */
    fun showOpenNotificationDialog() {
        OpenNotificationDialog(activity, object : OpenNotificationDialog.Callback {
            override fun onOpenClick() {
                NotifySettings.open(activity)
            }

            override fun onCancelClick() {
                AppPreferences.putInt(DateUtils.today() + "user_exit_count", 1)
                activity.finish()
            }
        }).show()
    }

    /**
     * Acts only when the activity is valid, the event is not null and the activity ActivityUtils
     * resolves is a MainActivity. Other screens receive nothing from this call.
     */
    fun receiveAppBusMessage(eventAbPost: EventABPost?) {
        Logger2.debug(tag, "receiveAppBusMessage :: context = $activity, eventAbPost = $eventAbPost")
        if (ContextUtils.isValid(activity) && eventAbPost != null) {
            val currentActivity = ActivityUtils.getActivity(activity)
            if (!ContextUtils.isValid(currentActivity)) return
            if (currentActivity is MainActivity) {
                topNotificationView = EventBusManager.receiveTopNotificationMessage(
                    activity,
                    eventAbPost,
                    topNotificationView,
                    activity.findViewById<ViewGroup>(R.id.sdq)
                )
            }
        }
    }

    /**
     * Shows the blind-date card dialog unless show_get_video_card_dialog is true. This method
     * never sets that flag, so it shows on every call until something else sets it.
     */
    fun showVideoCardDialog(videoCardCounts: Int) {
        /**
         * 展示视频盲盒卡弹窗
         */
        if (!AppPreferences.getBooleanOrDefault("show_get_video_card_dialog", false)) {
            VideoBlindDateCardDialog(activity, videoCardCounts).show()
        }
    }

    /**
     * Copies the card's live status into a fresh LiveStatus. scene_type is matched by its value,
     * and an unknown value becomes null. A card without live_status returns an empty LiveStatus.
     */
    private fun prepareCardWithLiveStatus(member: CardMember): LiveStatus {
        val status = LiveStatus()
        val liveStatus = member.live_status
        if (liveStatus != null) {
            status.scene_type = LiveStatus.SceneType.values().find { it.value == liveStatus.scene_type }
            status.scene_id = liveStatus.scene_id
            status.simple_desc = liveStatus.simple_desc
            status.is_live = liveStatus.is_live
            status.mode = liveStatus.mode
            status.recom_id = liveStatus.recom_id
        }
        return status
    }

    /**
     * Builds the room entry details from the card's recommendation fields. A null member id is
     * sent as an empty string, and the fixed from type and from source values are sent as written.
     */
    fun openVideoRoomFromCard(member: CardMember, from: String) {
        val liveStatus = prepareCardWithLiveStatus(member)
        LiveRouter.enterLiveRoom(
            activity, liveStatus, VideoRoomExt.build(from)
                .setFromType("匹配")
                .setFromSource(11)
                .setRecomId(member.recomId)
                .setExpId(member.exp_id)
                .setFromWhoID(member.id ?: "")
        )
    }

    /**
     * Collects the IM message flow in the activity's lifecycle scope, so collection stops when the
     * activity is destroyed. With no sender or no flow the coroutine ends at once, and no retry is
     * made.
     */
    fun initMsgUnreadCount(activity: MainActivity, navigator: HomeTabNavigator) {
        activity.lifecycleScope.launch {
            val sender = ImManager.getSender() ?: return@launch
            val messageFlow = sender.getMessageFlow() ?: return@launch
            messageFlow.collect(MsgUnreadCollector(this@MainPresenter, navigator))
        }
    }

    /**
     * Wraps the sender's unread flow in ReplyUnreadFlow before collecting it. When the sender or
     * the flow is missing, nothing is collected.
     */
    fun initReplyNotificationUnread(activity: MainActivity, navigator: HomeTabNavigator) {
        activity.lifecycleScope.launch {
            ImManager.getSender()?.getUnreadFlow()?.let {
                val unreadFlow = ReplyUnreadFlow(it)
                unreadFlow.collect(ReplyUnreadCollector(this@MainPresenter, navigator))
            }
        }
    }

    /**
     * Runs MessageUnreadObserveBlock in the activity's lifecycle scope, so it is cancelled
     * together with the activity.
     */
    fun observeMessageUnread(activity: MainActivity) {
        activity.lifecycleScope.launch(Dispatchers.Main.immediate, block = MessageUnreadObserveBlock(activity, this, null))
    }

    fun observeActivity(activity: MainActivity) {
        activity.lifecycleScope.launch(Dispatchers.Main.immediate, block = ActivityObserveBlock(null))
    }

    /**
     * Always records an init event with the member's birthday, register time and the cp-room
     * limits. With no birthday it stops there. Otherwise it posts after 800 ms when the config is
     * missing, or at once when it is present. Every branch ends by posting EventFamilyAb, either
     * directly or after one of two A/B groups is ready.
     */
    fun initFamilyAbTest(scene: String = tag) {
        val currentMember = ExtCurrentMember.mine(activity)
        Logger2.debug(tag, "family_ab -> initFamilyAbTest :: birthday = ${currentMember.birthday}")
        val config: V3Configuration? = ConfigHolder.getV3Configuration()
        val cpRoomConfig = config?.cpRoomConfig
        TrackManager.get().track("/ab_test/family_ab/init") {
            put("scene", scene)
            put("birthday_time", birthdayMillis(currentMember.birthday).toString())
            put("register_at", "${currentMember.register_at}")
            put("register_at", "${currentMember.register_at}")
            put("tab_male_age_limit", cpRoomConfig?.getTabMaleAgeLimit().toString())
            put("tab_female_age_limit", cpRoomConfig?.getTabFemaleAgeLimit().toString())
            put("family_ab_release_time", cpRoomConfig?.getAbReleaseTime().toString())
        }

        if (currentMember.birthday == null) {
            return
        }
        handler.postDelayed({
            // A valid age together with a new-user register time waits on the first group, and a
            // valid age alone waits on the second. Any other case, including a null config, posts
            // at once with charts switch 0 as the fallback.
            if (cpRoomConfig != null && cpRoomConfig.isValidAge(birthdayMillis(currentMember.birthday))) {
                if (cpRoomConfig.isFamilyAbNewUsers(NumberUtils.toLong(currentMember.register_at))) {
                    AbTestManager.getAbTestGroupWhenReady("866d146057") {
                        EventBusManager.post(EventFamilyAb(cpRoomConfig,
                            config?.cp_the_charts_switch ?: 0, scene))
                    }
                    return@postDelayed
                }
                AbTestManager.getAbTestGroupWhenReady("02559a3a10") {
                    EventBusManager.post(EventFamilyAb(cpRoomConfig,
                        config?.cp_the_charts_switch ?: 0, scene))
                }
                return@postDelayed
            }
            EventBusManager.post(EventFamilyAb(cpRoomConfig,
                config?.cp_the_charts_switch ?: 0, scene))
        }, if (cpRoomConfig == null) 800L else 0L)
    }

    /** The member's birthday ("yyyy-MM-dd") in milliseconds, or null when absent or unreadable. */
    private fun birthdayMillis(birthday: String?): Long? = try {
        birthday?.let { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(it)?.time }
    } catch (e: Exception) {
        null
    }

    /**
     * Acts only when the reporter exists and reports itself enabled. It requests a high-accuracy
     * location, handled only if the activity is still valid, turns auto-locate off and records
     * whether the location provider is now enabled.
     */
    fun checkLocationStatus() {
        Logger2.debug(tag, "checkLocationStatus ::")
        val locationObserver = locationManager
        if (locationObserver != null && locationObserver.isEnabled) {
            Logger2.debug(tag, "checkLocationStatus :: getting location after change settings")
            LocationService.findServiceWithDefault().requestLocation(
                activity,
                LocationRequest.HIGH_ACCURACY
            ) { model, _ ->
                if (ContextUtils.isValid(activity)) {
                    LocationUtils.handleLocationResult(activity, model, true, "mainactivity")
                }
            }
            locationObserver.setAutoLocate(false)
            SensorsTracker.trackChange(
                "location_service_settings_result",
                SensorsJsonObject.build()
                    .put(
                        "no_location_service_positive",
                        PermissionDialogHelper.getInstance()
                            .isLocationProviderEnabled(activity)
                    )
                    .put("\$title", activity.toString())
            )
        }
    }

    /**
     * Receives the result of a red-envelope fetch. fetchRedEnvelope calls it, and
     * runRedEnvelopeCheck supplies it from redEnvelopeListener.
     */
    interface RedEnvelopeListener {
        fun onCheckResult(checkBean: BoostRedPackageCheckBean)
    }

    /**
     * Queries only when blind_tab_show is on. A status of exactly "1" sets the red-dot flag, posts
     * the me-tab red-dot event and stores today's date. A response that arrives after connectivity
     * is lost is dropped.
     */
    private fun loadCupidTabStatus() {
        val moduleConfig = ConfigHolder.getModuleConfig()
        val blindValueRedParam = moduleConfig.blind_value_red_param
        if (blindValueRedParam != null && blindValueRedParam.blind_tab_show) {
            val services = NetworkManager.instance.createService(ApiService::class.java)
            val call = services.getCupidTabRecommendStatus()
            CallExtensions.enqueue(call, false) {
                onResponse { _, response ->
                    if (!AppUtils.isConnected(activity)) return@onResponse
                    if (response.isSuccessful) {
                        val cupidStatus = response.body()
                        if (cupidStatus?.status == "1") {
                            hasCupidRedDot = true
                            EventBusManager.post(EventShowMeRedDot(true, "live_love"))
                            StorageManager.getPrimaryStore().putString("showed_cupid_red_dot_time", DateUtils.today())
                        }
                    }
                }
            }
        }
    }

    /**
     * The first call on a new day stores the date and runs the reception check. Later calls that
     * day only queue a location upload.
     */
    fun checkEveryDayReception() {
        val today = PreferenceUtils.getString(activity, "every_day_male_reception", "")!!
        if (!DateUtils.isToday(today)) {
            AppPreferences.putString("every_day_male_reception", DateUtils.today())
            showReceptionCheck()
        } else {
            checkGoingReceptionPage("CheckGoingReceptionPage")
        }
    }

    /**
     * Waits 1000 ms before asking the server for the cupid tab status.
     */
    fun scheduleCupidTabCheck() {
        handler.postDelayed({
            loadCupidTabStatus()
        }, 1000)
    }

    /**
     * Waits 3000 ms before the cupid task check. If the update dialog is showing by then, the
     * check is skipped and is not retried.
     */
    fun scheduleCupidTask() {
        Logger2.info(tag, "getCupidTask :: ")
        handler.postDelayed({
            checkCupidTabStatusAndRun()
        }, 3000L)
    }

    private fun setCupidTaskShown(shown: Boolean) {
        cupidTaskShown = shown
    }

    /**
     * Sends the two progress requests only for a matchmaker with the cupid_open_task feature flag.
     * Both callbacks receive this presenter.
     */
    private fun checkCupidTabStatusAndRun() {
        if (cupidTaskShown) {
            return
        }

        val currentMember = currentMember
        if (currentMember != null && currentMember.isMatchmaker &&
            Preferences.getFeatureFlag(activity, "cupid_open_task")
        ) {
            val baseService = ApiResultHandler.getAppealService()
            baseService.getCupidMissionProgress().enqueue(CupidTaskCallback(this))
            baseService.getCupidLoveTaskProgress().enqueue(CupidTaskProgressCallback(this))
        }
    }

    var cupidAttentionDialog: CupidOpenVideoAttentionDialog? = null

    var cupidTaskProgressDialog: CupidsTaskProgressTipDialog? = null
    private var cupidCheckIntervalSeconds = 60

    /**
     * Deletes the database file named daltavia_log.db; a failure is printed and ignored.
     */
    private fun deleteLogDatabase() {
        try {
            activity.deleteDatabase("daltavia_log.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports whether WRITE_EXTERNAL_STORAGE is currently granted; clearGtFiles uses it to decide
     * whether to touch external storage.
     */
    fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * 是否挂在SD卡
     *
     * @return
     */
    fun isExternalStorageMounted(): Boolean {
        // True only when the external storage state is exactly MEDIA_MOUNTED; any other state,
        // read-only included, gives false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * 私有目录中的properties文件路径
     *
     * @return
     */
    fun getPropertiesPath(): String {
        // Builds a file path in the app's private files directory from the context's package name
        // followed by ".properties".
        val strDir =
            activity.filesDir.absolutePath + File.separator + ContextUtils2.getContext().packageName + ".properties"
        return strDir
    }

    /**
     * 获取SD卡中的GT配置文件路径
     *
     * @return
     */
    fun getGtFilePath(): String {
        // Returns an empty string when external storage is not mounted; otherwise a path under the
        // libs folder at the storage root.
        var path = ""
        if (isExternalStorageMounted()) {
            val strDir: File = Environment.getExternalStorageDirectory()
            path = strDir.toString() + File.separator + "libs" + File.separator + activity.packageName + ".properties"
        }
        return path
    }

    fun getGtDirPath(): String {
        // Returns the libs folder path with a trailing separator, or an empty string when external
        // storage is not mounted.
        var path = ""

        if (isExternalStorageMounted()) {
            val strDir: File = Environment.getExternalStorageDirectory()
            path = strDir.toString() + File.separator + "libs" + File.separator
        }
        return path
    }

    /**
     * Removes files whose names contain "GTSDK" and end with ".log". It looks on external storage,
     * only with storage permission, then in the app's external files folder and in its private
     * files folder, and also removes the properties file. Everything shares one try, so the first
     * exception stops the remaining steps.
     */
    private fun clearGtFiles() {
        try {
            Logger2.debug(tag, "clearGtFile :: start clear")

            if (hasStoragePermission()) {
                FileUtils.deleteByPath(getGtFilePath())
                val dir = File(getGtDirPath())
                if (dir.exists() && dir.isDirectory) {
                    // A null listing throws here and is reported by the catch below
                    for (file in dir.listFiles()) {
                        Logger2.debug(tag, "clearGtFile :: ${file.name}")
                        if (!StringUtils.isEmpty(file.name) && file.name.contains("GTSDK") && file.name.endsWith(
                                ".log"
                            )
                        ) {
                            Logger2.debug(tag, "clearGtFile :: clearing on sdcard")
                            FileUtils.deleteFile(file)
                        }
                    }
                }
            }

            FileUtils.removeFile(getPropertiesPath())

            val publicFiles = activity.getExternalFilesDir(null)?.listFiles()
            if (publicFiles != null && publicFiles.isNotEmpty()) {
                for (file in publicFiles) {
                    if (!StringUtils.isEmpty(file.name) && file.name.contains("GTSDK") && file.name.endsWith(
                            ".log"
                        )
                    ) {
                        Logger2.debug(tag, "clearGtFile :: clearing on public path")
                        FileUtils.deleteFile(file)
                    }
                }
            }

            val privateFiles = activity.filesDir?.listFiles()
            if (privateFiles != null && privateFiles.isNotEmpty()) {
                for (file in privateFiles) {
                    if (!StringUtils.isEmpty(file.name) && file.name.contains("GTSDK") && file.name.endsWith(
                            ".log"
                        )
                    ) {
                        Logger2.debug(tag, "clearGtFile :: clearing on private path")
                        FileUtils.deleteFile(file)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.debug(tag, "clearGtFile :: exception $e")
        }
    }

    /**
     * Runs the cleanup on BackgroundExecutor, so the caller does not wait for the file scans.
     */
    fun clearGtFile() {
        Logger2.debug(tag, "clearGtFile")
        BackgroundExecutor.execute { clearGtFiles() }
    }

    /**
     * Fetches only when the user is not in a room or live, the member is eligible and a listener
     * is set. It reschedules in every case, so a skipped check is tried again at the next
     * interval.
     */
    private fun runRedEnvelopeCheck() {
        if (!LiveStateHolder.isInRoomOrLive()) {
            if (hasRedEnvelopeForMember()) {
                redEnvelopeListener?.let { listener ->
                    fetchRedEnvelope(listener)
                }
            }
        }
        scheduleRedEnvelopeCheck()
    }

    /**
     * Each call uses a new LiveRedEnvelopeFetcher and passes whatever bean it returns to the
     * listener.
     */
    fun fetchRedEnvelope(onRedEnvelopeLister: RedEnvelopeListener) {
        LiveRedEnvelopeFetcher().fetch { bean ->
            onRedEnvelopeLister.onCheckResult(bean)
        }
    }

    /**
     * True when the member id ends with any entry in the configured list. Example: entries "3" and
     * "07" with id "1007" match on "07". A missing config, list or id gives false.
     */
    fun hasRedEnvelopeForMember(): Boolean {
        val v3Configuration: V3Configuration? = PreferenceUtils.getV3Configuration(activity)
        val member = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
        return v3Configuration?.red_envelope_config?.red_envelope_list?.any {
            member?.member_id?.endsWith(it) ?: false
        } ?: false
    }

    /**
     * Removing before posting leaves one pending check, whatever is already queued. Without a
     * configured time the interval is 3600000 ms, one hour.
     */
    fun scheduleRedEnvelopeCheck() {
        val configuration: V3Configuration? = PreferenceUtils.getV3Configuration(activity)
        // 重置并更新轮询的定时器
        handler.run {
            removeCallbacks(redEnvelopeRunnable)
            val interval: Long = configuration?.red_envelope_config?.red_envelope_time ?: 3600000L
            postDelayed(redEnvelopeRunnable, interval)
        }
    }

    /**
     * Posts without removing first, so a check that is already queued stays queued as well. The
     * first of the two to run calls scheduleRedEnvelopeCheck, which drops the other. A null delay
     * posts nothing.
     */
    fun postRedEnvelopeCheck(delayMillis: Long?) {
        delayMillis?.let {
            handler.postDelayed(redEnvelopeRunnable, it)
        }
    }

    /**
     * Requests the first live-list page. A network failure retries the seven-invite poll after
     * 30000 ms.
     */
    fun loadSevenInviteDialog() {
        val service = ApiResultHandler.getAppealService()

        service.getSevenRecommendPop()
            .enqueue(object : Callback<VideoRoom> {
                override fun onResponse(call: Call<VideoRoom>, response: Response<VideoRoom>) {
                    loadSevenInviteDialogCompleted(response)
                }

                override fun onFailure(call: Call<VideoRoom>, t: Throwable) {
                    syncGetInviteDialogDelayed(30000L)
                }
            })
    }

    /**
     * A successful response shows the seven-invite dialog in the top activity when it is valid, or
     * with the app context otherwise. The next poll follows next_ts seconds later, 30 when it is
     * null; for example, next_ts 45 gives 45000 ms. An unsuccessful response retries after 30000
     * ms.
     */
    private fun loadSevenInviteDialogCompleted(response: Response<VideoRoom>) {
        if (response.isSuccessful) {
            val result = response.body()
            Logger2.info(
                tag,
                "七人天使场邀请弹窗 :: nextTime = ${result?.room_id} invite_scene = ${result?.next_ts}"
            )

            val topActivity: Activity? = ActivityUtils.getActivity(ActivityStateChecker.getAppContext())
            var context: Context? = ActivityStateChecker.getAppContext()

            if (ContextUtils.isValid(topActivity)) {
                context = topActivity
            }

            if (context != null) {
                LiveSevenInviteDialogActivity.show(context, result)
            }

            syncGetInviteDialogDelayed((result?.next_ts ?: 30L) * 1000L)
        } else {
            Logger2.info(tag, "七人天使场邀请弹窗 :: nextTime")
            syncGetInviteDialogDelayed(30000L)
        }
    }

    /**
     * The Handler fires this on its own thread, and the request is moved to the background from
     * here.
     */
    private fun runSyncInvite() {
        runOnBackground { loadSevenInviteDialog() }
    }

    /**
     * Removes only the pending auto-invite runnable. The seven-invite poll and the red-envelope
     * poll are left running.
     */
    fun stopAutoInviteDialog() {
        Logger2.info(tag, "stopAutoInviteDialog ::")
        handler.removeCallbacks(autoInviteRunnable)
    }

    /**
     * Removing before posting keeps at most one pending invite request. Each call restarts the
     * delay from now, so a shorter value can replace a longer one.
     */
    fun syncGetInviteDialog(delayMillis: Long) {
        Logger2.info(tag, "syncGetInviteDialog ::")
        handler.run {
            removeCallbacks(autoInviteRunnable)
            postDelayed(autoInviteRunnable, delayMillis)
        }
    }

    /**
     * Works like syncGetInviteDialog, but for syncInviteRunnable and the seven-invite poll.
     */
    fun syncGetInviteDialogDelayed(delayMillis: Long) {
        Logger2.debug(tag, "syncGetInviteDialog ::")
        handler.run {
            removeCallbacks(syncInviteRunnable)
            postDelayed(syncInviteRunnable, delayMillis)
        }
    }

    /**
     * Uploads the device token with an empty result handler, so the outcome is not checked.
     */
    fun reportDeviceToken() {
        CallExtensions.request(NetworkManager.instance.createService(PushApi::class.java).uploadDeviceToken(), false) {
        }
    }

    /**
     * Tracks a push click only for a launch intent with the app's scheme, the path "/main_tab" and
     * one fixed from value. Any other intent, or one without data, is not tracked.
     */
    fun trackPushLaunch() {
        val intent = activity.intent
        if (scheme != intent.scheme) return
        val uri = intent.data ?: return
        val path = uri.path
        val from = uri.getQueryParameter("from")

        if ("/main_tab" == path && "huawei20210408A" == from) {
            SensorsTracker.trackModel(
                "push_action",
                SensorsModel.build()
                    .push_content_type("华为push增长")
                    .push_action_type("客户端点击")
                    .push_is_first_time(false)
                    .push_is_enter_app(true)
            )
        }
    }

    /**
     * The square tab is enabled only when the body's show field equals 1; a null body disables it.
     * EventSquareTabChanged is posted only when the stored value changes, so repeated identical
     * responses send no events. Failures and error responses are logged only.
     */
    fun initPlazaTabShowConfig() {
        ApiResultHandler.getAppealService().getPlazaTabConfig().enqueue(object : Callback<PlazaTabShowConfig> {
            override fun onFailure(call: Call<PlazaTabShowConfig>, t: Throwable) {
                if (!ContextUtils.isValid(activity)) {
                    return
                }
                Logger2.debug(tag, "initPlazaTabShowConfig :: onFailure = ${t.message}")
            }

            override fun onResponse(call: Call<PlazaTabShowConfig>, response: Response<PlazaTabShowConfig>) {
                if (response.isSuccessful) {
                    val config = response.body()
                    val enable = config != null && config.show == 1
                    val oldEnable = StorageManager.getPrimaryStore().getBoolean("pref_square_page_enable", false)
                    if (oldEnable != enable) {
                        StorageManager.getPrimaryStore().putBoolean("pref_square_page_enable", enable)
                        Logger2.debug(tag, "initPlazaTabShowConfig :: enable changed, old = $oldEnable, new = $enable")
                        EventBusManager.post(EventSquareTabChanged(enable))
                    } else {
                        Logger2.debug(tag, "initPlazaTabShowConfig :: enable not changed, keep = $enable")
                    }
                } else {
                    Logger2.debug(
                        tag,
                        "initPlazaTabShowConfig :: onResponse error = ${ApiResultHandler.getHttpErrorMessage(activity, response)}"
                    )
                }
            }
        })
    }

    /**
     * True only when exit_app is 1 and the device runs API 31 (Android 12) or higher. A missing
     * setting gives false.
     */
    fun interceptExitApp(): Boolean {
        val exitApp = ConfigHolder.getModuleConfig().exit_app
        Logger2.debug(tag, "interceptExitApp :: exitApp = $exitApp")
        val isAndroid12 = Build.VERSION.SDK_INT >= 31
        return exitApp != null && exitApp == 1 && isAndroid12
    }

    /**
     * Together with onMainResume, keeps current_is_main_activity true only while the main screen
     * is resumed.
     */
    fun onMainPause() {
        AppPreferences.putBoolean("current_is_main_activity", false)
    }

    /**
     * The resume event is posted before the flag is set to true.
     */
    fun onMainResume() {
        EventBusManager.post(EventMainResume())
        AppPreferences.putBoolean("current_is_main_activity", true)
    }

    /**
     * Queries only while the stored timestamp is still 0, so once a value is saved it is never
     * queried again. A value is saved only when the response succeeds, the code is 0 and the
     * timestamp is present.
     */
    fun queryHeartBeat() {
        if (StorageManager.getPrimaryStore().getLong("click_conversation_heat_beat", 0L) == 0L) {
            ApiResultHandler.getAppealService().getMatchTimestamp("1", 0L)
                .enqueue(object : Callback<LastHeartClickTimeResponse> {
                    override fun onFailure(call: Call<LastHeartClickTimeResponse>, t: Throwable) {
                        Logger2.logThrowable(tag, t, "reportDeviceToken :: onFailure")
                    }

                    override fun onResponse(
                        call: Call<LastHeartClickTimeResponse>,
                        response: Response<LastHeartClickTimeResponse>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body() ?: return
                            if (body.code == 0) {
                                val timestamp = body.data?.timestamp
                                if (timestamp != null) {
                                    Logger2.info(tag, "query heart beat :: success $timestamp")
                                    StorageManager.getPrimaryStore().putLong("click_conversation_heat_beat", timestamp)
                                }
                            }
                            return
                        }
                        Logger2.info(tag, "query heart beat :: parse failure parse failure")
                    }
                })
        }
    }

    /**
     * Runs at most once per calendar day. The query time is stored only when data comes back, so a
     * failure or an empty body lets the next call try again. The gift list is emitted only for a
     * quality user with a non-empty list.
     */
    fun queryQualityUserBonus() {
        val lastQueryTime = StorageManager.getPrimaryStore().getLong("query_quality_user_bonus", 0L)
        if (DateUtils.isTodayDate(Date(lastQueryTime))) {
            return
        }
        NetworkManager.instance.createService(LiveGroupApi::class.java).getQualityUserBonus()
            .enqueue(object : Callback<ResponseBaseBean<GiftDataWrapper>> {
                override fun onFailure(call: Call<ResponseBaseBean<GiftDataWrapper>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<GiftDataWrapper>>,
                    response: Response<ResponseBaseBean<GiftDataWrapper>>
                ) {
                    val bean = response.body()
                    if (bean != null && bean.code == 0) {
                        val data = bean.data
                        if (data != null) {
                            StorageManager.getPrimaryStore().putLong("query_quality_user_bonus", System.currentTimeMillis())
                            if (data.isQualityUser) {
                                val giftDataList = data.giftDataList
                                if (giftDataList != null && !giftDataList.isEmpty()) {
                                    mutableGiftLiveData.postValue(data.giftDataList)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * The key includes today's date, so the push permission is reported once on the first call
     * each day. Later calls that day report again only if the value differs from the stored one.
     */
    fun reportPushPermissionSensor(check: Boolean) {
        val key = "permission_push_status_" + DateUtils.today()
        Logger2.debug(
            tag,
            "reportPermissionSensor :: check -> $check, prefKey -> permission_push_status, sensorValue -> 通知权限 ,key=$key"
        )
        if (!PreferenceUtils.contains(key)) {
            SensorsTracker.setUserPermission("通知权限", check)
            PreferenceUtils.putBoolean(key, check)
            Logger2.debug(tag, "reportPermissionSensor :: first put...")
        } else if (check != PreferenceUtils.getBoolean(activity, key)) {
            SensorsTracker.setUserPermission("通知权限", check)
            PreferenceUtils.putBoolean(key, check)
            Logger2.debug(tag, "reportPermissionSensor :: change put...")
        }
    }

    /**
     * Unlike the push report, the key has no date. A permission is reported on the very first call
     * and afterwards only when its granted state changes.
     */
    fun reportPermissionSensor(check: Boolean, prefKey: String, sensorValue: String) {
        Logger2.info(
            tag,
            "reportPermissionSensor :: check -> $check, prefKey -> $prefKey, sensorValue -> $sensorValue "
        )
        if (!PreferenceUtils.contains(prefKey)) {
            SensorsTracker.setUserPermission(sensorValue, check)
            PreferenceUtils.putBoolean(prefKey, check)
        } else if (check != PreferenceUtils.getBoolean(activity, prefKey)) {
            SensorsTracker.setUserPermission(sensorValue, check)
            PreferenceUtils.putBoolean(prefKey, check)
        }
    }

    /**
     * Every outcome restarts the auto-invite poll. A positive recom_seconds sets the delay; for
     * example, 12 gives 12000 ms. Failures, error codes and zero or missing seconds all fall back
     * to 5000 ms.
     */
    fun requestMessageGuideTip() {
        NetworkManager.instance.createService(ApiService::class.java).getNewMaleGuideInfo()
            .enqueue(object : Callback<ResponseBaseBean<MessageGuideTip>> {
                override fun onFailure(call: Call<ResponseBaseBean<MessageGuideTip>>, t: Throwable) {
                    syncGetInviteDialog(5000L)
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<MessageGuideTip>>,
                    response: Response<ResponseBaseBean<MessageGuideTip>>
                ) {
                    val delay: Long = if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            val data = bean.data
                            val seconds = data?.recom_seconds ?: 0
                            if (seconds > 0) {
                                (data?.recom_seconds ?: 0) * 1000L
                            } else {
                                5000L
                            }
                        } else {
                            5000L
                        }
                    } else {
                        5000L
                    }
                    syncGetInviteDialog(delay)
                }
            })
    }

    /**
     * On a code 0 response with data, stores whether chat equals 1 under the chat-tip key and then
     * refreshes the message tip view. Failures are ignored.
     */
    fun refreshMessageGuideTip() {
        NetworkManager.instance.createService(ApiService::class.java).getNewMaleGuideInfo()
            .enqueue(object : Callback<ResponseBaseBean<MessageGuideTip>> {
                override fun onFailure(call: Call<ResponseBaseBean<MessageGuideTip>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<MessageGuideTip>>,
                    response: Response<ResponseBaseBean<MessageGuideTip>>
                ) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            val data = bean.data
                            if (data != null) {
                                StorageManager.getSecondaryStore().putBoolean(ChatTipConfig.getChatTipKey(), data.chat == 1)
                                view.refreshMessageTipView(data)
                            }
                        }
                    }
                }
            })
    }

    /**
     * On a successful response with code 0, opens UserRecallActivity with the returned data.
     * Failures and other codes do nothing.
     */
    fun checkUserRecall() {
        ApiResultHandler.getAppealService().getUnactiveMemberReception()
            .enqueue(object : Callback<ResponseBaseBean<UserRecallBean>> {
                override fun onFailure(call: Call<ResponseBaseBean<UserRecallBean>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<UserRecallBean>>,
                    response: Response<ResponseBaseBean<UserRecallBean>>
                ) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            val intent = Intent(activity, UserRecallActivity::class.java)
                            intent.putExtra("user_recall_bean", bean.data)
                            activity.startActivity(intent)
                        }
                    }
                }
            })
    }

    /**
     * user_type is 0 without a register time. It is 1 when registration was at most 86400000 ms
     * (24 hours) ago, with the parsed register value treated as seconds, and 2 otherwise.
     */
    fun trackExitAppClick() {
        val bean = ExtCurrentMember.mine(activity)
        val userType = if (TextChecker.isEmpty(bean.register_at)) {
            0
        } else {
            val time = Date().time
            val registerAt = bean.register_at
            if (time - TimeUtils.parseTimestamp(registerAt ?: "") * 1000L <= 86400000L) 1 else 2
        }
        EventSender.send(
            TrackEvent("mutual_click_template")
                .put("mutual_click_type", "滑动或者点击虚拟键")
                .put("mutual_object_type", "member")
                .put("mutual_click_refer_page", SensorsTracker.getCurrentPage())
                .put("\$element_content", "退出APP")
                .put("user_type", userType)
        )
    }

    /**
     * Returns at once for a null intent. A non-null savedInstanceState marks the start as a
     * recreate. The tracking is submitted as a startup task and builds its event on a background
     * thread.
     */
    fun trackStartupIntent(activity: AppCompatActivity, intent: Intent?, isOnNewIntent: Boolean, savedInstanceState: Bundle?) {
        if (intent == null) {
            return
        }
        val isRecreate = savedInstanceState != null
        StartupTaskManager.submit("intent_track", true) {
            runOnBackground {
                TrackManager.get().track("/app/startup") {
                    try {
                        val sdkInt = Build.VERSION.SDK_INT
                        // referrer, callingPackage and callingActivity are only read on API 22 or
                        // higher, and are recorded as null below that.
                        val referrer = if (sdkInt >= 22) activity.referrer?.toString() else null
                        put("referrer", referrer)
                        put("calling_package", if (sdkInt >= 22) activity.callingPackage else null)
                        put("calling_activity", if (sdkInt >= 22) activity.callingActivity else null)
                        put("real_package_name", ContextUtils2.getRealPackageName())
                        val filesDir = ContextUtils2.getContext().filesDir
                        put("data_dir", filesDir?.absolutePath)
                        put("is_on_new_intent", isOnNewIntent)
                        put("is_recreate", isRecreate)
                        put("data", intent.data?.toString())
                        val room = intent.getSerializableExtra("video_room") as? VideoRoom
                        put("room_id", room?.room_id)
                        // Every intent extra is recorded under its own key as a string, so a null
                        // extra is recorded as "null".
                        intent.extras?.keySet()?.forEach { key ->
                            put(key, intent.extras?.get(key).toString())
                        }
                        val manufacturer = Build.MANUFACTURER
                        // For the two manufacturers named in the check, system properties are read
                        // through ShellExecutor. A numeric api version of 12 or more sets the flag
                        // true; a non-numeric value or a failed read sets it false.
                        if (!manufacturer.equals("huawei", true) && !manufacturer.equals("honor", true)) {
                            put("is_harmony_next_device", false)
                        } else {
                            try {
                                val apiVersion = ShellExecutor.execShellCommand("getprop ro.system.anco.apiversion")
                                val apiVersionCode = apiVersion.toIntOrNull()
                                put("is_harmony_next_device", (apiVersionCode ?: 0) >= 12)
                                put("harmony_os_version", ShellExecutor.execShellCommand("getprop ro.sys.anco.product.software.version"))
                                put("harmony_api_version", apiVersion)
                            } catch (e: Exception) {
                                put("is_harmony_next_device", false)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception is recorded in the event itself, so the fields already
                        // added are still tracked.
                        put("exception", e.message)
                        put("stacktrace", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    /**
     * Reports the notification state, comparing it with the stored last state, to the permission
     * analysis service if one is registered. Storage, camera, push and location states are then
     * sent through the sensor reports. Location counts as granted when either fine or coarse
     * access is granted.
     */
    fun reportPermissions() {
        val store = StorageManager.getPrimaryStore()
        val lastPushEnabled = store.readBoolean("permission_push_status")
        val pushEnabled = PermissionUtils.hasRequiredPermission(activity)
        val event = PermissionsEvent().setTopic("base_notification_permissions")
            .setUserId(currentMember?.id)
            .setCurrentState(if (pushEnabled) "on" else "off")
            .setLastState(if (lastPushEnabled) "on" else "off")
        val service: AnalysisService? = ServiceLocator.get(PermissionAnalysisService::class.java)
        service?.report(event)
        reportPermissionSensor(
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED,
            "permission_storage_status",
            "存储权限"
        )
        reportPermissionSensor(
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
            "permission_camera_status",
            "相机权限"
        )
        reportPushPermissionSensor(PermissionUtils.hasRequiredPermission(activity))
        reportPermissionSensor(
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            "permission_location_status",
            "位置权限"
        )
    }

    /**
     * The default of -1.0 means a first run always differs, so the current scale is tracked and
     * stored once. Later calls track only when the user's font scale changes.
     */
    fun trackSystemFontScale() {
        val oldFontScale = StorageManager.getSecondaryStore().getFloat("system_font_scale", -1.0f)
        val newFontScale = activity.resources.configuration.fontScale
        if (oldFontScale != newFontScale) {
            TrackManager.get().track("/common/system/font") {
                put("old_font_scale", oldFontScale.toString())
                put("new_font_scale", newFontScale.toString())
            }
            StorageManager.getSecondaryStore().putFloat("system_font_scale", newFontScale)
        }
    }

    /**
     * Records the always_finish_activities system setting, read as 0 when it is absent. Any
     * exception is swallowed.
     */
    fun trackAlwaysFinishActivities() {
        try {
            val state = Settings.System.getInt(activity.contentResolver, "always_finish_activities", 0)
            TrackManager.get().track("/common/system/always_finish_activities") {
                put("state", state.toString())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Without a login, retries after 30000 ms and sends nothing. Otherwise it reports whether
     * another invite dialog is showing, whether the app is visible, the popup count, the scene and
     * the page. Every callback outcome schedules the next run through syncGetInviteDialog.
     */
    fun getInviteDialog() {
        if (!AccountHelper.isLoggedIn) {
            syncGetInviteDialog(30000L)
            Logger2.warnWithFlag(tag, "getInviteDialog :: current member is null，so return!", true)
            return
        }

        val scene = if (LiveStateHolder.hasRoom()) {
            when (LiveStateHolder.getRoom()?.mode) {
                0 -> inviteTypeOne
                1 -> inviteTypeTwo
                2 -> inviteTypeThree
                else -> 0
            }
        } else {
            0
        }
        val liveGroupActivity = ActivityStateChecker.findActivity(LiveGroupActivity::class.java) as LiveGroupActivity?
        val targetScene = if (liveGroupActivity != null && !liveGroupActivity.isFinishing) inviteTypeLiveGroup else scene
        val hasInviteDialogShowing = LiveInviteDialogActivity.checkOtherInviteDialogShowing(
            ActivityStateChecker.getAppContext(),
            null,
            LiveInviteDialogActivity.RECOMMEND_INVITE_MODEl
        ).first
        val isAppVisible = ActivityStateChecker.isAppVisibleFor(ActivityStateChecker.getAppContext())
        val currentPopupCounts = PreferenceUtils.getInt(ActivityStateChecker.getAppContext(), LiveInviteDialogActivity.RECOMMOND_DIALOG_POPUP_COUNTS, 0)
        Logger2.infoWithFlag(
            tag,
            "getInviteDialog :: onResponse : available = ${!hasInviteDialogShowing}, appVisible = $isAppVisible, popupCounts = $currentPopupCounts",
            true
        )

        val callback = object : Callback<RecommendInviteModel> {
            override fun onFailure(call: Call<RecommendInviteModel>, t: Throwable) {
                Logger2.error(
                    tag,
                    "getInviteDialog :: onFailure :: exception = ${
                        ApiResultHandler.getExceptionText(
                            ActivityStateChecker.getAppContext(),
                            "请求失败",
                            t
                        )
                    }"
                )

                // On failure the stored invite model is cleared, and the next request follows
                // after the 30-second fallback.
                InviteDialogState.instance.setModel(null)
                syncGetInviteDialog((INVITE_BACKGROUND_DELAY * 1000).toLong())
            }

            override fun onResponse(call: Call<RecommendInviteModel>, response: Response<RecommendInviteModel>) {
                InviteDialogState.instance.setModel(null)

                if (response.isSuccessful) {
                    val recommendInviteModel = response.body()
                    val extMap = recommendInviteModel?.getExt_map() ?: ""
                    SensorsTracker.trackInvite("inviting_popup_expose", extMap)
                    val nextTime = recommendInviteModel?.getNext_time()
                    val inviteScene = recommendInviteModel?.getInvite_scene()
                    Logger2.infoWithFlag(
                        tag,
                        "getInviteDialog :: onResponse : 获取系统邀请弹窗成功 :: nextTime = $nextTime, invite_scene = $inviteScene",
                        true
                    )

                    val topActivity: Context? = ActivityUtils.getActivity(ActivityStateChecker.getAppContext())
                    var currentContext: Context? = ActivityStateChecker.getAppContext()

                    if (ContextUtils.isValid(topActivity)) {
                        currentContext = topActivity
                    }

                    // A seven-invite scene opens the seven-invite dialog with the model; any other
                    // scene opens the regular invite dialog, using the top activity when it is
                    // valid or the app context otherwise.
                    val isSevenInvite = recommendInviteModel?.getInvite_scene() == RecommendInviteModel.InviteScene.SEVEN_INVITE.getKey()
                    if (!isSevenInvite) {
                        LiveInviteDialogActivity.show(
                            currentContext!!,
                            recommendInviteModel, LiveInviteDialogActivity.RECOMMEND_INVITE_MODEl, PopupNotificationManager.getInstance(currentContext)
                        )
                    } else {
                        LiveSevenInviteDialogActivity.showWithModel(currentContext!!, recommendInviteModel)
                    }

                    // next_time is in seconds, and 0 falls back to 30. For example, next_time 20
                    // gives a delay of 20000 ms, and next_time 0 gives 30000 ms.
                    val delayTime = if (recommendInviteModel != null) {
                        recommendInviteModel.getNext_time().takeIf { it != 0 } ?: INVITE_BACKGROUND_DELAY
                    } else {
                        INVITE_BACKGROUND_DELAY
                    }
                    syncGetInviteDialog(delayTime * 1000L)
                } else {
                    val errorBody = ApiResultHandler.getHttpErrorMessage(
                        ActivityStateChecker.getAppContext(),
                        response
                    )
                    Logger2.error(tag, "getInviteDialog :: onResponse :: error = $errorBody")
                    syncGetInviteDialog((INVITE_BACKGROUND_DELAY * 1000).toLong())
                }
            }
        }
        // In reception mode the page is sent as "reception"; otherwise it is sent empty.
        val page = if (ReceptionModeHelper.isReceptionMode()) "reception" else ""

        ApiResultHandler.getAppealService().getRecommendInvite(
            !hasInviteDialogShowing,
            isAppVisible,
            targetScene,
            currentPopupCounts,
            page,
            InviteDialogState.instance.getTrackParams()
        ).enqueue(callback)
    }

    /** Set once checkKickOut has added the IM kick-out listener. */
    private var kickListenerAdded = false

    /**
     * Adds, once, a listener for the IM server's kick-out notice (this account signed in
     * elsewhere). It stores the time and the kick-out flag that initResume checks to open
     * NimKickoutActivity, which reads the time back.
     */
    fun checkKickOut() {
        if (kickListenerAdded) return
        val service = ImManager.getService() ?: return
        kickListenerAdded = true
        service.addKickListener(object : EventCallback2<ChatPayloadImpl> {
            override fun onEvent(t: ChatPayloadImpl) {
                Logger2.info(tag, "checkKickOut :: kicked out by the IM server")
                PreferenceUtils.putString(activity, "netease_im_kick_out_time", util.DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss"))
                activitystack.ActivityUtils.setKickoutState(activity, true)
            }
        })
    }

    /** Receives the end of any payment flow while the home screen lives. */
    private val payListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPaySuccess(event: PaySuccessEvent) {
            checkOrders(activity)
        }
    }

    /** Registers payListener on the EventBus, once, so each finished payment confirms its order. */
    fun registerPayListener() {
        EventBusManager.register(payListener)
    }

    /**
     * Confirms with the server an order whose number is still stored under "out_trade_no" (a
     * payment left before its result came back); the number is cleared once the server answers.
     */
    fun checkOrders(activity: Activity) {
        val orderNumber = AppPreferences.getString2("out_trade_no")
        if (StringUtils.isEmpty(orderNumber)) return
        PayResultHandler(activity, null).requestPayResult(orderNumber) {
            PreferenceUtils.putString(activity, "out_trade_no", "")
        }
    }

    /** The member skipped the say-hello step after registering: the skip is tracked. */
    fun skipSayHello() {
        tracker.ActionTracker.getTracker().track("/action/register/say_hello/skip") {
            put("member_id", currentMember?.id ?: "")
        }
    }

    /**
     * Asks once for the runtime permissions the home screen uses (notifications on Android 13+,
     * location) that are not granted yet.
     */
    fun requestPermissions() {
        if (PreferenceUtils.getBoolean(activity, "main_permissions_requested")) return
        val wanted = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (Build.VERSION.SDK_INT >= 33) wanted.add(Manifest.permission.POST_NOTIFICATIONS)
        val missing = wanted.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        PreferenceUtils.putBoolean(activity, "main_permissions_requested", true)
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE_PERMISSIONS)
        }
    }
}
