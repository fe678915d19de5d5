/* Stand-in for Huawei HMS Push (not served by any registry): only what the app calls; no push service runs here. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** The service HMS calls with messages and tokens; the app subclasses it. */
public class HmsMessageService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
    public void onMessageReceived(RemoteMessage message) { }
    public void onMessageSent(String msgId) { }
    public void onMessageDelivered(String msgId, Exception exception) { }
    public void onSendError(String msgId, Exception exception) { }
    public void onNewToken(String token) { }
    public void onNewToken(String token, Bundle bundle) { }
    public void onTokenError(Exception exception) { }
    public void onTokenError(Exception exception, Bundle bundle) { }
}
