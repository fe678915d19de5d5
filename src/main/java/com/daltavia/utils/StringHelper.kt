/*
 * Text helpers for member cards: formatLiveStatus turns a live_status code into its label from the
 * given labels (empty for an unknown code), with the given non-null parts before it and the suffix after.
 */
package com.daltavia.utils

import android.content.Context

object StringHelper {
    @JvmStatic
    fun formatLiveStatus(
        labels: Array<String>, status: Int, context: Context?,
        prefix: String?, name: String?, scene: String?, suffix: String? = null
    ): String = listOfNotNull(prefix, name, scene, labels.getOrNull(status) ?: "", suffix).joinToString("")
}
