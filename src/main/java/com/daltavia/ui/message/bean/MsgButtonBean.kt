/*
 * One button of the chat input bar or its extension menu: its icon and label, the red dot, and
 * for the promoted button the tag and the promotion's end (expireTime, ms; negative: none).
 * onClick receives the button itself.
 */
package com.daltavia.ui.message.bean

data class MsgButtonBean(
    val onClick: (MsgButtonBean) -> Unit,
    val drawableResId: Int?,
    val textName: String?,
    var isShowRedPoint: Boolean,
    var showTag: Boolean = false,
    var expireTime: Long = -1L
)
