/*
 * Analytics event for the authorization step of one-click login; its procedure field is set at
 * construction. reportResult and withScene add fields and return the same instance so calls chain;
 * an empty failure reason is left out.
 */
package analytics

import util.StringUtils

/**
 * 一键登录-授权登录事件
 */
class OneClickLoginStepTwoEvent(
    title: String? = null
) : TrackEvent("one_click_login", title) {
    val loginTitle: String? = title

    init {
        put("one_click_login_procedure", "授权登录")
    }

    fun reportResult(
        success: Boolean,
        reason: String?
    ): OneClickLoginStepTwoEvent {
        put("one_click_login_is_success", success)
        if (!StringUtils.isEmpty(reason)) {
            put("one_click_login_fail_reason", reason)
        }
        return this
    }

    fun withScene(
        scene: String
    ): OneClickLoginStepTwoEvent {
        put("one_click_login_scene", scene)
        return this
    }
}
