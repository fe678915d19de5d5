/*
 * Keeps emoji lists by id, plus a recently used emoji list held in a seven-entry LruCache and
 * saved as a JSON array in Preferences. The init block builds the cache and refills it from the
 * saved array. saveLatelyEmoji updates the cache and writes it back, while loadEmojiList parses a
 * saved array and, for the recent-emoji key, also feeds each entry into the cache.
 */
package app.chat

import android.util.LruCache
import app.delegate.ActivityStateChecker
import com.daltavia.ui.emoji.bean.EmojiCustom
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.Preferences
import util.StringUtils
import json.JsonUtils
import org.json.JSONArray

/**
 * 聊天面板表情缓存管理类
 */
object EmojiCacheManager {

    private val emojiListCache: HashMap<String, ArrayList<EmojiCustom>> =
        hashMapOf<String, ArrayList<EmojiCustom>>()
    private val emojiCache: HashMap<String, EmojiCustom> = hashMapOf<String, EmojiCustom>()

    private val TAG = EmojiCacheManager::class.java.simpleName

    private const val KEY_LATELY_EMOJI_KEY = "lately_emoji_preview"

    private val KEY_EMOTICON_RES_URL = "emoticon_res_url"

    var currentEmojiId = ""
        private set
    private var recentEmojiCache: LruCache<String, EmojiCustom>?

    /**
     * 格式化为 [name] 的标签类型
     */
    @JvmStatic
    fun toEmojiTag(name: String?): String {
        // For "smile" this gives "[smile]"; a name that StringUtils.isEmpty rejects gives an empty
        // string.
        if (StringUtils.isEmpty(name)) {
            return ""
        }
        return "[${name}]"
    }

    @JvmStatic
    fun getEmojiList(id: String?): ArrayList<EmojiCustom>? = emojiListCache[id]

    @JvmStatic
    fun hasCurrentEmojiList(): Boolean = getEmojiList(currentEmojiId) != null

    /**
     * 存储最近使用的 emoji 表情
     */
    @JvmStatic
    fun saveLatelyEmoji(emoji: EmojiCustom? = null): ArrayList<EmojiCustom> {
        // LruCache.snapshot orders entries from least to most recently used. Saving A, then B,
        // then C therefore stores [A, B, C] in Preferences and returns [C, B, A], newest first.
        // Once seven entries are held, putting an eighth evicts the least recently used one.
        val emojiList = arrayListOf<EmojiCustom>()
        // 将最新选中的表情放入最近使用缓存
        emoji?.apply { recentEmojiCache?.put(key, this) }
        // 将缓存中的最近使用表情转成数组存储
        val snapshot = recentEmojiCache?.snapshot()

        snapshot?.let {
            val jsonArr = JSONArray()
            val iterator = it.keys
            iterator.forEach { key ->
                val customEmoji = it[key]
                customEmoji?.apply {
                    jsonArr.put(toJson())
                    // 逆序插入，到达最近的最前面
                    emojiList.add(0, this)
                }
            }
            Preferences.putString(KEY_LATELY_EMOJI_KEY, jsonArr.toString())
        }

        return emojiList
    }

    /**
     * 加载表情列表表情
     */
    fun loadEmojiList(key: String?): ArrayList<EmojiCustom>? {
        val value = Preferences.getString(ActivityStateChecker.getAppContext(), key, "")
        LogUtils2.dTag(TAG, "getDownloadRes key = $key value = $value")
        if (!StringUtils.isEmpty(value)) {
            // JSONArray throws JSONException on malformed text, and nothing here catches it.
            val latelyArr = JSONArray(value)
            val emojiList = arrayListOf<EmojiCustom>()
            for (i in 0 until latelyArr.length()) {
                val jsonStr = latelyArr.getString(i)
                val customEmoji: EmojiCustom? = JsonUtils.fromJson(jsonStr, EmojiCustom::class.java)
                customEmoji?.apply { emojiList.add(this) }
                // For the recent-emoji key, each parsed emoji is also put into recentEmojiCache.
                if (key == KEY_LATELY_EMOJI_KEY) customEmoji?.apply { recentEmojiCache?.put(this.key, this) }
            }
            return emojiList
        }
        return null
    }

    init {
        // The cache must exist before loadEmojiList runs, because that method writes into it.
        recentEmojiCache = LruCache<String, EmojiCustom>(7)
            val latelyList = loadEmojiList(KEY_LATELY_EMOJI_KEY)
        LogUtils2.dTag(TAG, "init latelyList = $latelyList")
        if (!latelyList.isNullOrEmpty()) {
            latelyList.forEach {
                recentEmojiCache?.put(it.key, it)
            }
        }
    }

}
