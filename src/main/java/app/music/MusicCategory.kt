/*
 * Holds fixed string identifiers for music categories, each a constant value.
 */
package app.music

object MusicCategory {
    // 专辑
    val album = "album"

    // 专辑朋友圈
    val albumMoment = "album_moment"

    // 点唱
    val ktvMusic = "ktv_music"

    // 点唱声音
    val ktvVoiceMusic = "ktv_voice_music"

    // 默认
    val defaultCategory = "default"
}
