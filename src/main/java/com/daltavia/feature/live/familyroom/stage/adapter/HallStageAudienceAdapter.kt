/*
 * Abstract base for the audience list adapter. Its companion's getCallback is what
 * HallStageAudienceClickListener calls on a click.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 观众列表
 */
abstract class HallStageAudienceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        // 调用即抛出 NullPointerException
        @JvmStatic
        fun getCallback(adapter: HallStageAudienceAdapter?): ((String?) -> Unit)? {
            throw NullPointerException()
        }
    }
}
