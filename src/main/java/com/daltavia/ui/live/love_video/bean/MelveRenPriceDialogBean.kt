/*
 * The 1v1 call's price dialog data that the chat asks for when it opens (RtcViewModel): the chat's
 * member pop answer (GET v3/chats/show_member_pop, DialogPopBean), under the name the chat's call
 * model reads it by.
 */
package com.daltavia.ui.live.love_video.bean

typealias MelveRenPriceDialogBean = DialogPopBean
