/*
 * One presenter tool entry of the tool panel's pages; editable entries may be moved to or removed
 * from the quick slots in edit mode.
 */
package com.obrovan.core.liveroom.ui.presentertools

data class ToolItem(
    val toolType: PresenterToolType,
    private val editable: Boolean = true,
) {
    fun isEditable(): Boolean = editable
}
