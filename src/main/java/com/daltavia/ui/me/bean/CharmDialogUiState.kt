/*
 * Whether the charm-level upgrade dialog should show, and what it shows.
 */
package com.daltavia.ui.me.bean

data class CharmDialogUiState(
    val isShowDialog: Boolean = false,
    val dialogInfo: CharmDetailBean? = null
)
