/*
 * Runs a game's loading steps in a fixed order and then launches the game through the host's proxy
 * app. The constructor queues three steps that share one LoadListener, and each step's completion
 * callback advances loaderIndex and starts the next step. When the info step finishes, the loaded
 * GameInfo is copied into the proxy, along with its dynamic config and any authorization secret,
 * and an engine implementation is picked from GameInfo.engine. After the last step, the proxy
 * starts the game: engine 1 builds and configures a native runtime and player inline, engine 5
 * only logs, and both then get an optional test badge and the proxy's afterStartGame call.
 */
package app.game.launch;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.game.engine.GameContainer;
import app.game.engine.RuntimeContext;

import dalvik.system.DexClassLoader;

import debugflags.DebugConfig;

import enginefive.Engine5FSTAPP;

import enginefivecompat.Engine5BFSTAPP;

import gameloading.GameLoadStep;
import gameloading.LoadListener;
import gameloading.LoadStep;
import gameloading.MgInfoLoader;
import gameloading.PackageLoader;
import gameloading.ResourceLoader;

import gameoverlay.GameViewOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mgstate.SudStateHandlerImpl;

import nativeplayer.NativePlayerFactory;

import org.json.JSONObject;

import proxyapp.ProxyFSTAPP;

import realapp.NativeFSTAPP;
import realapp.NativeFSTAPP.CustomCommandHandler;

import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import sdkconfig.TestBadgeConfig;

import service.ServiceLocator;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.logger.SudLogger;
import tech.sud.runtime.launcherInterface.INativePlayer;

import tracelog.Logger;

import uikit.display.DensityUtil;

public class GameLoader {

    public static final String TAG = "SudMGP " + GameLoader.class.getSimpleName();

