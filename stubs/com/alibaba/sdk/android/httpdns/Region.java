/*
 * Stand-in for Alibaba Cloud HTTPDNS (not served by any registry): service regions.
 */
package com.alibaba.sdk.android.httpdns;

public enum Region { DEFAULT, HK, SG, US, DE }
