/*
 * Downloads an emoji resource only when the zip name in its url differs from the value stored
 * under keyRes plus id. Otherwise it reloads the cached emoji list from storage into EmojiCache.
 * downloadEmojiAsync runs this check on the caller's executor. An in-memory map, keyed the same
 * way, records a state for each resource, so a repeat request for a key that is already marked is
 * skipped. The download response goes to the caller's callback.
 */
package uikit

import android.text.TextUtils
import app.network3.NetworkManager
import app.refresh.RefreshLogs
import com.daltavia.ui.emoji.bean.EmojiCustom
import com.obrovan.core.uikit.emoji.bean.EmojiDownloadRes
import emoji.EmojiCache
import emojiapi.EmojiService
import json.JsonUtils
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Callback
import storage.StorageManager
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService

object EmojiDownloader {
    val TAG = EmojiDownloader::class.java.simpleName

    /**
     * Created lazily by setResState. Keys are keyRes + id, and a null part appears in the key as
     * the text null.
     */
    var resIdMap: HashMap<String, Int>? = null

    const val STATE_UNKNOWN = 8

    const val STATE_DONE = 1

    const val STATE_DOWNLOADING = 2

    const val STATE_FAILED = 3

    fun downloadResFiles(
        keyRes: String?,
        id: String?,
        url: String?,
        callback: Callback<ResponseBody>?
    ) {
        // An empty url counts as up to date, so it only triggers the cache reload.
        if (!isResOutdated(keyRes, id, url)) {
            RefreshLogs.getRefreshLogger().i(TAG, "downLoadResFiles :: giftId = $id  url = $url  exist "  + " return ")
            val emojiJson = StorageManager.getSecondaryStore().getString("pref_emoji_list","")
            RefreshLogs.getRefreshLogger().i(TAG,"no need down data = $emojiJson")
            if (!TextUtils.isEmpty(emojiJson)) {
                val emojiList = ArrayList<EmojiCustom>()
                // Each array element is converted on its own. An element that converts to null is
                // skipped; the others fill the emoji map by key and are saved as a list.
                val jsonArray = JSONArray(emojiJson)
                val size = jsonArray.length()
                for (i in 0 until size) {
                    val emojiCustom = JsonUtils.JsonConverter.fromJson(jsonArray.get(i).toString(), EmojiCustom::class.java)
                    if (emojiCustom != null) {
                        emojiList.add(emojiCustom)
                        EmojiCache.getEmojiMap()[emojiCustom.key] = emojiCustom
                    }
                }
                EmojiCache.saveEmojis(emojiList)
            }
            return
        }

        val resourceKey = keyRes + id
        // 获取当前下载状态
        synchronized(this) {
            val resState = getResState(resourceKey)
            // The state is set before the request starts, so a repeat call for the same key returns
            // here even while the first download is still running.
            if (resState == STATE_DONE) {
                return
            } else {
                setResState(resourceKey, STATE_DONE)
            }
        }

        val emojiService: EmojiService = NetworkManager.getInstance().createService(EmojiService::class.java)
        emojiService
            .download(url)
            .enqueue(callback)
    }

    @Synchronized
    fun getResState(name: String): Int {
        if (resIdMap != null && resIdMap!!.containsKey(name)) {
            return resIdMap!![name]!!
        }
        // Missing keys give 0, which matches none of the STATE_ constants.
        return 0
    }

    @Synchronized
    fun setResState(name: String, state: Int) {
        if (resIdMap == null) {
            resIdMap = HashMap()
        }
        resIdMap?.put(name, state)
    }

    private fun isResOutdated(keyRes: String?, id: String?, url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val currentResMd5 = getResNameFromUrl(url)
        val oldGiftMd5 = StorageManager.getPrimaryStore().getString(keyRes + id)
        RefreshLogs.getRefreshLogger().i(
            TAG,
            " id -> $id ,currentResMd5 -> $currentResMd5 ,oldGiftMd5 = $oldGiftMd5    url = $url "
        )
        return oldGiftMd5 != currentResMd5
    }

    fun getResNameFromUrl(url: String?): String? {
        // Takes the text after the last slash and before .zip, so a/b/abc.zip gives abc; a null
        // url gives null.
        return url?.substringAfterLast("/")?.substringBefore(".zip")
    }

    fun downloadEmojiAsync(
        executor: ExecutorService,
        keyRes: String?,
        emojiRes: EmojiDownloadRes.EmojiTab?,
        callback: Callback<ResponseBody>
    ) {
        val id = emojiRes?.id
        val url = emojiRes?.url
        executor.execute {
            downloadResFiles(keyRes, id, url, callback)
        }
    }
}
