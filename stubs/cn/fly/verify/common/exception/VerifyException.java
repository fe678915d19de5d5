/* Stand-in for the FlyVerify carrier one-key login SDK (not served): a sign-in service; no carrier number is offered, so pre-verify and verify fail and the app falls back to phone sign-in. */
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() { return code; }
}
