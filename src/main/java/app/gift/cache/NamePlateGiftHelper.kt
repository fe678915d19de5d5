/*
 * Turns a relationship nameplate on a consumed gift into a Gift carrying a matching SVGA animation
 * path. playNameplateGift filters the input, resolves the path through getNameplateSvgaPath, then
 * after two seconds on the main handler builds the Gift with buildConsumeGift and hands it to the
 * callback.
 */
package app.gift.cache

import android.content.Context
import app.delegate.ActivityStateChecker
import com.obrovan.data.message.bean.NamePlate
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.utils.LogUtils2
import java.util.Date
import resource.LowPriceGiftChecker
import util.DateUtils
import util.StringUtils

/**
 * 关系铭牌礼物展示帮助类
 */
object NamePlateGiftHelper {
    fun getNameplateSvgaPath(nameplate: NamePlate?): String {
        if (nameplate == null) return ""
        // Only three plate names map to animation files; any other name, like a null nameplate,
        // yields an empty path.
        val giftId = when (nameplate.plate_name) {
            "密友" -> "relation_good_friend.svga"
            "挚友" -> "relation_better_friend.svga"
            "知己" -> "relation_best_friend.svga"
            else -> ""
        }
        return if (StringUtils.isEmpty(giftId)) {
            ""
        } else {
            val file = LowPriceGiftChecker.getSvgaPath(giftId)
            return file.toString()
        }
    }

    fun playNameplateGift(
        context: Context?,
        gift: GiftConsumeRecord.ConsumeGift?,
        customMsg: CustomMsg?,
        callback: Function1<Gift, Unit>
    ) {
        // All arguments and the nameplate must be present, the plate name non-empty and gift_type
        // exactly 3; otherwise the callback is never called.
        if (context != null && gift != null && customMsg != null && gift.nameplate != null) {
            val plateName = gift.nameplate?.plate_name
            val giftType = gift.gift_type
            if (!StringUtils.isEmpty(plateName) && giftType == 3) {
                val svgaFileName = getNameplateSvgaPath(gift.nameplate)
                if (!StringUtils.isEmpty(svgaFileName)) {
                    LogUtils2.d("NamePlate", "svgaFileName =  $svgaFileName")
                    // If the main handler is unavailable, the post is skipped silently.
                    ActivityStateChecker.getMainHandler()?.postDelayed({
                        buildConsumeGift(
                            gift,
                            customMsg,
                            svgaFileName,
                            callback
                        )
                    }, 2000)
                }
            }
        }
    }

    @JvmStatic
    private fun buildConsumeGift(
        gift: GiftConsumeRecord.ConsumeGift,
        msg: CustomMsg,
        customSvgaFilePath: String,
        function: Function1<Gift, Unit>
    ) {
        val liveGift = gift.liveGift(1)
        // Sender and target come from the message's consume record, not the gift; created_at is
        // the build time formatted to the minute.
        liveGift.member = msg.giftConsumeRecord?.member?.toV2Member()
        liveGift.target = msg.giftConsumeRecord?.target?.toV2Member()
        liveGift.customSvgaFilePath = customSvgaFilePath
        liveGift.created_at = DateUtils.format(Date(), "yyyy-MM-dd HH:mm")
        function.invoke(liveGift)
    }
}
