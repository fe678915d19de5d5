/*
 * The hint line of a "Hint2" message (the line the message list puts after a message whose extra
 * carries a hint): content for the receiver, self_content for the sender (empty: content).
 */
package com.obrovan.data.message.bean

class Hint2(
    val content: String? = null,
    val self_content: String? = null,
) {
    /** The text [uid] sees: the sender's own line when [uid] sent the message, else the receiver's. */
    fun getHint2Content(uid: String?, selfMemberId: String?): String? =
        if (uid != null && uid == selfMemberId && !self_content.isNullOrEmpty()) self_content else content
}
