package app.gift.effect

/**
 * mp4礼物特效
 */
data class Mp4GiftEffectRes(
        override val giftId: String?,
        override val expire: Long?,
        val mp4FilePath: String
) : GiftEffectRes(giftId, expire, mp4FilePath)
