/*
 * Reduces a free-form action source string to one of several known tags by substring match. When
 * no tag appears in it, the input comes back unchanged.
 */
package zj

/**
 * Action Source 映射器
 */
object ActionSourceMapper {

    /**
     * 映射 actionSource 字符串
     *
     * @param actionSource 原始 actionSource
     * @return 映射后的 actionSource,如果没有映射则返回原值
     */
    fun mapActionSource(actionSource: String?): String {
        return when {
            // Null and empty both map to an empty string. A blank string such as a single space is
            // not empty, so it comes back as is.
            actionSource.isNullOrEmpty() -> ""

            // 视频通话 1v1,需先于 payer_1v1_video_call 匹配
            actionSource.contains("payer_1v1_video_calling") -> "payer_1v1_video_calling"

            // Example: "home_payer_1v1_video_call_btn" maps to "payer_1v1_video_call".
            actionSource.contains("payer_1v1_video_call") -> "payer_1v1_video_call"
            actionSource.contains("payer_1v1_video_hand_up") -> "payer_1v1_video_hand_up"

            // 音频通话 1v1
            actionSource.contains("payer_1v1_audio_calling") -> "payer_1v1_audio_calling"

            // 视频卡片
            actionSource.contains("payer_1v1_video_card") -> "payer_1v1_video_card"

            actionSource.contains("payer_1v1_video_msg") -> "payer_1v1_video_msg"

            // 视频关闭
            actionSource.contains("payer_1v1_video_close") -> "payer_1v1_video_close"

            // 聊天详情 Banner
            actionSource.contains("chat_detail_banner") -> "chat_detail_banner"

            // 关闭横幅
            actionSource.contains("love_1v1_video_close_banner") -> "love_1v1_video_close_banner"

            // 默认返回原值
            else -> actionSource
        }
    }
}
