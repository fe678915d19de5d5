/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry): the service's start settings.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

/**
 * Builds HTTPDNS start settings with a 2000 ms timeout and DEFAULT region unless set; the context
 * and the network-change pre-resolve flag are accepted but not kept.
 */
public class InitConfig {
    public final String secretKey;
    public final boolean enableExpiredIp;
    public final boolean enableCacheIp;
    public final int timeoutMillis;
    public final Region region;

    private InitConfig(Builder b) {
        secretKey = b.secretKey;
        enableExpiredIp = b.enableExpiredIp;
        enableCacheIp = b.enableCacheIp;
        timeoutMillis = b.timeoutMillis;
        region = b.region;
    }

    public static class Builder {
        private String secretKey;
        private boolean enableExpiredIp;
        private boolean enableCacheIp;
        private int timeoutMillis = 2000;
        private Region region = Region.DEFAULT;

        public Builder setContext(Context context) { return this; }
        public Builder setSecretKey(String key) { secretKey = key; return this; }
        public Builder setEnableExpiredIp(boolean enable) { enableExpiredIp = enable; return this; }
        public Builder setPreResolveAfterNetworkChanged(boolean enable) { return this; }
        public Builder setEnableCacheIp(boolean enable) { enableCacheIp = enable; return this; }
        public Builder setRegion(Region r) { region = r; return this; }
        public Builder setTimeoutMillis(int timeout) { timeoutMillis = timeout; return this; }
        public InitConfig build() { return new InitConfig(this); }
    }
}
