/*
 * A server-configured text with its look, as the upload-avatar screens apply it: the words, their
 * size (sp), colour and background colour (ARGB ints; 0 keeps the view's own) and an optional
 * typeface set in code (not part of the JSON).
 */
package com.daltavia.ui.login.bean

import android.graphics.Typeface
import java.io.Serializable

data class TextThemeData(
    val text: String? = null,
    val color: Int = 0,
    val size: Float = 0f,
    val bgColor: Int = 0,
    @Transient val typeface: Typeface? = null
) : Serializable
