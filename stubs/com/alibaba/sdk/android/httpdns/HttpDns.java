/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry): one service per account id.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.HashMap;
import java.util.Map;

public final class HttpDns {
    private static final Map<String, HttpDnsService> services = new HashMap<>();

    private HttpDns() {}

    public static synchronized void init(String accountId, InitConfig config) {
        if (!services.containsKey(accountId)) services.put(accountId, new HttpDnsService());
    }

    public static synchronized HttpDnsService getService(String accountId) {
        HttpDnsService service = services.get(accountId);
        if (service == null) {
            service = new HttpDnsService();
            services.put(accountId, service);
        }
        return service;
    }
}
