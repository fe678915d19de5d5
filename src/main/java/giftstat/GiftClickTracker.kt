/*
 * Reports which entrance a gift was sent or the gift panel was opened from (bottom gift box, the
 * multi-hit button, the give / free / return gift dialogs) as a click on the current page.
 */
package giftstat

import zj.SensorsTracker

object GiftClickTracker {

    enum class Source(val value: String) {
        BOTTOM_GIFT_BOX("底部礼物盒"),
        SEND_GIFT_MULTI_HIT_BUTTON("连击按钮"),
        SEND_GIFT_GIVE_DIALOG("送礼引导弹窗"),
        SEND_GIFT_FREE_DIALOG("免费礼物弹窗"),
        SEND_GIFT_RETURN_DIALOG("回礼弹窗")
    }

    @JvmStatic
    fun track(source: String) = SensorsTracker.trackClick(SensorsTracker.currentPage(), "礼物", null, source)
}
