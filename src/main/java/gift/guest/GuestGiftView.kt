package gift.guest

import com.daltavia.ui.gift.bean.GiftConsumeRecord

/**
 * 礼物面板随 View 的交互操作
 */
interface GuestGiftView {
    /**
     * 赠送礼物完成
     */
    fun notifyViewWithSendGift(data: GiftConsumeRecord?)
    /**
     * 按钮状态改变
     */
    fun notifyButtonWithChanged(reset: Boolean = false, countdownTime: Long = 0)
}
