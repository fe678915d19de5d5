/*
 * The slim copy of a gift that the live-room repository queues for display (Gift.giftToGiftCopy).
 */
package com.obrovan.core.liveroom.repo.bean

class GiftCopy {
    var category: Int = 0
    var create_at: String? = null
    var count: Int = 0
    var gift_id: Int = 0
    var icon_url: String? = null
    var targetId: String? = null
    var name: String? = null
    var price: Int = 0
    var soundFilePath: String? = null
    var soundPlayed: Boolean = false
    var svgaFilePath: String? = null
    var mp4FilePath: String? = null
    var soundMp4Url: String? = null
    var expire: Long = 0
}
