/*
 * Routes each room chat payload by its msgType string to a ConfigManager handler or flow. Bubble,
 * single-contribution and birthday messages are handed whole to handlers on the main dispatcher.
 * Daily top-contributor and noble messages become beans, and are emitted only when they name the
 * member in rtcMember. Unknown types are dropped.
 */
package com.daltavia.ui.live.business.videoview

import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.live.business.videoview.bean.NobleButtonBean
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.live.business.videoview.ConfigManager
import com.obrovan.core.common.utils.AppContextHolder
import chat.ChatPayloadImpl
import logging.LiveLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Dispatches room IM messages by their "msgType" field
class RtcMessageCollector(private val viewModel: ConfigManager,
                          private val scope: CoroutineScope) :
    FlowCollector<ChatPayloadImpl> {
    override suspend fun emit(value: ChatPayloadImpl) {
        // Payloads without a JSON body are skipped before any dispatch.
        val jsonObj = value.jsonObject ?: return
        val msgType = jsonObj.optString("msgType") ?: return
        when (msgType) {
            "LIVE_ROOM_BUBBLES" -> {
                // withContext suspends emit until the handler finishes on the main thread, so the
                // next message is not collected before this one is handled.
                withContext(Dispatchers.Main) {
                    viewModel.handleBubblesMessage(jsonObj)
                }
            }
            "DAILY_CONTRIBUTE_TOP_1" -> {
                val avatar = jsonObj.optString("avatar")
                val icon = jsonObj.optString("icon")
                val memberId = jsonObj.optString("member_id")
                // Only a message naming the member in rtcMember is forwarded, and id and memberId
                // both get that same key.
                if (memberId == viewModel.rtcMember?.member?.memberKey) {
                    viewModel.dailyContributionHandler.emit(LiveDailyContribution().apply {
                        this.memberId = memberId
                        this.id = memberId
                        this.avatar = avatar
                        this.icon = icon
                    })
                }
            }
            "LIVE_SINGLE_CONTRIBUTION" -> {
                withContext(Dispatchers.Main) {
                    viewModel.handleSingleContribution(jsonObj)
                }
            }
            "FEE_SINGLE_GROUP_ON_MIC" -> {
                // The handler receives whatever optJSONObject returns, including null when the key
                // is absent.
                val contentObj = jsonObj.optJSONObject("fee_single_group_on_mic")
                LiveLogger.getLogger().v(
                    viewModel.TAG,
                    "observeIm :: FEE_SINGLE_GROUP_ON_MIC, legacyRoomId = ${viewModel.room?.getLegacyRoomId()}, rtcMember = ${viewModel.rtcMember?.member?.memberKey}, presenter = ${viewModel.presenter?.id}"
                )
                // Unlike the other branches, this one is launched in the given scope rather than
                // awaited, so emit returns at once and runCatching swallows any exception from the
                // handler.
                scope.launch {
                    kotlin.runCatching {
                        viewModel.handleFeeSingleGroupOnMic(contentObj)
                    }
                }
            }

            "VIDEO_ROOM_BIRTHDAY" -> {
                withContext(Dispatchers.Main) {
                    viewModel.handleBirthdayMessage(jsonObj)
                }
            }

            "VIDEO_ROOM_NOBEL" -> {
                val id = jsonObj.optString("id")
                if (id == viewModel.rtcMember?.member?.memberKey) {
                    NobleButtonBean().apply {
                        this.id = id
                        this.nobel = jsonObj.optString("nobel")
                        // The noble level string is mapped to an icon bean through the app
                        // context, and url stays null when no bean is found.
                        val noble = NobleVipClientBean.obtainNobleVipIcon(nobel, AppContextHolder.getContext())
                        this.url = noble?.info_noble_url
                    }.also {
                        viewModel.nobelFlow.emit(it)
                    }
                }
            }
            else -> {
            }
        }
    }
}
