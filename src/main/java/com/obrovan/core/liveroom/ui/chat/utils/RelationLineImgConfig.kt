/*
 * Immutable holder of one category's Int line-image values, two complete-line sides and two half
 * lines; @Keep preserves it during shrinking.
 */
package com.obrovan.core.liveroom.ui.chat.utils

import androidx.annotation.Keep
import base.BaseBean

@Keep
data class RelationLineImgConfig(val relationCompleteLeftLine: Int, val relationCompleteRightLine: Int,
                                 val relationHalfLine1: Int, val relationHalfLine2: Int, val categoryName: String) : BaseBean()
