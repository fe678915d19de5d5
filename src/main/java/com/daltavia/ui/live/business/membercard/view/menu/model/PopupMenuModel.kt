/*
 * One entry of a small pop-up menu (PopupMenuHelper / PopupMenuAdapter): the id the click handler
 * switches on and the title shown.
 */
package com.daltavia.ui.live.business.membercard.view.menu.model

data class PopupMenuModel(val itemId: Int, val title: String?)
