/*
 * A server-configured text with its look: the words, their colour and size (sp).
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

data class TextThemeData(
    val text: String? = null,
    val color: String? = null,
    val size: Int? = null
) : Serializable
