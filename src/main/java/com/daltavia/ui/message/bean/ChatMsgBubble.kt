/*
 * Adapts a bubble skin option's raw fields to the SelectableItem id, name and preview contract,
 * with every field defaulting to null.
 */
package com.daltavia.ui.message.bean

import base.BaseElement
import item.SelectableItem

data class ChatMsgBubble(
        val img_id: Int? = null,
        val preview_img: String? = null,
        val img_name: String? = null,
        val is_current_selected: Boolean? = null
) : BaseElement(), SelectableItem {
    override val id: Int?
        get() = img_id
    override val name: String?
        get() = img_name
    override val previewUrl: String?
        get() = preview_img

    override fun isSelected(): Boolean {
        // Null counts as unselected.
        return is_current_selected ?: false
    }

}
