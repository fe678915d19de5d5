/* Stand-in for the JVerification carrier one-key login SDK (not served): a sign-in service; it initialises, but no carrier number is offered, so pre-login and token requests fail and the app falls back to phone sign-in. */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean autoWakeup = true;

    private JCollectionAuth() { }

    public static void enableAutoWakeup(Context context, boolean enable) { autoWakeup = enable; }
}
