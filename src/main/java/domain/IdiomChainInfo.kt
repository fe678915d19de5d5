/*
 * One gift dragon (idiom chain) round as the room shows it.
 */
package domain

data class IdiomChainInfo(
    val avatar_url: String,
    val round: Int,
    val countDownTime: Int,
    val desc: String,
    val isFinish: Boolean,
    val directUrl: String,
    val firstLabel: String,
    val giftPicUrl: String,
    val endTime: Long,
    val isResetCountDown: Boolean
)
