/*
 * Resource type names of KTV and chat downloads, which DownloadUtil passes to the download manager
 * with each request (picked by the target folder).
 */
package app.delegate

/**
 * Each type name can be read three ways: as the constant, as a short accessor and as a get...Type
 * accessor, and all three give the same string; THEME and BUBBLE have only the get form, and OTHER
 * is read as other() or getDefaultType().
 */
object MusicTypeConfig {
    const val PICTURE = "picture"
    const val VIDEO = "video"
    const val MUSIC = "music"
    const val VOICE_MUSIC = "voice_music"
    const val LRC = "lrc"
    const val WORD_LRC = "word_lrc"
    const val THEME = "theme"
    const val BUBBLE = "bubble"
    const val OTHER = "other"

    @JvmStatic fun picture(): String = PICTURE
    @JvmStatic fun video(): String = VIDEO
    @JvmStatic fun music(): String = MUSIC
    @JvmStatic fun voiceMusic(): String = VOICE_MUSIC
    @JvmStatic fun lrc(): String = LRC
    @JvmStatic fun wordLrc(): String = WORD_LRC
    @JvmStatic fun other(): String = OTHER

    @JvmStatic fun getPictureType(): String = PICTURE
    @JvmStatic fun getVideoType(): String = VIDEO
    @JvmStatic fun getMusicType(): String = MUSIC
    @JvmStatic fun getVoiceMusicType(): String = VOICE_MUSIC
    @JvmStatic fun getLrcType(): String = LRC
    @JvmStatic fun getWordLrcType(): String = WORD_LRC
    @JvmStatic fun getThemeType(): String = THEME
    @JvmStatic fun getBubbleType(): String = BUBBLE
    @JvmStatic fun getDefaultType(): String = OTHER
}
