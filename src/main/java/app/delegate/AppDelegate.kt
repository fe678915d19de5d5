/*
 * Acts as the process-wide application hook object. attachBaseContext stores a weak reference to
 * the Application and sets up tracking, storage, APM and preloading. onCreate then sets up file
 * logging, starts Koin with every feature module set, and registers LifecycleCallbacks. Those
 * callbacks keep the shared state here up to date: a newest-first stack of weak activity
 * references, the set of resumed activity class names, the current activity and a started-activity
 * count. Foreground changes come from resumes and background changes from the started count
 * reaching zero, and both are passed on to AppStateManager, RemoteConfig and AppEventBus.
 */
package app.delegate

import account.UserSession
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import apm.ApmManager
import apphooks.AppHookRegistry
import apphooks.ApplicationHooks
import app.chat.di.chatModule
import base.BaseModules
import buildinfo.BuildFlags
import cache.PreloadCache
import com.obrovan.core.common.event.AppBackgroundEvent
import com.obrovan.core.common.event.AppForegroundEvent
import com.obrovan.core.game.GameModule
import com.daltavia.feature.live.familyroom.SendHelloUseCase
import com.daltavia.feature.splash.page.SplashAdObserver
import com.daltavia.ui.home.HomeModules
import com.daltavia.utils.ActivityHelper
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ScreenUtil
import config.ConfigModule
import core.CoreModules
import debugtool.DebugToolWindow
import eventbus.AppEventBus
import feature.FeatureModules
import flags.RuntimeFlags
import helper.StringHelper
import im.ImManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import live.LiveModules
import log.LogManager
import log.Logger2
import logging.LogLevel
import logging.LogOutput
import logging.Printers
import app.login2.LoginViewModel
import app.login2.OneKeyLoginSource
import login.LoginManager
import app.bootstrap.SensorsInitializer
import login.LoginModules
import market.MarketConfigHolder
import member.memberModule
import message.messageModule
import moment.momentModule
import network.NetworkUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import overlay.ActivityOverlayManager
import remoteconfig.RemoteConfig
import room.roomModule
import startup.StartupTracker
import storage.StorageManager
import storageconfig.StorageIds
import storageconfig.StorageType
import tracker.ActionTracker
import zj.SensorsTracker

object AppDelegate : ApplicationHooks {

    /**
     * The newest activity sits at index 0 because onActivityCreated inserts at the front. The
     * copy-on-write list lets onActivityDestroyed remove an entry while it iterates over a
     * snapshot.
     */
    private var activityStack: CopyOnWriteArrayList<WeakReference<Activity>> =
        CopyOnWriteArrayList()

    /**
     * 正处于前台的activity数量
     */
    private var activityCount = 0
    private var inForeground = false
    private var applicationRef: WeakReference<Application>? = null
    /**
     * Apart from its first value at object initialisation, only setForeground changes this, and
     * only on an actual change from background to foreground.
     */
    private var launchTime = System.currentTimeMillis()  //app启动或最近一次回到前台的时间
    @Volatile
    private var terminated = false
    /**
     * Holds class names rather than instances, so two resumed activities of the same class count
     * as one entry.
     */
    private val resumedActivityNames = hashSetOf<String>()
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Throws NullPointerException if read before attachBaseContext has stored the Application or
     * after the reference has been cleared. contextOrNull is the variant that does not throw.
     */
    @get:JvmName("applicationContextValue")
    val applicationContext: Context
        get() = applicationRef?.get()!!

    @get:JvmName("contextOrNullValue")
    val contextOrNull: Context?
        get() = applicationRef?.get()

    @get:JvmName("currentActivityValue")
    val currentActivity: WeakReference<Activity>?
        get() = currentActivityRef

    // The call forms that callers use for the values above.
    @JvmStatic
    fun getApplicationContext(): Context = applicationContext

    @JvmStatic
    fun getContext(): Context = applicationContext

    @JvmStatic
    fun getAppContext(): Context = applicationContext

    @JvmStatic
    fun getApp(): Application = applicationRef?.get()!!

    @JvmStatic
    fun getContextOrNull(): Context? = contextOrNull

    @JvmStatic
    fun getCurrentActivity(): WeakReference<Activity>? = currentActivity

    /** The current activity, or null when none is resumed. */
    @JvmStatic
    fun getCurrentContext(): Activity? = currentActivity?.get()

