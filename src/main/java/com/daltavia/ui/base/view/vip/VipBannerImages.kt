/*
 * Images of the VIP benefit banner pages, one per benefit, with male and female variants where the
 * page differs by the viewer's sex. Remote addresses on the image host VipImageUrls uses.
 */
package com.daltavia.ui.base.view.vip

object VipBannerImages {
    private const val BASE = "https://img.app.example/upload/files/vip_banner/"

    @JvmStatic fun visitorMaleUrl(): String = BASE + "visitor_male.png"
    @JvmStatic fun visitorFemaleUrl(): String = BASE + "visitor_female.png"
    @JvmStatic fun likedMeMaleUrl(): String = BASE + "liked_me_male.png"
    @JvmStatic fun likedMeFemaleUrl(): String = BASE + "liked_me_female.png"
    @JvmStatic fun superExposureMaleUrl(): String = BASE + "super_exposure_male.png"
    @JvmStatic fun superExposureFemaleUrl(): String = BASE + "super_exposure_female.png"
    @JvmStatic fun followersMaleUrl(): String = BASE + "followers_male.png"
    @JvmStatic fun followersFemaleUrl(): String = BASE + "followers_female.png"
    @JvmStatic fun readReceiptMaleUrl(): String = BASE + "read_receipt_male.png"
    @JvmStatic fun readReceiptFemaleUrl(): String = BASE + "read_receipt_female.png"
    @JvmStatic fun chatBubbleUrl(): String = BASE + "chat_bubble.png"
    @JvmStatic fun exclusiveGiftUrl(): String = BASE + "exclusive_gift.png"
    @JvmStatic fun nobleBadgeUrl(): String = BASE + "noble_badge.png"
    @JvmStatic fun profileBackgroundUrl(): String = BASE + "profile_background.png"
    @JvmStatic fun roomBarrageUrl(): String = BASE + "room_barrage.png"
}
