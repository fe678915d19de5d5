/*
 * Counts of chat tickets and audio and video cards, each defaulting to zero.
 */
package com.daltavia.ui.message.bean

import annotation.Inject

@Inject
data class ChatPackageDialog(
    val chat_ticket: Int = 0,//聊天券数量
    val card_audio_num: Int = 0,//音频卡数量
    val card_video_num: Int = 0//视频卡数量
)
