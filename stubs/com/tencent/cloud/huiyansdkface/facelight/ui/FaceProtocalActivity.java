/*
 * Stand-in for the face-verification SDK's screen FaceProtocalActivity (identity service, not rebuilt here). The app
 * only checks whether this screen is open; it is never started here.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;

public class FaceProtocalActivity extends Activity {
}
