/*
 * Formats friendship (intimacy) scores for the relation badges, and loads the intimacy settings
 * that limit functions (calls, matchmaker) with some members.
 */
package app.relation2

import app.api.ApiResultHandler
import com.daltavia.ui.message.bean.FriendshipLevelResponseBody
import com.obrovan.core.common.api.ResponseBaseBean
import msgfilter.FunctionLimitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode

private typealias Settings = ResponseBaseBean<FriendshipLevelResponseBody>

object FriendshipManager {
    /**
     * The score as shown on a badge: below 10000 as is, above in units of ten thousand ("w") with
     * one decimal, trailing ".0" dropped. Example: 980 -> "980", 12345 -> "1.2w", 20000 -> "2w".
     */
    @JvmStatic
    fun formatScoreDecimal(score: Int): String {
        if (score < 10000) return score.toString()
        val value = BigDecimal(score).divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros()
        return value.toPlainString() + "w"
    }

    /**
     * Loads the intimacy settings (GET v3/grow_up_v2/intimacy/setting) and hands each function's
     * limit (its limited members and limit type) to FunctionLimitManager.
     */
    @JvmStatic
    fun loadFriendshipConfig() {
        ApiResultHandler.getAppealService().getIntimacySettings().enqueue(object : Callback<Settings> {
            override fun onResponse(call: Call<Settings>, response: Response<Settings>) {
                response.body()?.data?.function_limits?.forEach {
                    val scene = it.scene ?: return@forEach
                    FunctionLimitManager.update(scene, it.member_ids.orEmpty(), it.limit_type)
                }
            }

            override fun onFailure(call: Call<Settings>, t: Throwable) = Unit
        })
    }

    /** Whether [function] (audio_1v1, video_1v1, matchmaker) is limited for the member (FunctionLimitManager's limits). */
    @JvmStatic
    fun isFunctionLimited(memberId: String?, function: String): Boolean =
        msgfilter.FunctionLimitManager.isLimited(memberId, function)

    /** The level of [function]'s limit, the limit type the server gave it as a number (0 when none). */
    @JvmStatic
    fun getFunctionLimitLevel(function: String): Int =
        msgfilter.FunctionLimitManager.getLimitType(function)?.toIntOrNull() ?: 0
}
