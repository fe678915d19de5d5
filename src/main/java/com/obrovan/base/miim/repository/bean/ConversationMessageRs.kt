/*
 * One page of the IM conversation list: data is a Base64 ConversationList, last_conv_time the
 * cursor for the next page and is_end marks the last page.
 */
package com.obrovan.base.miim.repository.bean

import com.google.gson.annotations.SerializedName

class ConversationMessageRs {
    var data: String? = null

    @SerializedName("last_conv_time")
    var lastConvTime: Long? = null

    @SerializedName("is_end")
    var isEnd: Boolean? = null
}
