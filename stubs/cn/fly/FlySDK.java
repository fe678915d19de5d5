/* Stand-in for the FlyVerify carrier one-key login SDK (not served): a sign-in service; no carrier number is offered, so pre-verify and verify fail and the app falls back to phone sign-in. */
package cn.fly;

public final class FlySDK {
    private static volatile boolean policyGranted;

    private FlySDK() { }

    public static void submitPolicyGrantResult(boolean granted) { policyGranted = granted; }
}
