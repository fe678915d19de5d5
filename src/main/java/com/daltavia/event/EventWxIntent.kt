/*
 * Posted by WXEntryActivity when WeChat answers a sign-in request: the status, the authorization
 * code on success, and WeChat's error code.
 */
package com.daltavia.event

class EventWxIntent(
    @JvmField val status: WxAuthStatus,
    @JvmField val wxAuthCode: String?,
    @JvmField val errCode: Int
)
