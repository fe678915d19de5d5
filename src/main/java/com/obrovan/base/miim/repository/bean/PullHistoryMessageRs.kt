/*
 * One page of IM messages from the server (history or offline pull): each item is a Base64
 * PushMsgRs.MsgData; is_end marks the last page and system_time is the server's clock then.
 */
package com.obrovan.base.miim.repository.bean

import com.google.gson.annotations.SerializedName

class PullHistoryMessageRs {
    var list: List<String>? = null

    @SerializedName("is_end")
    var isEnd: Boolean? = null

    @SerializedName("system_time")
    var systemTime: Long? = null
}
