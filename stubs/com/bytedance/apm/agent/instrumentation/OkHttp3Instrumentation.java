/*
 * Stand-in for the APM agent's OkHttp instrumentation (the APM SDK is not served by any registry):
 * it builds the client as configured, without request monitoring.
 */
package com.bytedance.apm.agent.instrumentation;

import okhttp3.OkHttpClient;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {}

    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
