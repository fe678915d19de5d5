/* Stand-in for the Getui push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    /** Reports a message action to Getui; with no Getui service here nothing is sent (false). */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * Hands a vendor token (prefixed with the vendor, e.g. "VV_") to Getui for vendor-channel
     * delivery; kept here as the last token set. True once stored.
     */
    private String deviceToken;

    public boolean setDeviceToken(Context context, String token) {
        if (token == null || token.isEmpty()) {
            return false;
        }
        deviceToken = token;
        return true;
    }
}
