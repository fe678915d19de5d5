/*
 * Base of every row in a live room's chat list: the sender (id, nickname, avatar and its frame),
 * the text (plain, coloured or HTML), the bubble background, medals and the bottom button.
 */
package com.obrovan.core.liveroom.repo.bean

import android.graphics.drawable.Drawable
import com.daltavia.ui.me.bean.V2Member
import com.obrovan.core.liveroom.ui.chat.bean.BtnBean
import com.obrovan.core.liveroom.ui.chat.bean.ImageMedalBean

abstract class AbsChatRoomMsg {
    var id: String? = null
    var nickname: String? = null
    var nicknameFontColor: String? = null
    var avatarUrl: String? = null
    var svgaName: String? = null
    var effectUrl: String? = null
    var decorate: String? = null
    var medal_suit: String? = null
    var member: V2Member? = null
    var target: V2Member? = null
    var content: String? = null
    var contentFontColor: String? = null
    var htmlContent: String? = null
    var bgColor: String? = null
    var bgImgUrl: String? = null
    var bgResId: Int = 0
    var bgDrawable: Drawable? = null
    var bottomContent: String? = null
    var bottomBtn: BtnBean? = null
    var imageMedals: MutableList<ImageMedalBean>? = null
    var textMedals: MutableList<String>? = null
}
