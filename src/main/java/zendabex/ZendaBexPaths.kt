/*
 * Holds fixed download locations, error codes with their messages, and file extensions. Most
 * folders sit under the app-specific external files directory. All values are computed once, when
 * the companion is first touched, from AppContextHolder.context and the storage state at that
 * moment.
 */
package zendabex

import android.os.Environment
import android.util.SparseArray
import com.obrovan.core.common.utils.AppContextHolder
import util.PathUtils
import java.io.File

class ZendaBexPaths {

    /**
     * messageDir is based on the Pictures directory instead. If that directory is unavailable, it
     * falls back to an empty prefix, giving a path that starts with "/download/message/".
     */
    companion object {
        /**
         * These codes are the keys of errorMessages.
         */
        val CODE_EMPTY = 1
        val CODE_FAILED = 2
        /**
         * Each subfolder is its parent string with the name and this separator appended. For
         * example, musicDir is ktvDir followed by "music/", so it relies on each parent ending in
         * a separator.
         */
        private val separator = File.separator

        /**
         * ktv目录
         */
        val ktvDir =
            PathUtils.join(AppContextHolder.context?.getExternalFilesDir(null)?.absolutePath, "download/ktv/")
        /**
         * 存放ktv歌曲资源的目录 $ktvDir/music/
         */
        val musicDir = "${ktvDir}music$separator"

        /**
         * ktv voice_music目录 $ktvDir/voice_music/
         */
        val voiceMusicDir = "${ktvDir}voice_music$separator"

        /**
         * ktv图片目录 $ktvDir/picture/
         */
        val pictureDir = "${ktvDir}picture$separator"
        /**
         * ktv视频目录 $ktvDir/video/
         */
        val videoDir = "${ktvDir}video$separator"
        /**
         * 存放ktv的歌词资源 $ktvDir/lrc/
         */
        val lrcDir = "${ktvDir}lrc$separator"
        /**
         * ktv的逐字歌词目录 $ktvDir/word_lrc/
         */
        val wordLrcDir = "${ktvDir}word_lrc$separator"
        /**
         * 音乐根目录
         */
        val musicRoot =
            PathUtils.join(AppContextHolder.context?.getExternalFilesDir(null)?.absolutePath, "download/music/")

        /**
         * 单曲文件存放的目录 $musicRoot/song/
         */
        val songDir = "${musicRoot}song$separator"
        /**
         * 拍照片根目录
         */
        val shotRoot =
            PathUtils.join(AppContextHolder.context?.getExternalFilesDir(null)?.absolutePath, "download/shot/")

        /**
         * 相册目录  $shotRoot/album/
         */
        val albumDir = "${shotRoot}album$separator"

        /**
         * 动态相册目录 $albumDir/moment/
         */
        val momentDir = "${albumDir}moment$separator"

        /**
         * 消息根目录
         */
        val messageDir = "${
            AppContextHolder.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
        }${separator}download${separator}message$separator"


        /**
         * 消息气泡目录 $messageDir/bubble/
         */
        val bubbleDir = "${messageDir}bubble$separator"

        val TAG = ZendaBexPaths::class.java.simpleName

        /**
         *下载路径
         */
        val downloadRoot =
            PathUtils.join(AppContextHolder.context?.getExternalFilesDir(null)?.absolutePath, "download/")

        /**
         * An anonymous SparseArray subclass fills itself in its init block, so both messages exist
         * from construction. get with any other code returns null.
         */
        val errorMessages = object : SparseArray<String>() {
            init {
                put(CODE_EMPTY, "下载链接为空")
                put(CODE_FAILED, "下载失败")
            }
        }

        /**
         * Extensions are stored without a leading dot.
         */
        val extJpg = "jpg"

        val extPng = "png"
        val extMp3 = "mp3"
        val extMp4 = "mp4"
        val extLrc = "lrc"
        val extZrc = "zrc"

        val extZip = "zip"
        val extTxt = "txt"


        /**
         * This starts empty, is shared and mutable, and keeps keys in insertion order.
         */
        val errorMessageMap = LinkedHashMap<String, String>()
    }
}