    /** The newest live activity of the given class, or null. */
    @JvmStatic
    fun <T : Activity> findActivity(clazz: Class<T>): T? =
        activityStack.firstNotNullOfOrNull { ref -> ref.get()?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) } }

    fun getLaunchTime(): Long = launchTime

    @JvmStatic
    fun isInForeground(): Boolean {
        return inForeground
    }

    /**
     * Side effects run only on an actual change. For example, with inForeground false,
     * setForeground(true) records a new launchTime and calls performAppForeground, while a second
     * setForeground(true) does nothing.
     */
    @JvmStatic
    fun setForeground(b: Boolean) {
        val isChanged = (inForeground != b)
        inForeground = b
        if (isChanged) {
            if (b) { // to foreground
                launchTime = System.currentTimeMillis()
                performAppForeground()
            } else { // to background
                performAppBackground()
            }
        }
    }

    @JvmStatic
    fun setCurrentActivity(current: WeakReference<Activity>?) {
        currentActivityRef = current
    }

    @JvmStatic
    fun getActivityStack() = activityStack

    @JvmStatic
    val resumeActivityNames: HashSet<String> get() = resumedActivityNames

    @JvmStatic
    fun getActivityCount() = activityCount

    @JvmStatic
    fun setActivityCount(count: Int) {
        activityCount = count
    }

    /**
     * Runs once, when the object is first accessed, and records the start and end of the CONSTRUCT
     * stage back to back.
     */
    init {
        StartupTracker.track(StartupTracker.Stage.CONSTRUCT, true)
        StartupTracker.track(StartupTracker.Stage.CONSTRUCT, false)
    }

    override fun onTrimMemory(level: Int) {
        Logger2.i(TAG, "onTrimMemory :: level = $level")
    }

    override fun onTerminate() {
        terminated = true
    }

    fun initModules(app: Application) {
        // 配置 APM 监控
        ApmManager.init(app) {
            debug = false
            appVersion = "daltavia-8.6.228"
            userId = UserSession.currentUserId()

            // Crash capture for both Java and native crashes stays on unless the module config has
            // an apm setting whose crashEnable is false. A missing setting counts as enabled.
            val configForApm = ConfigHolder.getV3ModuleConfig().apm_cfg_setting
            javaCrashEnabled = configForApm?.crashEnable ?: true
            nativeCrashEnabled = ConfigHolder.getV3ModuleConfig().apm_cfg_setting?.crashEnable ?: true
        }
        // The preload cache is set up only if the network is reachable at this moment. Nothing in
        // this object retries it later.
        if (NetworkUtils.isAvailable(app)) {
            PreloadCache.init()
        }
    }

    fun initApp(app: Application) {
        initModules(app)
    }

    /**
     * 初始化日志模块
     */
    fun initLogModule(context: Context) {
        Logger2.d(TAG, "initLogModule ::")
        // Writes only to rotating log files, never to the console. Each file is capped at 20 MiB
        // and at most 3 are kept, so logs take about 60 MiB at most. Debug builds leave VERBOSE
        // out of the file, while release builds keep it.
        LogManager.initialize(context) {
            consoleEnabled = false
            val isDebug = BuildFlags.isDebug
            printer = if (isDebug) Printers.debug() else Printers.release()
            consoleLevel = LogLevel.VERBOSE
            fileLevel = if (isDebug) LogLevel.DEBUG else LogLevel.VERBOSE
            outputType = LogOutput.LogFile
            subDir = "service/logger/app"
            maxFileSize = 20 * 1024 * 1024L // 20M
            maxFileCount = 3
            encryptEnabled = false
            compressEnabled = false
        }
    }

    fun initStorageModule2(app: Application) {
        Logger2.d(TAG, "initStorageModule()")
        // attachBaseContext calls this before initApp, so MMKV storage with these two store ids is
        // ready before APM and preload setup run.
        StorageManager.initialize(app) {
            type = StorageType.MMKV
            ids = StorageIds("daltavia", "daltavia_not_clear")
        }
    }

    /**
     * Needs attachBaseContext to have run first, because initLogModule reads applicationContext,
     * which throws without the stored Application. The logger is set up before Koin so the rest of
     * startup can log to file.
     */
    override fun onCreate() {
        StartupTracker.track(StartupTracker.Stage.ON_CREATE, true)
        LaunchMonitor.markAppCreate()
        //init logger as early as possible
        initLogModule(applicationContext)
        applicationRef?.get()?.let { application ->
            // 使用 startKoin 初始化 DI 依赖注入框架
            startKoin {
                androidLogger(Level.ERROR)
                androidContext(application)
                modules(
                    BaseModules.koinModules() + CoreModules.koinModules() + StringHelper.koinModules() +
                        SendHelloUseCase.koinModules() + LiveModules.koinModules() + LoginModules.koinModules() +
                        arrayOf(roomModule, memberModule, momentModule, messageModule, chatModule) +
                        HomeModules.koinModules() + ImManager.koinModules() + GameModule.koinModules() +
                        ConfigModule.koinModules() + FeatureModules.koinModules()
                )
            }
            // The login module keeps the context for its carrier one-key SDK, and the login screens'
            // one-key requests go to that SDK's glue.
            LoginManager.init(application) { }
            // The analytics SDK starts with the app, so the first pages' events are recorded too.
            SensorsInitializer.initialize(application)
            LoginViewModel.oneKeyAuthSource = OneKeyLoginSource(GlobalContext.get().get())
            // Lifecycle callbacks are registered only after Koin has started and AppStateManager
            // is initialised, so the first foreground change finds both ready.
            AppStateManager.init(application)
            registerLifecycleCallbacks(application)
            // The market (app store) config; its service starts once the privacy terms are agreed.
            MarketConfigHolder.install(application)
        }
        StartupTracker.track(StartupTracker.Stage.ON_CREATE, false)
    }

    override fun attachBaseContext(application: Application) {
        StartupTracker.track(StartupTracker.Stage.ATTACH_BASE_CONTEXT, true)
        StartupTracker.track(StartupTracker.Stage.ATTACH_BASE_CONTEXT, false)
        // Keeps the Application only through a weak reference, then runs tracking, storage and
        // module setup in that order.
        applicationRef = WeakReference(application)
        applicationRef?.get()?.apply {
            ActionTracker.init(this)
            initStorageModule2(this)
            initApp(this)
        }
    }

    override fun install() {
        AppHookRegistry.register(this)
    }

    private const val TAG = "AppDelegate"

    fun registerLifecycleCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * Like performAppForeground, this notifies AppStateManager, mirrors the state into the
     * RemoteConfig runtime flag and posts an AppEventBus event. Within this object it is reached
     * only through setForeground on a real change.
     */
    fun performAppBackground() {
        Logger2.d(TAG, "performAppBackground ::")
        AppStateManager.onBackground()
        RemoteConfig.config { runtime.appState.isForeground = false }
        AppEventBus.post(AppBackgroundEvent())
    }

    fun performAppForeground() {
        Logger2.d(TAG, "performAppForeground ::")
        AppStateManager.onForeground()
        RemoteConfig.config {
            runtime.appState.isForeground = true
        }
        AppEventBus.post(AppForegroundEvent())
    }

    /**
     * Feeds the activity stack, the resumed-name set, the current activity and the started count
     * held by AppDelegate. onCreate registers it once.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A width of 0 means ScreenUtil has not been initialised yet, so screen metrics are
            // read from the first created activity only.
            if (ScreenUtil.screenWidth == 0) {
                ScreenUtil.init(activity)
            }
            // An empty stack means no activity is alive, so on a cold start this marks when the
            // first activity is created.
            if (AppDelegate.getActivityStack().isEmpty() && LaunchMonitor.isEnabled()) {
                LaunchMonitor.markFirstActivityCreate()
            }
            AppDelegate.getActivityStack().add(0, WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Compares references so only this instance is removed. Entries whose activity has
            // been collected yield null and are skipped, and the loop stops at the first match.
            for (it in AppDelegate.getActivityStack()) {
                val keptActivity = it.get()
                if (keptActivity?.javaClass == activity.javaClass && keptActivity == activity) {
                    AppDelegate.getActivityStack().remove(it)
                    break
                }
            }
            // Clears the current activity only when it is the one being destroyed, so a newer
            // resumed activity stays current.
            if (AppDelegate.currentActivity?.get() == activity) {
                AppDelegate.setCurrentActivity(null)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Background is decided in onActivityStopped from the started count, so switching
            // between activities does not pass through a background state.
            AppDelegate.resumeActivityNames.remove(activity.javaClass.name)
            ActivityOverlayManager.onPause(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // Marks the activity as current and the app as foreground before attaching the
            // optional debug window and overlay.
            ActivityHelper.onResume(activity)
            AppDelegate.resumeActivityNames.add(activity.javaClass.name)
            val ref = WeakReference<Activity>(activity)
            AppDelegate.setCurrentActivity(ref)
            AppDelegate.setForeground(true)
            SensorsTracker.trackResume(activity)

            if (RuntimeFlags.debugToolEnabled) {
                DebugToolWindow.attach(activity)
            }

            if (RuntimeFlags.isOverlayEnabled()) {
                ActivityOverlayManager.onResume(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {
            SplashAdObserver.onActivityStarted(activity)
            // The count rises here and falls in onActivityStopped, where reaching zero moves the
            // app to the background.
            AppDelegate.setActivityCount(AppDelegate.getActivityCount() + 1)
        }

        override fun onActivityStopped(activity: Activity) {
            AppDelegate.setActivityCount(AppDelegate.getActivityCount() - 1)
            if (AppDelegate.getActivityCount() <= 0 && !activity.isChangingConfigurations) {
                AppDelegate.setForeground(false)
            }
        }

    }
}
