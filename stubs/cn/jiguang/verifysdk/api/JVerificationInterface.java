/* Stand-in for the JVerification carrier one-key login SDK (not served): a sign-in service; it initialises, but no carrier number is offered, so pre-login and token requests fail and the app falls back to phone sign-in. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_PRE_LOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_FAILED = 6001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean debugMode;
    private static volatile boolean secureControl = true;
    private static volatile JVerifyCollectControl collectControl;

    private JVerificationInterface() { }

    public static void setCollectControl(Context context, JVerifyCollectControl control) { collectControl = control; }

    public static void setSecureControl(Context context, boolean enable) { secureControl = enable; }

    public static void setDebugMode(boolean enable) { debugMode = enable; }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
    }

    /** No SIM with cellular data reaches a carrier here, so no masked number is found. */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_PRE_LOGIN_FAILED, "no carrier number available", null, null, null));
    }

    public static void loginAuth(Context context, int timeout, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(CODE_LOGIN_FAILED, "no carrier number available", null, null));
    }

    public static void clearPreLoginCache(Context context) { }
}
