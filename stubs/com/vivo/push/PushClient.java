/*
 * Stand-in for the vivo push SDK's client. There is no vivo push service here: the client is
 * supported once initialised with the privacy consent, turning push on or off succeeds, and the
 * registration id is one random id per client, kept while push is on.
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

import java.util.UUID;

public class PushClient {
  private static PushClient instance;

  private PushConfig config;
  private String regId;

  public static synchronized PushClient getInstance(Context context) {
    if (instance == null) {
      instance = new PushClient();
    }
    return instance;
  }

  public boolean isSupport() {
    return true;
  }

  public void initialize(PushConfig config) {
    this.config = config;
  }

  public void turnOnPush(IPushActionListener listener) {
    boolean ok = config != null && config.isAgreePrivacyStatement();
    if (ok && regId == null) {
      regId = UUID.randomUUID().toString().replace("-", "");
    }
    listener.onStateChanged(ok ? 0 : 1);
  }

  public void turnOffPush(IPushActionListener listener) {
    regId = null;
    listener.onStateChanged(0);
  }

  public void getRegId(IPushQueryActionListener listener) {
    if (regId != null) {
      listener.onSuccess(regId);
    } else {
      listener.onFail(1);
    }
  }
}
