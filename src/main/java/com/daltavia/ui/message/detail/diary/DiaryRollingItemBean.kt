/*
 * One heart-diary entry rolling in the conversation list's banner: its category (the title) and
 * its text.
 */
package com.daltavia.ui.message.detail.diary

import java.io.Serializable

data class DiaryRollingItemBean(
    val category: String? = null,
    val desc: String? = null
) : Serializable
