package com.obrovan.core.liveroom.ui.chat.bean

import common.DensityUtils

/**
 * @property [onClick] 点击事件，nullable
 */
data class ImageBean(
    var resId: Int = 0,
    var url: String? = null,
    var width: Int = DensityUtils.dpToPx(40),
    var height: Int = DensityUtils.dpToPx(28),
    var onClick: ((Any) -> Unit)? = null
)
