/*
 * Analytics event for the number pre-fetch step of one-click login; its procedure field is set at
 * construction. reportResult and withScene add fields and return the same instance so calls chain;
 * an empty failure reason is left out.
 */
package analytics

import util.StringUtils

/**
 * 一键登录-获取预取号事件
 */
class OneClickLoginStepOneEvent(
    title: String? = null
) : TrackEvent("one_click_login", title) {
    val loginTitle: String? = title

    init {
        put("one_click_login_procedure", "获取预取号")
    }

    fun reportResult(
        success: Boolean,
        reason: String?
    ): OneClickLoginStepOneEvent {
        put("one_click_login_is_success", success)
        if (!StringUtils.isEmpty(reason)) {
            put("one_click_login_fail_reason", reason)
        }
        return this
    }

    fun withScene(
        scene: String
    ): OneClickLoginStepOneEvent {
        put("one_click_login_scene", scene)
        return this
    }
}
