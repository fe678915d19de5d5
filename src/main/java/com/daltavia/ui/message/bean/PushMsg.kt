/*
 * One push message as the push payload carries it (JSON, read with Gson). type selects the
 * handler or notification strategy, intentType the tap target of intent-type pushes; the push_*
 * fields are the tracking values that PushTracker reports and that notification intents carry.
 */
package com.daltavia.ui.message.bean

data class PushMsg(
    val type: String = "",
    val intentType: String? = null,
    val action: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val content: String? = null,
    val renew_content: String? = null,
    val logourl: String? = null,
    val top: Boolean = false,
    val notify_id: Int = 0,
    val tag: Int = 0,
    val push_request_id: String? = null,
    val push_channel_type: String? = null,
    val push_market_type: String? = null,
    val jump_to_the_page: String? = null,
    val push_trigger_type: String? = null,
    val app_type: String? = null,
    val push_name: String? = null,
    val push_content_id: String? = null
)
