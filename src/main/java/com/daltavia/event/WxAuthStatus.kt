/*
 * Outcome of a WeChat sign-in that WXEntryActivity reports to the login screens.
 */
package com.daltavia.event

enum class WxAuthStatus {
    SUCCESS,
    USER_CANCEL,
    AUTH_DENY,
    UNKNOWN
}
