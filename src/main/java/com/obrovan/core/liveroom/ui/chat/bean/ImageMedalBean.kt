package com.obrovan.core.liveroom.ui.chat.bean

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * @property [onClick] 点击事件，nullable
 */
data class ImageMedalBean(
    val content:String? = null,
    val drawable:Drawable? = null,
    val bitmap: Bitmap? = null,
    var onClick: ((Any) -> Unit)? = null
)
