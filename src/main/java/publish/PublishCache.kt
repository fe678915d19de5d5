/*
 * Keeps draft moments in memory, loaded from primary storage the first time the object is used.
 * saveMoment replaces any entry with the same theme id and writes the list back; removeByTheme
 * deletes matches and writes back; findByTheme returns the first match. Video paths whose file is
 * gone are cleared on load and again on lookup.
 */
package publish

import storage.StorageManager
import com.daltavia.business.moment.publish.ui.publish.bean.PublishStorageBean
import java.io.File
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import util.StringUtils

object PublishCache {

    private const val CACHE_KEY = "publish_moments_cache"
    /**
     * Stays null until a stored cache is loaded or the first save.
     */
    private var publishMoments: ArrayList<PublishStorageBean>? = null

    init {
        val cacheText = StorageManager.primaryStore.getString(CACHE_KEY)
        if (!StringUtils.isEmpty(cacheText)) {
            val type = object : TypeToken<ArrayList<PublishStorageBean>>() {}.type
            publishMoments = JsonUtils.fromJson<ArrayList<PublishStorageBean>>(
                cacheText,
                type
            )
        }
        // Files may have been deleted since they were saved, so stale paths are cleared.
        publishMoments?.forEach {
            if (!StringUtils.isEmpty(it.videoPath)) {
                if (!File(it.videoPath!!).exists()) {
                    it.videoPath = null
                }
            }
        }
    }

    fun removeByTheme(themeId: String?) {
        val moments = publishMoments
        if (!moments.isNullOrEmpty()) {
            // A null themeId also removes entries whose theme or theme id is null, because null
            // equals null here.
            val iterator = moments.iterator()
            while (iterator.hasNext()) {
                val cacheMoment = iterator.next()
                if (cacheMoment.momentTheme?.id == themeId) { // 同一个 themeId 的缓存删掉
                    iterator.remove()
                }
            }
            StorageManager.primaryStore.put(CACHE_KEY, publishMoments?.toString())
        }
    }

    /**
     * Clears only the stored value; the in-memory list is left unchanged.
     */
    fun clear() {
        StorageManager.primaryStore.put(CACHE_KEY, null)
    }

    fun saveMoment(publishMoment: PublishStorageBean?) {
        if (publishMoment == null) return
        // The first save creates the list; otherwise entries with the same theme id are removed
        // before the new one is added.
        if (publishMoments == null) {
            publishMoments = ArrayList()
        } else {
            val iterator = publishMoments!!.iterator()
            while (iterator.hasNext()) {
                val nextMoment = iterator.next()
                if (nextMoment.momentTheme?.id == publishMoment.momentTheme?.id) { // 同一个 themeId 的缓存删掉
                    iterator.remove()
                }
            }
        }
        publishMoments?.add(publishMoment) // 保存最新的缓存
        StorageManager.primaryStore.put(CACHE_KEY, publishMoments.toString())
    }

    fun findByTheme(themeId: String?): PublishStorageBean? {
        val moments = publishMoments
        if (!moments.isNullOrEmpty()) {
            for (cacheMoment in moments) {
                // The first entry whose theme id equals themeId wins; a null themeId matches
                // entries that have no theme id.
                if (cacheMoment.momentTheme?.id == themeId) {
                    if (!StringUtils.isEmpty(cacheMoment.videoPath)) {
                        if (!File(cacheMoment.videoPath!!).exists()) {
                            cacheMoment.videoPath = null
                        }
                    }
                    return cacheMoment
                }
            }
        }
        return null
    }
}
