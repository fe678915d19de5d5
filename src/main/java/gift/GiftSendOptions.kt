/*
 * What a red packet / gift prompt shows: title, description, explanation, button label, amount,
 * and whether today's on-mic task is finished.
 */
package gift

import java.io.Serializable

data class GiftSendOptions(
    val title: String?,
    val desc: String?,
    val explain: String?,
    val button: String?,
    val money: String?,
    val todayMicFinish: Boolean,
) : Serializable
