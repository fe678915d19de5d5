/*
 * The chat title bar's friend-card count lives in TitleBarViewModel (loadCardCount / getFriendCardCount).
 */
package cardcount

typealias CardCountViewModel = com.daltavia.ui.message.detail.titlebar.TitleBarViewModel
