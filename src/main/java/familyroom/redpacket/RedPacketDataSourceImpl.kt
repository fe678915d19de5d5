/*
 * Wraps the red packet API and turns each response into GiftSendOptions, published on a flow
 * chosen by category. Home and room go to state flows, living-duration results go to the live
 * flow, and other categories go to a non-replaying shared flow. A response with show set to false
 * publishes null. Save parses JSON and publishes it the same way, and clear resets flows to null.
 */
package familyroom.redpacket

import kotlinx.coroutines.flow.Flow
import com.daltavia.feature.live.familyroom.redpacket.bean.RedPacketInfoResponse
import gift.GiftSendOptions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import json.JsonUtils

class RedPacketDataSourceImpl(private val api: RedPacketApi) : RedPacketDataSource {

    private val roomFlow = MutableStateFlow<GiftSendOptions?>(null)

    private val liveFlow = MutableStateFlow<GiftSendOptions?>(null)

    private val homeFlow = MutableStateFlow<GiftSendOptions?>(null)

    /**
     * Has no replay or buffer. An emit with no collector is dropped, and an emit with collectors
     * suspends until each one receives it.
     */
    private val eventFlow = MutableSharedFlow<GiftSendOptions?>()

    override suspend fun getRedPacketInfo(category: String?): RedPacketInfoResponse? {
        val response = api.getRedPacketInfo(category).await(true, false)?.data
        // A null response emits nothing, so the chosen flow keeps its previous value.
        response?.let {
            // Home responses carry the fetch time as their explain text
            if (category == "home") it.explain = System.currentTimeMillis().toString()
            (if (category == "home") homeFlow else if (category == "room") roomFlow else eventFlow).emit(
                if (it.show)
                    GiftSendOptions(
                        it.title,
                        it.desc,
                        it.explain,
                        it.button,
                        it.money,
                        it.today_mic_finish == 1
                    )
                else null
            )
        }
        return response
    }

    override suspend fun postLivingDuration(
        roomId: String?,
        liveId: String?,
        mode: Int,
        category: String?
    ): RedPacketInfoResponse? {
        // Always publishes to the live flow, whatever the category. A null body emits nothing.
        return api.postLivingDuration(roomId, liveId, mode, category).await()?.data?.apply {
            liveFlow.emit(
                if (show)
                    GiftSendOptions(
                        title,
                        desc,
                        explain,
                        button,
                        money,
                        today_mic_finish == 1
                    )
                else null
            )
        }
    }

    override fun getHomeRedPacketFlow(): StateFlow<GiftSendOptions?> = homeFlow

    override suspend fun clearRedPacketInfo(category: String?) {
        // Clearing home also clears the live flow. Categories other than home and room change
        // nothing.
        if (category == "home") {
            homeFlow.emit(null)
            liveFlow.emit(null)
        } else if (category == "room") roomFlow.emit(null)
    }

    override fun getRoomRedPacketFlow(): StateFlow<GiftSendOptions?> = roomFlow

    override fun getLiveRedPacketFlow(): StateFlow<GiftSendOptions?> = liveFlow

    override fun getRedPacketEvents(): Flow<GiftSendOptions?> = eventFlow

    override suspend fun saveRedPacketInfo(category: String?, dataStr: String?) {
        val response =
            JsonUtils.fromJson(dataStr, RedPacketInfoResponse::class.java)
        // Uses the same routing as the fetch. For example, category "live" lands on the event
        // flow.
        val flow = if (category == "home") homeFlow else if (category == "room") roomFlow else eventFlow

        // Both a null response and show set to false emit null, which clears the target flow.
        if (response?.show == true) {
            flow.emit(
                GiftSendOptions(
                    response.title,
                    response.desc,
                    response.explain,
                    response.button,
                    response.money,
                    response.today_mic_finish == 1
                )
            )
        } else {
            flow.emit(null)
        }
    }
}
