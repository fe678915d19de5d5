/* Stand-in for the Honor push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service Honor push calls with messages and tokens; the app subclasses it. */
public class HonorMessageService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
    public void onMessageReceived(HonorPushDataMsg msg) { }
    public void onNewToken(String pushToken) { }
}
