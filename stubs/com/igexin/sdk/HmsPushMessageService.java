/* Stand-in for the Getui push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.igexin.sdk;

import com.huawei.hms.push.RemoteMessage;

/** Getui's relay for messages and tokens that arrive through Huawei push; nothing to relay to here. */
public class HmsPushMessageService {
    public void onMessageReceived(RemoteMessage message) { }
    public void onNewToken(String token) { }
}
