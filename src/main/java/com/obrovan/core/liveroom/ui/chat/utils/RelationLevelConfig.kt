/*
 * Immutable holder that pairs a relation level and category name with Int icon and background
 * values; @Keep preserves it during shrinking.
 */
package com.obrovan.core.liveroom.ui.chat.utils

import androidx.annotation.Keep
import base.BaseBean

@Keep
data class RelationLevelConfig(val relationMsgIcon: Int, val relationLevel: Int, val categoryName: String,
                               val relationMsgBackground: Int) : BaseBean()
