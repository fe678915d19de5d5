/*
 * The smart-recommend experiment of the conversation list, as the server last described it
 * (v3/chats/recom_exps/exp_info): whether the recommend tab shows and what the smart sort adds.
 */
package app.chat.message

import com.daltavia.ui.message.bean.RecomExpInfo

object RecommendExpManager {
    @Volatile
    private var info: RecomExpInfo? = null

    @JvmStatic
    fun update(expInfo: RecomExpInfo?) {
        info = expInfo
    }

    @JvmStatic
    fun isRecommendTabEnabled(): Boolean = info?.enable == true

    @JvmStatic
    fun isRecentVisitorEnabled(): Boolean = info?.recent_visitor == true

    @JvmStatic
    fun isSystemMsgEnabled(): Boolean = info?.system_msg == true

    /** How far back the smart sort looks, in milliseconds. */
    @JvmStatic
    fun getLimitMillis(): Long = (info?.limit_seconds ?: 0L) * 1000
}
