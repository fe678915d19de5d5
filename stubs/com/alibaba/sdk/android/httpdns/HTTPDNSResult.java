/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry): one host's resolved addresses.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.Arrays;

/**
 * Holds one host's resolved addresses; this constructor always sets isFromDB and isFromLocalDns to
 * false.
 */
public class HTTPDNSResult {
    public final String host;
    public final String[] ips;
    public final String[] ipv6s;
    public final int ttl;
    public final boolean isExpired;
    public final boolean isFromDB;
    public final boolean isFromLocalDns;

    public HTTPDNSResult(String host, String[] ips, String[] ipv6s, int ttl, boolean expired) {
        this.host = host;
        this.ips = ips;
        this.ipv6s = ipv6s;
        this.ttl = ttl;
        this.isExpired = expired;
        this.isFromDB = false;
        this.isFromLocalDns = false;
    }


    @Override
    public String toString() {
        return "HTTPDNSResult{host=" + host + ", ips=" + Arrays.toString(ips) + ", ttl=" + ttl + "}";
    }
}
