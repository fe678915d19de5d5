package app.gift.effect

/**
 * svga礼物特效
 */
data class SvgaGiftEffectRes(
        override val giftId: String?,
        override val expire: Long?,
        val svgaFilePath: String,
        val soundFilePath: String?
) : GiftEffectRes(giftId, expire, svgaFilePath)
