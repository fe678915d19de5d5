/*
 * Holds moment-feed display settings, which stay 0 or false until populated.
 */
package com.obrovan.vest_config.moment

import model.BaseModel

class VestAppMomentConfig : BaseModel() {

    // 图片样式，1：新版图片UI
    var momentImageStyle: Int = 0

    // 动态头像半径
    var avatarRadius: Int = 0

    // 是否显示动态底部时间
    var showMomentFooterTime: Boolean = false

    // 点赞左右偏移,范围[0-1]，左0.1，中间0.5，右0.9
    var praiseHorizontalBias: Float = 0f

    // 评论左右偏移,范围[0-1],佛建议左右对称,中间为0.5，
    var commentHorizontalBias: Float = 0f

    // 是否可发表图片
    var showPublishMomentImage: Boolean = false

    /**
     * True only for style 1; the default 0 keeps the older image layout.
     */
    fun isVestNewImageUi() = momentImageStyle == 1
}
