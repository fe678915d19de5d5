/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry). The DNS-over-HTTP server cannot
 * be reached from here, so no host ever has a result: callers fall back to the system resolver.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {
    private final List<String> preResolveHosts = new ArrayList<>();

    public void setPreResolveHosts(ArrayList<String> hosts, RequestIpType type) {
        preResolveHosts.clear();
        preResolveHosts.addAll(hosts);
    }

    /** The cached result for the host, or null when none is cached. */
    public HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(String host, RequestIpType type) {
        return null;
    }
}
