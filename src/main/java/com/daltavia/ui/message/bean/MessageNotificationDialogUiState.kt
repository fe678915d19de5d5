/*
 * The notification prompt dialog the chat screen shows: why notifications do not reach the user
 * (no permission, heads-up off, channel closed), its texts and the config version it belongs to.
 */
package com.daltavia.ui.message.bean

sealed class MessageNotificationDialogUiState {
    data class NotificationPermission(val title: String, val content: String, val confirmBtn: String, val version: String) :
        MessageNotificationDialogUiState()

    data class HeadUpClosed(
        val title: String, val content: String, val confirmBtn: String, val version: String,
        val channelId: String, val channelName: String, val extra: String
    ) : MessageNotificationDialogUiState()

    data class ChannelClosed(
        val title: String, val content: String, val confirmBtn: String, val version: String,
        val channelId: String, val channelName: String
    ) : MessageNotificationDialogUiState()
}
