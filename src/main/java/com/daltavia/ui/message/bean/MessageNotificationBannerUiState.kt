/*
 * The notification banner of the chat screen: hidden, or a hint with its button for a missing
 * permission, a closed channel or heads-up banners turned off.
 */
package com.daltavia.ui.message.bean

sealed class MessageNotificationBannerUiState {
    object Hidden : MessageNotificationBannerUiState()

    data class NotificationPermission(val content: String, val button: String) : MessageNotificationBannerUiState()

    data class NotificationChannel(val content: String, val button: String, val channelId: String, val channelName: String) :
        MessageNotificationBannerUiState()

    data class NotificationHeadUp(val content: String, val button: String, val channelId: String, val channelName: String) :
        MessageNotificationBannerUiState()
}
