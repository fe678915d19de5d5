/* Stand-in for the Getui push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/** The service Getui calls with its events; the app subclasses it. */
public abstract class GTIntentService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
    public abstract void onReceiveServicePid(Context context, int pid);
    public abstract void onReceiveClientId(Context context, String clientId);
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);
    public abstract void onReceiveOnlineState(Context context, boolean online);
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);
    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);
    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