    /**
     * Single callback object handed to every step, so all progress, failure and log reports funnel
     * through here; it reads and mutates the outer loader's loaderIndex and gameInfo.
     */
    public final LoadListener loadListener = new LoadListener() {
        @Override
        public void onStateChanged(LoadStep step) {
            // The listener is dereferenced here without a null check, unlike the later callbacks,
            // so it must be set before any step reports completion.
            listener.onStepDone(step);
            if (LoadStep.GetMGInfo == step) {
                // Relies on the info step being the current index when it reports GetMGInfo; with
                // the constructor's order that is index 0, and reordering the list would make this
                // cast throw ClassCastException.
                gameInfo = ((MgInfoLoader) loaders.get(loaderIndex)).gameInfo;
                listener.showLoadingPics(gameInfo.bigLoadingPic, gameInfo.loadingPic);
                // The host passed to the constructor must be a ProxyFSTAPP.ProxyHostImpl or this
                // cast throws; its owner is the proxy whose fields are filled in below.
                ProxyFSTAPP.ProxyHostImpl hostImpl = (ProxyFSTAPP.ProxyHostImpl) host;
                GameInfo info = gameInfo;
                if (info != null) {
                    ProxyFSTAPP proxy = hostImpl.owner;
                    proxy.gameInfo = info;
                    // The dynamic config string is passed to the proxy's state handler unparsed,
                    // and is logged to both loggers before it is stored.
                    String dynamicConfig = info.dynamicConfig;
                    SudStateHandlerImpl configHandler = (SudStateHandlerImpl) proxy.stateHandler;
                    Logger.log("SudFSMMGStateHandlerImpl", "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    SudLogger.d(SudStateHandlerImpl.TAG, "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    configHandler.dynamicConfig = dynamicConfig;
                    String authorizationSecret = proxy.sdkParams.authorizationSecret;
                    SudStateHandlerImpl secretHandler = (SudStateHandlerImpl) proxy.stateHandler;
                    // Only a non-empty secret produces JSON, shaped as {"authorization_secret":
                    // secret}; a null or empty secret leaves authorizationJson as it was, and a
                    // JSON failure is only printed.
                    if (authorizationSecret != null && authorizationSecret.length() > 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("authorization_secret", authorizationSecret);
                            secretHandler.authorizationJson = object.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Engine 1 selects NativeFSTAPP; engine 5 selects Engine5FSTAPP when the
                    // primary engine is available and Engine5BFSTAPP otherwise; any other value
                    // leaves proxy.realApp unchanged.
                    int engine = info.engine;
                    if (1 == engine) {
                        proxy.realApp = new NativeFSTAPP(proxy.context, proxy.userId, proxy.eventListener,
                                proxy.rootView, proxy.stateHandler);
                    } else if (5 == engine) {
                        if (proxy.isPrimaryEngineAvailable()) {
                            proxy.realApp = new Engine5FSTAPP(proxy.context, proxy.userId, proxy.rootView,
                                    proxy.stateHandler);
                        } else {
                            proxy.realApp = new Engine5BFSTAPP(proxy.context, proxy.userId, proxy.rootView,
                                    proxy.stateHandler);
                        }
                    }
                }
            }
            // Advanced on every completed step, including the info step, so the index always names
            // the next step to run or reaches loaders.size() after the third.
            loaderIndex++;
            if (loaderIndex >= loaders.size()) {
                Logger.log("SudGameLoadingModel", "loading finish");
                SudLogger.d(TAG, "loading finish");
                // The finish message is only reported when a context exists, and it goes through
                // onLog, so it also depends on a non-null listener.
                if (context != null) {
                    String msg = context.getString(StringRes.loadingFinished);
                    onLog(msg);
                }
                if (listener != null) {
                    listener.onFinished();
                }

                // Game start happens only after every step is done and only when the info step
                // produced a GameInfo; the proxy must not be destroyed and must hold both gameInfo
                // and a realApp.
                ProxyFSTAPP.ProxyHostImpl hostImpl = (ProxyFSTAPP.ProxyHostImpl) host;
                GameInfo info = gameInfo;
                if (info != null) {
                    ProxyFSTAPP proxy = hostImpl.owner;
                    String gamePath = info.gamePath;
                    Logger.log("ProxySudFSTAPPImpl", "_startGame");
                    SudLogger.d(ProxyFSTAPP.TAG, "proxy _startGame");
                    if (!proxy.destroyed && proxy.gameInfo != null) {
                        ISudFSTAPP realApp = proxy.realApp;
                        if (realApp != null) {
                            int engine = info.engine;
                            // The labeled block lets a successful engine-1 start jump straight to
                            // the badge and afterStartGame, while every failure falls out through
                            // the error logs to the same place.
                            launch: {
                                if (1 == engine) {
                                    NativeFSTAPP nativeApp = (NativeFSTAPP) realApp;
                                    Logger.log("SUDRealSudFSTAPPImpl", "_startGame");
                                    String nativeTag = NativeFSTAPP.TAG;
                                    SudLogger.d(nativeTag, "_startGame");
                                    if (!nativeApp.destroyed) {
                                        // A fresh GameContainer replaces nativeApp.game, gets the
                                        // custom command handler and game listener, and has its
                                        // root layout inserted at index 0 of the container, behind
                                        // any existing children, filling it with MATCH_PARENT
                                        // sizes.
                                        GameContainer game = nativeApp.game = new GameContainer(nativeApp.context);
                                        CustomCommandHandler commandHandler =
                                                new CustomCommandHandler(nativeApp.commandListener);
                                        game.registerCommand("custom." + "CustomCommand", commandHandler);
                                        game.listener = nativeApp.gameListener;
                                        nativeApp.container.addView(game.rootLayout, 0,
                                                new FrameLayout.LayoutParams(-1, -1));
                                        // A null runtime fails this test too, so it ends in the
                                        // unsupported-device log rather than the start-failure
                                        // log.
                                        RuntimeContext glRuntime = game.runtime;
                                        // 131072 (0x20000) stands for OpenGL ES 2.0
                                        if (glRuntime != null && ((ActivityManager) glRuntime.activity
                                                .getSystemService("activity"))
                                                .getDeviceConfigurationInfo().reqGlEsVersion >= 131072) {
                                            // The trailing slash is appended here because loadPath
                                            // is later passed to the runtime unchanged as
                                            // runtime.LoadPath.
                                            game.loadPath = info.etCorePath + "/";
                                            game.systemUiVisible = false;
                                            game.handleActivityLifecycle = false;
                                            game.logcatEnabled = true;
                                            // Only FPS display and the JS console depend on the
                                            // debug flag; packHost is empty in both branches.
                                            if (DebugConfig.enabled) {
                                                game.showFps = true;
                                                game.packHost = "";
                                                game.jsConsoleEnabled = true;
                                            } else {
                                                game.showFps = false;
                                                game.packHost = "";
                                                game.jsConsoleEnabled = false;
                                            }
                                            game.localStorageDb = "local_storage.db";
                                            game.pluginPath = "plugin.zip";
                                            // Per-user, per-game data directory; for userId "u1"
                                            // and mgId 42 this yields "sud/mgp/user/u1/42/data",
                                            // which is then made absolute under the app's files
                                            // directory.
                                            String dataDir = String.format(Locale.US, "sud/mgp/user/%s/%d/data",
                                                    nativeApp.userId, Long.valueOf(info.mgId));
                                            String absolutePath =
                                                    new File(nativeApp.context.getFilesDir(), dataDir).getAbsolutePath();
                                            String gameUserId = nativeApp.userId;
                                            String gameId = String.valueOf(info.mgId);
                                            // Breaking out of this block, or falling through it
                                            // without a player, ends at the start-failure log
                                            // below.
                                            startGame: {
                                                if (game.runtime != null) {
                                                    // startCalled is set before any option is applied,
                                                    // so a later call on the same container is only
                                                    // logged and skipped, even if this attempt fails
                                                    // partway.
                                                    if (game.startCalled) {
                                                        Log.e("WXGame", "Game.start called more than once, skipped.");
                                                    } else {
                                                        game.startCalled = true;
                                                        try {
                                                            // Only the four listed orientation codes are applied
                                                            // and force defaultOrientation "1"; any other value
                                                            // keeps the activity's current orientation, and an
                                                            // exception aborts the start.
                                                            int orientation = game.orientation;
                                                            // sensor landscape, reverse landscape, landscape, portrait
                                                            if (orientation == 6 || orientation == 8
                                                                    || orientation == 0 || orientation == 1) {
                                                                game.activity.setRequestedOrientation(orientation);
                                                                game.runtime.setOption("defaultOrientation", "1");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            Log.e("WXGame", "read game.json failed");
                                                            break startGame;
                                                        }
                                                        // Identification joins user and game id, e.g.
                                                        // "u1_42" for the values above.
                                                        String identification = gameUserId + "_" + gameId;
                                                        // An empty path falls back to a placeholder
                                                        // template, which the next step resolves under the
                                                        // activity's files directory.
                                                        if (absolutePath == null || absolutePath.length() == 0) {
                                                            absolutePath = "{{USER_ID}}/{{GAME_ID}}";
                                                        }
                                                        if (!new File(absolutePath).isAbsolute()) {
                                                            absolutePath = new File(game.activity.getFilesDir(),
                                                                    absolutePath).getAbsolutePath();
                                                        }
                                                        // A path without placeholders gets
                                                        // "{{USER_ID}}/{{GAME_ID}}" appended before
                                                        // substitution; for ".../sud/mgp/user/u1/42/data"
                                                        // the cache path becomes
                                                        // ".../sud/mgp/user/u1/42/data/u1/42", while a path
                                                        // that already has placeholders only has them
                                                        // replaced.
                                                        String cachePath = (!absolutePath.contains("{{USER_ID}}")
                                                                && !absolutePath.contains("{{GAME_ID}}")
                                                                ? new File(absolutePath, "{{USER_ID}}/{{GAME_ID}}")
                                                                .getAbsolutePath() : absolutePath)
                                                                .replace("{{USER_ID}}", gameUserId)
                                                                .replace("{{GAME_ID}}", gameId);
                                                        RuntimeContext runtime = game.runtime;
                                                        RuntimeContext.Options options = runtime.options;
                                                        options.cachePath = cachePath;
                                                        options.showFps = game.showFps;
                                                        // Numeric and boolean settings are passed as
                                                        // strings, e.g. runtimeMode 2 becomes "2".
                                                        runtime.setOption("runtime.mode", "" + game.runtimeMode);
                                                        runtime.setOption("runtime.LoadPath", game.loadPath);
                                                        String launchOptions;
                                                        // Launch options are a fixed JSON object, with query
                                                        // serialized as the string "{}", and a build failure
                                                        // falls back to an empty JSON object.
                                                        try {
                                                            JSONObject object = new JSONObject();
                                                            object.put("scene", 1001L);
                                                            object.put("query", "{}");
                                                            object.put("shareTicket", "");
                                                            object.put("referrerInfo", new JSONObject());
                                                            launchOptions = object.toString();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            launchOptions = "{}";
                                                        }
                                                        runtime.setOption("wx.launchOptions", launchOptions);
                                                        runtime.setOption("wx.packHost", game.packHost);
                                                        runtime.setOption("wx.packExt", game.packExt);
                                                        runtime.setOption("wx.pluginPath", game.pluginPath);
                                                        runtime.setOption("wx.identification", identification);
                                                        runtime.setOption("wx.gameId", gameId);
                                                        runtime.setOption("wx.userId", gameUserId);
                                                        runtime.setOption("systemLanguage", game.systemLanguage);
                                                        // Each runtime option is set only when it differs
                                                        // from the runtime's behavior when the option is
                                                        // absent: disabling logcat, system UI or lifecycle
                                                        // handling, or enabling the console.
                                                        if (!game.logcatEnabled) {
                                                            runtime.setOption("jsConsole.noLogcat", "1");
                                                        }
                                                        String localStorageDb = game.localStorageDb;
                                                        if (localStorageDb != null) {
                                                            // Placeholders in the storage name are substituted
                                                            // like the cache path; the fixed "local_storage.db"
                                                            // set above has none and passes through unchanged.
                                                            String dbPath = localStorageDb.replace("{{USER_ID}}", gameUserId)
                                                                    .replace("{{GAME_ID}}", gameId);
                                                            runtime.setOption("localStorageDb", dbPath);
                                                        }
                                                        if (game.jsConsoleEnabled) {
                                                            runtime.setOption("jsConsole", "1");
                                                            runtime.setOption("jsConsole.autoCreate", "0");
                                                        }
                                                        if (!game.systemUiVisible) {
                                                            runtime.setOption("sysUIVis", "0");
                                                        }
                                                        if (!game.handleActivityLifecycle) {
                                                            runtime.setOption("activityLifecycle", "0");
                                                        }
                                                        // The runtime's extra options are cloned before the
                                                        // player entries are added, so runtime.extraOptions
                                                        // itself is not modified; a null map starts empty.
                                                        HashMap<String, String> extraOptions = runtime.extraOptions;
                                                        HashMap<String, String> map = extraOptions == null
                                                                ? new HashMap<>()
                                                                : (HashMap<String, String>) extraOptions.clone();
                                                        map.put("Entry", gamePath);
                                                        // The timeout is sent as the string "0", and
                                                        // fps.logTime is added only when FPS display is on.
                                                        map.put("loadingTimeout", "" + 0L);
                                                        if (options.showFps) {
                                                            map.put("fps.show", "true");
                                                            map.put("fps.logTime",
                                                                    Long.valueOf(options.fpsLogTime).toString());
                                                        }
                                                        // Native rendering is on unless the options disable
                                                        // it, while GL batching and transparency are always
                                                        // sent as off.
                                                        map.put("nativeRender",
                                                                options.disableNativeRender ? "NO" : "YES");
                                                        map.put("nativeGLBatch", "NO");
                                                        map.put("cachePath", options.cachePath);
                                                        map.put("preloadPath", options.preloadPath);
                                                        map.put("transparent", "0");
                                                        map.put("immersiveMode", options.immersiveMode ? "1" : "0");
                                                        map.put("useCutout", options.useCutout ? "1" : "0");
                                                        runtime.activity.getWindow().setSoftInputMode(35);
                                                        Log.e("SudNative", "NativePlayerFactory precreate");
                                                        Context playerContext = runtime.activity;
                                                        String runtimePath = runtime.runtimePath;
                                                        INativePlayer player;
                                                        // The player is created through a class loaded at
                                                        // run time; every failure path in this block leaves
                                                        // player null instead of throwing.
                                                        createPlayer: {
                                                            // Locking on the factory class keeps concurrent
                                                            // starts from loading or caching playerClass twice.
                                                            synchronized (NativePlayerFactory.class) {
                                                                String nativeLibraryDir;
                                                                // Without a runtime path, the dex is looked up in
                                                                // the files directory and native libraries come from
                                                                // the app's own library directory; with a path, both
                                                                // come from that path.
                                                                if (runtimePath == null) {
                                                                    runtimePath = playerContext.getFilesDir()
                                                                            .getAbsolutePath();
                                                                    nativeLibraryDir = playerContext
                                                                            .getApplicationInfo().nativeLibraryDir;
                                                                } else {
                                                                    nativeLibraryDir = runtimePath;
                                                                }
                                                                loadPlayerClass: {
                                                                    // The loaded class is cached statically, so the jar
                                                                    // is read only once per process while the class
                                                                    // stays loaded.
                                                                    if (NativePlayerFactory.playerClass == null) {
                                                                        ClassLoader loader;
                                                                        try {
                                                                            // The jar at runtimePath + "/sud-dex.jar" is loaded
                                                                            // with runtimePath as the optimized-dex directory
                                                                            // and the context's class loader as parent.
                                                                            loader = new DexClassLoader(
                                                                                    runtimePath + "/sud-dex.jar",
                                                                                    runtimePath, nativeLibraryDir,
                                                                                    playerContext.getClass()
                                                                                            .getClassLoader());
                                                                        } catch (Exception e1) {
                                                                            e1.printStackTrace();
                                                                            // A failure to create the class loader leaves
                                                                            // playerClass null, so the next start tries again.
                                                                            break loadPlayerClass;
                                                                        }
                                                                        try {
                                                                            NativePlayerFactory.playerClass = loader.loadClass(
                                                                                    "tech.sud.runtime.launcherInterface.NativePlayer");
                                                                        } catch (Exception e1) {
                                                                            // A failed class lookup resets the cache to null, so
                                                                            // the next start retries the load.
                                                                            NativePlayerFactory.playerClass = null;
                                                                            Log.e("NativePlayerFactory",
                                                                                    "need dex format jar");
                                                                            e1.printStackTrace();
                                                                            break loadPlayerClass;
                                                                        }
                                                                    }
                                                                    Class<?> playerClass = NativePlayerFactory.playerClass;
                                                                    if (playerClass != null) {
                                                                        Object instance;
                                                                        try {
                                                                            // A new player instance is created on every start,
                                                                            // even when the class came from the cache.
                                                                            instance = playerClass.newInstance();
                                                                        } catch (Exception e1) {
                                                                            e1.printStackTrace();
                                                                            instance = null;
                                                                        }
                                                                        // An object that does not implement INativePlayer is
                                                                        // dropped the same way as a failed instantiation.
                                                                        if (instance instanceof INativePlayer) {
                                                                            player = (INativePlayer) instance;
                                                                            break createPlayer;
                                                                        }
                                                                    }
                                                                }
                                                                player = null;
                                                            }
                                                        }
                                                        // The player is stored on the runtime even when
                                                        // null, and only a non-null player is initialized
                                                        // with the built option map.
                                                        runtime.player = player;
                                                        if (player != null) {
                                                            player.initAndSetCurrent(runtime.activity, map);
                                                            String[] runtimeVersions = runtime.player.getRuntimeVersions();
                                                            // Startup continues only if the player reports at
                                                            // least two runtime versions and the first two
                                                            // match; otherwise it ends at the start-failure log
                                                            // with the player already initialized.
                                                            if (runtimeVersions.length >= 2
                                                                    && runtimeVersions[0].equals(runtimeVersions[1])) {
                                                                String runtimeVersion = runtimeVersions[0];
                                                                // Interfaces registered before a player existed are
                                                                // handed to it now and the queue is emptied, so each
                                                                // one is passed to the player once.
                                                                for (Map.Entry<String, INativePlayer.INativeInterface> entry
                                                                        : runtime.pendingInterfaces.entrySet()) {
                                                                    String key = entry.getKey();
                                                                    runtime.player.setRuntimeInterface(key,
                                                                            entry.getValue());
                                                                }
                                                                runtime.pendingInterfaces.clear();
                                                                runtime.initialized = true;
                                                                // Child order sets the stacking: the player's frame
                                                                // is added at the end, then the overlay layout, then
                                                                // the cover view on top, all at MATCH_PARENT.
                                                                ViewGroup gameRoot = game.rootLayout;
                                                                INativePlayer currentPlayer = game.runtime.player;
                                                                gameRoot.addView(currentPlayer == null ? null
                                                                        : (FrameLayout) currentPlayer.getFrameLayout(),
                                                                        -1, new FrameLayout.LayoutParams(-1, -1));
                                                                if (game.overlayLayout == null) {
                                                                    game.overlayLayout = new FrameLayout(game.activity);
                                                                }
                                                                game.rootLayout.addView(game.overlayLayout,
                                                                        new FrameLayout.LayoutParams(-1, -1));
                                                                game.rootLayout.addView(game.coverView,
                                                                        new FrameLayout.LayoutParams(-1, -1));
                                                                // The overlay layout and GameViewOverlay are created
                                                                // only once per container and reused if already
                                                                // present.
                                                                if (game.gameViewOverlay == null) {
                                                                    game.gameViewOverlay =
                                                                            new GameViewOverlay(game.activity, game);
                                                                }
                                                                // The console is attached to the root layout only
                                                                // when enabled and a player exists.
                                                                if (game.jsConsoleEnabled) {
                                                                    RuntimeContext consoleRuntime = game.runtime;
                                                                    FrameLayout consoleParent = game.rootLayout;
                                                                    INativePlayer consolePlayer = consoleRuntime.player;
                                                                    if (consolePlayer != null) {
                                                                        consolePlayer.initJsConsole(consoleParent);
                                                                    }
                                                                }
                                                                // Success path: skips the error logs and continues
                                                                // to the badge and afterStartGame.
                                                                break launch;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when startCalled was already set, the
                                            // orientation step threw, no player could be created,
                                            // or the runtime versions did not match.
                                            Logger.log("SUDRealSudFSTAPPImpl", "error _game->start failed.");
                                            SudLogger.e(NativeFSTAPP.TAG, "_game->start failed.");
                                        } else {
                                            Logger.log("SUDRealSudFSTAPPImpl",
                                                    "error _startGame This device does not support OpenGL ES 2.0.");
                                            SudLogger.e(nativeTag,
                                                    "_startGame This device does not support OpenGL ES 2.0.");
                                        }
                                    }
                                } else {
                                    // Engines other than 1 and 5 return here and skip the badge
                                    // and afterStartGame entirely.
                                    if (5 != engine) {
                                        return;
                                    }
                                    // For engine 5 only the tag of the chosen implementation is
                                    // logged; nothing in this method starts that engine.
                                    if (proxy.isPrimaryEngineAvailable()) {
                                        SudLogger.d(Engine5FSTAPP.TAG, "_startGame");
                                    } else {
                                        SudLogger.d(Engine5BFSTAPP.TAG, "_startGame");
                                    }
                                }
                            }
                            // The test badge is added only in environment 2, for any engine that
                            // reaches this point, whether its start succeeded or failed.
                            if (TestBadgeConfig.environment == 2) {
                                View view = LayoutInflater.from(proxy.context).inflate(LayoutRes.testBadge, null);
                                // bottom | end
                                ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-2, -2, 8388693);
                                params.setMargins(0, 0, DensityUtil.dp2px(proxy.context, 10),
                                        DensityUtil.dp2px(proxy.context, 10));
                                view.setLayoutParams(params);
                                TextView badgeText = (TextView) view.findViewById(IdRes.testBadgeText);
                                String language = TestBadgeConfig.language;
                                // A "zh" language prefix picks one of two Chinese labels, the
                                // first for exactly "zh-CN", and every other language gets the
                                // English label.
                                badgeText.setText(language != null && language.substring(0, 2).equals("zh")
                                        ? TestBadgeConfig.language.equals("zh-CN") ? "\u4ec5\u4f9b\u6d4b\u8bd5"
                                        : "\u50c5\u4f9b\u6e2c\u8a66" : "Only Test");
                                proxy.rootView.addView(view);
                            }
                            // Called for engines 1 and 5 whenever the proxy passed its guards,
                            // even when the engine-1 start failed.
                            proxy.afterStartGame();
                        }
                    }
                }
            } else {
                // Runs the next step with the current gameInfo, which is only filled in once the
                // info step has completed.
                loaders.get(loaderIndex).load(gameInfo, appId, userId);
            }
        }

        @Override
        public void onFailed(LoadStep step, int code, String message) {
            Logger.log("SudGameLoadingModel", "loading failed=" + message);
            SudLogger.d(TAG, "loading failed=" + message);
            if (listener != null) {
                listener.onError(step, code, new Throwable(message));
            }
        }

        @Override
        public void onLog(String message) {
            if (listener != null) {
                listener.onMessage(message);
            }
        }
    };

    /**
     * Ordered steps: info, then resources, then package; the position in this list decides both
     * run order and which entry the GetMGInfo handler casts.
     */
    public final List<GameLoadStep> loaders = new ArrayList<>();
    /**
     * Index of the step currently running, equal to loaders.size() once all steps are done.
     */
    public int loaderIndex = 0;
    /**
     * Receives progress, errors and completion; it must be assigned before the first step
     * completes.
     */
    public LoadingListener listener;
    public final Context context;

    /**
     * Set only when the info step reports GetMGInfo, and null until then.
     */
    public GameInfo gameInfo;

    public final int appId;
    public final String userId;
    public final GameHost host;

    /**
     * Only builds the step list, and each step shares the same loadListener and gets its own
     * ServiceLocator.get() result; nothing in the constructor runs a step.
     */
    public GameLoader(Context context, int appId, String userId, GameHost host) {
        this.context = context;
        this.appId = appId;
        this.userId = userId;
        this.host = host;
        loaders.add(new MgInfoLoader(context, ServiceLocator.get(), loadListener));
        loaders.add(new ResourceLoader(context, ServiceLocator.get(), loadListener));
        loaders.add(new PackageLoader(context, ServiceLocator.get(), loadListener));
    }

    /**
     * Callbacks for the loading UI: this class reports step completion, loading pictures, errors,
     * messages and the final finish through it.
     */
    public interface LoadingListener {

        void onMessage(String message);

        void onStepStart(LoadStep step);

        void onStepDone(LoadStep step);

        void onProgress(LoadStep step, long completed, long total);

        void showLoadingPics(String bigLoadingPic, String loadingPic);

        void onGameInfoLoaded(GameInfo gameInfo);


        void onReady();

        void onError(LoadStep step, int code, Throwable err);

        void onFinished();
    }


    /**
     * Marker type with no members; this class only uses it by casting the host to
     * ProxyFSTAPP.ProxyHostImpl.
     */
    public interface GameHost {
    }
}
