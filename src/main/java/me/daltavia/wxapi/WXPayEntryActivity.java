/*
 * Receives WeChat payment results. The SDK API is created with the class's app id, each launching
 * or new intent is handed to it, and onResp closes the activity once a pay response arrives.
 */
package me.daltavia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daltavia.utils.LogUtils2;

import json.JsonUtil;

import queue.ThreadsKt;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String WP_APP_ID = "YOUR_WX_APP_ID";
    private static final String TAG = "WXPayEntryActivity";
    private static final int WX_PAY_SUCCESS = 0;
    private static final int WX_PAY_ERROR = -1;
    private static final int WX_PAY_CANCEL = -2;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WP_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent that was just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The full response is serialized and logged off the main thread, before any checks run.
        ThreadsKt.submitBackground(() -> LogUtils2.log(TAG + "temp", "resp = " + JsonUtil.getInstance().toJson(resp)));

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A pay-type response of another class returns early and leaves the activity open;
            // other response types are not finished here either.
            if (!(resp instanceof PayResp)) {
                return;
            }
            finish();
        }
    }
}
