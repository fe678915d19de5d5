/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry): the address families to resolve.
 */
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType { v4, v6, both, auto }
