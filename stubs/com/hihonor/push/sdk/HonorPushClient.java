/* Stand-in for the Honor push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;

/**
 * The Honor push client. Honor push is offered on Honor devices only; with no Honor push service
 * here, token requests on such a device fail with ERROR_SERVICE_MISSING.
 */
public class HonorPushClient {
    public static final int ERROR_SERVICE_MISSING = 8002;
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private boolean initialized;

    public static HonorPushClient getInstance() { return INSTANCE; }

    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean autoInitEnabled) {
        initialized = true;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(ERROR_SERVICE_MISSING, initialized ? "honor push service missing" : "not initialized");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_SERVICE_MISSING, "honor push service missing");
    }
}
