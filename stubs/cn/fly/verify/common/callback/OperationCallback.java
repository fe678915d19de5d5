/* Stand-in for the FlyVerify carrier one-key login SDK (not served): a sign-in service; no carrier number is offered, so pre-verify and verify fail and the app falls back to phone sign-in. */
package cn.fly.verify.common.callback;

import cn.fly.verify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
