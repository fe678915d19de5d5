/*
 * The one-key login SDK's answer about this phone: the masked number (empty when none is known),
 * whether the request was made for a login (false: to bind a number after WeChat sign-in) and
 * whether the login should continue at once.
 */
package com.daltavia.event

class EventJPush(
    @JvmField val securityNum: String?,
    @JvmField val isLogin: Boolean,
    @JvmField val isAutoLogin: Boolean
)
