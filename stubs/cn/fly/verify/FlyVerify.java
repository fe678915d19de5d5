/* Stand-in for the FlyVerify carrier one-key login SDK (not served): a sign-in service; no carrier number is offered, so pre-verify and verify fail and the app falls back to phone sign-in. */
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;
import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.VerifyResult;

public final class FlyVerify {
    public static final int CODE_NO_CARRIER_NUMBER = 6119140;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FlyVerify() { }

    public static void preVerify(OperationCallback<PreVerifyResult> callback) {
        MAIN.post(() -> callback.onFailure(new VerifyException(CODE_NO_CARRIER_NUMBER, "no carrier number available")));
    }

    public static void verify(OperationCallback<VerifyResult> callback) {
        MAIN.post(() -> callback.onFailure(new VerifyException(CODE_NO_CARRIER_NUMBER, "no carrier number available")));
    }
}
