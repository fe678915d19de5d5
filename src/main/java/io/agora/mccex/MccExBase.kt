/*
 * Holds state shared by the content center implementations, plus static helpers that map song ids
 * to numeric song codes and decide whether a song's cached files are usable.
 * resolveInternalSongCode looks up or creates an InternalSongCode in SongCodeStore and persists
 * new records in the background. checkPreloaded uses that record to test the song, lyric, pitch,
 * offset and score files in turn through isCachedFileValid. That helper also deletes files that
 * are missing, empty or older than the token lifetime.
 */
package io.agora.mccex

import io.agora.logging.LogManager
import io.agora.mccex.constants.ServiceCode
import io.agora.mccex.model.VendorConfigure
import io.agora.mccex.utils.EncryptUtils
import io.agora.mccex.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

abstract class MccExBase {
    var initialized = false
    var vendorConfigure: VendorConfigure? = null
    var eventHandler: IMusicContentCenterExEventHandler? = null
    var scoreEventHandler: IMusicContentCenterExScoreEventHandler? = null

    companion object {
        /**
         * 判断是否包含第四个标志位
         */
        fun hasFlagBit8(value: Int): Boolean {
            // Tests the bit of weight 8 (index 3). For example, value 12 has the bits of weight 8
            // and 4 set, so this returns true, hasFlagBit4 returns true and hasFlagBit1 returns
            // false.
            return (value and (1 shl 3)) != 0
        }

        /**
         * 判断是否包含第三个标志位
         */
        fun hasFlagBit4(value: Int): Boolean {
            return (value and (1 shl 2)) != 0
        }

        /**
         * 判断是否包含第一个标志位
         */
        fun hasFlagBit1(value: Int): Boolean {
            return (value and (1 shl 0)) != 0
        }

        /**
         * 判断是否包含第五个标志位
         */
        fun hasFlagBit16(value: Int): Boolean {
            return (value and (1 shl 4)) != 0
        }

        fun resolveInternalSongCode(songId: String, jsonOption: String?): Long {
            var formatString = ""
            // Re-serializing through JSONObject means that the stored and compared option is the
            // JSONObject form of the input, not the raw text; malformed JSON throws JSONException
            // out of this method.
            if (jsonOption != null && jsonOption.isNotEmpty()) {
                val jsonObject = JSONObject(jsonOption)
                formatString = jsonObject.toString()
            }

            var format: SongFormat = SongFormat.ACCOMPANY
            if (formatString.isNotEmpty()) {
                val mainJsonObject: JSONObject = JSONObject(formatString)
                if (mainJsonObject.has("format")) {
                    val formatJsonObject: JSONObject = mainJsonObject.getJSONObject("format")
                    if (formatJsonObject.has("highPart")) {
                        val highPart: Int = formatJsonObject.getInt("highPart")
                        // Only highPart 0, 1 or 2 changes the format; any other value, or a
                        // missing format or highPart key, keeps ACCOMPANY.
                        when (highPart) {
                            0 -> format = SongFormat.ACCOMPANY
                            1 -> format = SongFormat.ACCOMPANY_FRAGMENT
                            2 -> format = SongFormat.SONG
                        }
                    }
                }
            }

            // A song already resolved with the same songId and the same re-serialized option
            // returns its stored code, so repeated calls give the same value without hashing.
            val existingSongCode: InternalSongCode? =
                SongCodeStore.songCodes.firstOrNull {
                    it.songId == songId && it.jsonOption == formatString
                }
            if (existingSongCode != null) {
                return existingSongCode.songCode
            }

            // The hash input uses the raw jsonOption, not formatString, and Kotlin string
            // concatenation turns a null option into the text null.
            val unsignedSongCode = Utils.hash64(EncryptUtils.MD5(songId + jsonOption))
            // Negative hashes are shifted up by 2^63 into the non-negative range: -1 becomes
            // Long.MAX_VALUE and Long.MIN_VALUE becomes 0.
            val songCode = if (unsignedSongCode < 0) {
                unsignedSongCode - Long.MIN_VALUE
            } else {
                unsignedSongCode
            }

            val internalSongCode = InternalSongCode(
                songCode = songCode,
                time = 0,
                songId = songId,
                jsonOption = formatString,
                mediaType = format.type,
                offsetBegin = 0,
                offsetEnd = 0,
                urlToken = "",
                lyricOffset = 0,
                songUrl = "",
            )
            // Takes the same lock that loadSongCodesFromDb holds when it swaps in a new list.
            synchronized(SongCodeStore.lock) {
                SongCodeStore.songCodes.add(internalSongCode)
            }
            // Persisting runs on CachePaths.scope without waiting, so the code is returned before
            // the record reaches the database.
            CachePaths.scope.launch {
                saveSongCodeRecord(internalSongCode)
            }
            return songCode
        }

        fun checkPreloaded(songCode: Long): Int {
            val internalSongCode = SongCodeStore.find(songCode)
            // A songCode of 0 from SongCodeStore.find is treated as no record for this code.
            if (internalSongCode.songCode == 0L) {
                LogManager.instance().error("MccExService", "songCode $songCode not found")
                return ServiceCode.INVALID_ARGUMENT.code
            }
            val songCodeVal = internalSongCode.songCode

            // The five files are checked in order, and the first invalid one returns
            // ERROR_GENERAL; each check may delete files, so a failed call can leave this song's
            // cache partly or fully cleared.
            val songFile = CachePaths.songFilePath(songCodeVal, internalSongCode.mediaType)
            if (!isCachedFileValid(internalSongCode, songFile)) {
                LogManager.instance().debug("MccExService", "songCode $songCode is not preloaded")
                return ServiceCode.ERROR_GENERAL.code
            }

            val lyricFile = CachePaths.lyricFilePath(songCodeVal)
            if (!isCachedFileValid(internalSongCode, lyricFile)) {
                LogManager.instance().debug("MccExService", "songCode $songCode is not preloaded")
                return ServiceCode.ERROR_GENERAL.code
            }

            val pitchFile = CachePaths.pitchFilePath(songCodeVal)
            if (!isCachedFileValid(internalSongCode, pitchFile)) {
                LogManager.instance().debug("MccExService", "songCode $songCode is not preloaded")
                return ServiceCode.ERROR_GENERAL.code
            }

            val offsetFile = CachePaths.offsetFilePath(songCodeVal)
            if (!isCachedFileValid(internalSongCode, offsetFile)) {
                LogManager.instance().debug("MccExService", "songCode $songCode is not preloaded")
                return ServiceCode.ERROR_GENERAL.code
            }

            val scoreFile = CachePaths.scoreFilePath(songCodeVal)
            if (!isCachedFileValid(internalSongCode, scoreFile)) {
                LogManager.instance().debug("MccExService", "songCode $songCode is not preloaded")
                return ServiceCode.ERROR_GENERAL.code
            }

            LogManager.instance().debug("MccExService", "songCode $songCode is preloaded")
            return ServiceCode.SUCCESS.code
        }

        fun isCachedFileValid(
            internalSongCode: InternalSongCode,
            filePath: String,
        ): Boolean {
            if (filePath.isEmpty()) {
                return false
            }
            var exists = false
            val file = File(filePath)
            // Only a present, non-empty file goes on to the age check, which uses the record's
            // time, so all five files share one expiry.
            if (file.exists() && file.length() > 0) {
                // token 过期判定
                val t = internalSongCode.time
                val now = System.currentTimeMillis()
                // Worked example: with tokenExpireSeconds of 3600 the limit is 3,600,000 ms, so a
                // record stamped at 1,000,000 counts as expired from now = 4,600,000 onward.
                val tokenExpireTime = CachePaths.tokenExpireSeconds * 1000
                // Expiry removes every cached file of the song, not just filePath, so the
                // remaining checks in checkPreloaded also fail.
                if (now - t >= tokenExpireTime) {
                    LogManager.instance().debug(
                        "MccExService",
                        "checkTokenValid: token expired and clear cache file"
                    )
                    // token 过期,删除文件
                    File(
                        CachePaths.songFilePath(
                            internalSongCode.songCode,
                            internalSongCode.mediaType
                        )
                    ).delete()
                    File(CachePaths.lyricFilePath(internalSongCode.songCode)).delete()
                    File(CachePaths.pitchFilePath(internalSongCode.songCode)).delete()
                    File(CachePaths.offsetFilePath(internalSongCode.songCode)).delete()
                    File(CachePaths.scoreFilePath(internalSongCode.songCode)).delete()
                } else {
                    exists = true
                }
            }

            if (!exists) {
                LogManager.instance().debug("MccExService", "fileExistsAndValid: $filePath is invalid")
                // Missing, empty and expired paths are all deleted here; after expiry this repeats
                // the delete already done above.
                file.delete()
            }
            return exists
        }
    }
}
