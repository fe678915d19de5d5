/*
 * The text of a chat hint for the member reading it: the sender of the message sees self_content
 * when the hint has one, everybody else content.
 */
package com.daltavia.model.ext

import android.content.Context
import com.obrovan.data.message.bean.Hint

fun Hint.getContent(context: Context?, selfMemberId: String?): String? {
    val isSender = selfMemberId != null && selfMemberId == ExtCurrentMember.mine(context).id
    return if (isSender && !self_content.isNullOrEmpty()) self_content else content
}
