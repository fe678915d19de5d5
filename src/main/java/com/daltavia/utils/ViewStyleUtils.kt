/*
 * Formats millisecond durations as clock text and applies hex color strings to views. When a
 * string is not a valid hex color, it falls back to a color resource. The setter functions are
 * thin wrappers over the nullable View and TextView extensions, which return without change when
 * the view or the context is null.
 */
package com.daltavia.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import uikit.ColorUtils
import me.daltavia.R
import java.util.Locale

object ViewStyleUtils {
    fun formatDuration(milliseconds: Long): String {
        // Adding 0.5 before truncating rounds to the nearest second. For example, 61,500 ms gives
        // 62 s and prints 01:02, while 3,661,000 ms prints 01:01:01. Hours are not capped at 24.
        val seconds = (milliseconds / 1000.0 + 0.5).toInt()
        val second = seconds % 60
        val min = seconds / 60 % 60
        val hour = seconds / 3600
        return if (hour == 0) {
            String.format(Locale.CHINA, "%02d:%02d", min, second)
        } else {
            String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second)
        }
    }

    /**
     * 设置背景色
     *
     * @param view         需要设置背景色的控件
     * @param context      上下文
     * @param bgColor      背景色
     */
    fun setViewBackground(view: View?, context: Context?, bgColor: String?) {
        view.applyBackgroundColor(context, bgColor)
    }

    fun View?.applyBackgroundColor(context: Context?, bgColor: String?, defaultBgColor: Int = R.color.default_background_color) {
        if (this == null) {
            return
        }
        if (context == null) {
            return
        }
        // The validity check guards Color.parseColor, which throws on a string it cannot parse.
        if (ColorUtils.isValidHexColor(bgColor)) {
            setBackgroundColor(Color.parseColor(bgColor))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, defaultBgColor))
        }
    }

    /**
     * 设置文字颜色
     *
     * @param view        需要设置字体颜色的控件
     * @param context     上下文
     * @param fontColor   文字色
     */
    fun setTextViewColor(view: TextView?, context: Context?, fontColor: String?) {
        view.applyTextColor(context, fontColor)
    }

    fun TextView?.applyTextColor(context: Context?, fontColor: String?, defaultFontColor: Int = R.color.default_text_color) {
        if (context == null) {
            return
        }
        if (this == null) {
            return
        }
        if (ColorUtils.isValidHexColor(fontColor)) {
            setTextColor(Color.parseColor(fontColor))
        } else {
            setTextColor(ContextCompat.getColor(context, defaultFontColor))
        }
    }
}
