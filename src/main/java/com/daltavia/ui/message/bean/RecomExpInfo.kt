/*
 * The smart-recommend experiment info of the conversation list (v3/chats/recom_exps/exp_info).
 */
package com.daltavia.ui.message.bean

data class RecomExpInfo(
    var exp_id: String? = null,
    var enable: Boolean = false,
    var recent_visitor: Boolean = false,
    var system_msg: Boolean = false,
    var limit_seconds: Long = 0L
)
