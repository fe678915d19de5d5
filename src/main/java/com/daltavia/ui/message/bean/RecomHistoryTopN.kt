/*
 * The ids of the top recommended conversations (v3/chats/recom_exps/history_top_n).
 */
package com.daltavia.ui.message.bean

data class RecomHistoryTopN(
    var ids: List<String>? = null
)
