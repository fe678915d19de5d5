/*
 * Tests WXPayEntryActivity with two Intents. After a PayResp wrapped as WeChat sends it, the
 * screen is finishing; after an empty Intent, it stays open. fromWeChat also builds the callbacks
 * that WXEntryActivityTest feeds to its entry screen.
 */
package me.daltavia.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat hands the pay callback an Intent with a PayResp; the screen closes on it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The Intent WeChat sends back: built by the open SDK's own sender, plus the token key that
     * WeChat adds to every callback.
     */
    static Intent fromWeChat(Class<?> target, BaseResp resp) {
        Application app = ApplicationProvider.getApplicationContext();
        Bundle bundle = new Bundle();
        // The answer's fields go into the Bundle that the SDK sender carries as the Intent's
        // payload.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // Robolectric records the activity that send starts instead of launching it, so the next
        // started activity is the Intent WeChat would deliver.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    @Test
    public void unpaidPayResultClosesTheScreen() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        WXPayEntryActivity activity = Robolectric
                .buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp))
                .create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentNotFromWeChatLeavesTheScreenOpen() {
        // An Intent with no extras at all, so there is no answer to handle and the screen does not
        // finish on create.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent())
                .create().get();
        assertFalse(activity.isFinishing());
    }
}
