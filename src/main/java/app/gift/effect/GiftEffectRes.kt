/*
 * Base for gift effect files; subclasses supply the path getFilePath returns.
 */
package app.gift.effect

/**
 * 礼物特效文件抽象
 */
sealed class GiftEffectRes(
        open val giftId: String?,
        open val expire: Long?,
        private val filePath: String?
) {

    fun getFilePath() = filePath

}
