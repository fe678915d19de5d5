/*
 * Holds bubble, text color, medal and wreath settings for both chat sides and turns a side's
 * bubble key into a drawable from a downloaded PNG, memoised per instance so later renders skip
 * the file.
 */
package com.daltavia.ui.message.bean

import android.graphics.drawable.Drawable
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.message.detail.adapter.BubbleDrawableLoader
import app.configuration.DownloadUtil
import java.io.File
import me.daltavia.R

/**
 * 聊天气泡配置获取
 */
data class BubbleControlData(
    var selfBubleUrl: String? = null,// 自定义气泡框皮肤
    var otherBubleUrl: String? = null,
    var selfMsgTextColor: Int = DEFAULT_TEXT_COLOR,//自定义气泡框文字颜色
    var otherMsgTextColor: Int = DEFAULT_TEXT_COLOR,
    var selfWreathSvgaName: String? = null,//自定义气泡框
    var selfMedalSuitName: String? = null,//勋章 name
    var otherMedalSuitName: String? = null,//勋章 name
    var otherWreathSvgaName: String? = null,//自定义气泡框
    var selfWreathUrl: String? = null,//自定义气泡框
    var otherWreathUrl: String? = null,//自定义气泡框
) {
    companion object {
        /**
         * Read once from app resources when the class first initialises, so the app context must
         * be set by then.
         */
        val DEFAULT_TEXT_COLOR =
            ContextCompat.getColor(AppContextHolder.getContext(), R.color.bubble_default_text_color)
    }

    fun checkIsValidColor(value: String?): Boolean =
        if (value == null || !value.startsWith("#")) {
            false
        } else {
            // Checks only prefix and length: #FF0000 and #80FF0000 pass, as would #GGGGGG.
            value.length == 7 || value.length == 9
        }

    /**
     * Per-instance, so a copy() starts with an empty cache.
     */
    private val bubbleCache = ArrayMap<String, Drawable?>(4)

    fun getBubble(isMe: Boolean): Drawable? {
        var bubbleWebUrl = if (isMe) selfBubleUrl else otherBubleUrl
        // A null key yields null without touching the cache.
        return bubbleWebUrl?.let {
            // containsKey tells a cached null apart from a missing entry.
            val cached = bubbleCache.containsKey(it)
            if (cached) {
                bubbleCache[it]
            } else {
                // Key abc maps to BUBBLE_PATH + abc.png.
                val picturePath = DownloadUtil.BUBBLE_PATH + it + ".png"
                val file = File(picturePath)
                // Cache the result even when loading failed, so the file is not read again
                val drawable = BubbleDrawableLoader.loadDrawable(file)
                bubbleCache[it] = drawable
                drawable
            }
        }
    }

    fun getBubbleTextColor(isMe: Boolean): Int? {
        return if (isMe) selfMsgTextColor else otherMsgTextColor
    }
}
