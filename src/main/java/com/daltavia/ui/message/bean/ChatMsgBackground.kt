/*
 * Gson-mapped chat background option exposed as a SelectableItem, using bgUrl as its preview
 * image.
 */
package com.daltavia.ui.message.bean

import base.BaseElement
import com.google.gson.annotations.SerializedName
import item.SelectableItem

data class ChatMsgBackground(
    @SerializedName("bg_url")
    val bgUrl: String?,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("selected")
    val selected: Boolean?
) : BaseElement(), SelectableItem {

    companion object {
        const val SYSTEM_DEFAULT_BACKGROUND_ID = 1
    }

    override val previewUrl: String?
        get() = bgUrl

    override fun isSelected(): Boolean {
        // A missing selected flag from the server counts as not selected.
        return selected ?: false
    }
}
