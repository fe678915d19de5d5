/*
 * The minutes the member's audio and video experience cards give, as the chat's message list
 * shows them on its items.
 */
package com.daltavia.ui.message.bean

data class ExperienceCardMinutes(
    val audioMinutes: String = "",
    val videoMinutes: String = "",
)
