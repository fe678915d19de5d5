/*
 * Turns each record from the gift consume flow into on-screen feedback and an analytics event.
 * emit only forwards to onGiftConsumed, so the handler can also be called directly. The record's
 * gift and target feed the repeat-click view, the effect and the tracking call. Closing the panel
 * is launched in the fragment's lifecycle scope, while the tracking call runs inline.
 */
package com.daltavia.ui.live.love_video

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import enter.LiveEnterTypeTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import melveren.MelveRenRoomUtils
import app.gift.backpack.SensorsTrackerHolder
import zj.ActionLog
import zj.SensorsTracker
import app.delegate.ActivityUtils

/**
 * Gift consume flow collector of [BaseMelveRenFragment].
 *
 * For every consumed gift it shows the repeat-click view and the gift effect, closes the gift
 * dialog and reports the "gift_sent_success" sensors event.
 */
class GiftConsumeCollector(
    private val fragment: BaseMelveRenFragment
) : FlowCollector<GiftConsumeRecord?> {

    override suspend fun emit(value: GiftConsumeRecord?) {
        onGiftConsumed(value)
    }

    /**
     * 礼物消耗
     */
    suspend fun onGiftConsumed(giftConsumeRecord: GiftConsumeRecord?) {
        // A null record is ignored entirely: nothing is shown, closed or tracked.
        if (giftConsumeRecord != null) {
            // 处理重复单击效果
            if (fragment.mRepeatView != null) {
                // A missing gift id falls back to 0, while the icon URL and the target id are
                // passed on even when null.
                fragment.mRepeatView?.showRepeatClick(
                    giftConsumeRecord.gift?.gift_id ?: 0,
                    giftConsumeRecord.gift?.icon_url,
                    giftConsumeRecord.target?.member_id
                )
            }

            // 礼物动画效果
            (giftConsumeRecord.target?.member_id ?: "").let { R ->
                fragment.apply {
                    // A missing target id becomes an empty string, so showGiftEffect always gets a
                    // non-null id; the third argument is always null here.
                    showGiftEffect(R, giftConsumeRecord, null)
                }

            }
            // 关闭礼物赠送面板
            fragment.lifecycleScope.launch {
                // Emitting false makes GiftDialogComposable stop drawing the dialog, and then the
                // compose view that hosts it is hidden; the launch is tied to the fragment's
                // lifecycle scope.
                fragment.showGiftGiveDialog.emit(false)
                fragment.mComposeView?.visibility = View.GONE
            }
            // sensorsdata 礼物发送成功事件
            fragment.apply {
                // The consume amount is price times count, so a gift priced 10 and sent 3 times
                // reports 30. The target is looked up twice with findMember and the current
                // member's id, so target_ID and target_user_state come from the same member.
                // gift_ID and gift_request_ID both carry the gift id.
                SensorsTracker.trackEvent(
                    "gift_sent_success",
                    SensorsModel.build()
                        .rose_consume_amount(giftConsumeRecord.gift.price * giftConsumeRecord.count)
                        .situation_type(ActionLog.situation().type())
                        .room_ID(videoRoom?.room_id)
                        .target_ID(videoRoom?.let { MelveRenRoomUtils.findMember(it, currentMember?.id)?.id })
                        .gift_name(giftConsumeRecord.gift?.name)
                        .gift_ID(giftConsumeRecord.gift?.gift_id?.toString())
                        .gift_request_ID(giftConsumeRecord.gift?.gift_id?.toString())
                        .gift_amount(giftConsumeRecord.count)
                        .gift_price(giftConsumeRecord.gift.price)
                        .target_user_state(
                            ActivityUtils.getUserState(
                                context,
                                (videoRoom?.let { MelveRenRoomUtils.findMember(it, currentMember?.id)?.id })
                            )
                        )
                        .user_state(ActivityUtils.getUserState(context, ExtCurrentMember.uid()))
                        .enter_type(LiveEnterTypeTracker.currentType())
                        .live_room_enter_type(videoRoom?.enterRoomType)
                        .live_room_enter_id(videoRoom?.enterRoomUuid ?: "")
                        .gift_sent_success_refer_event(SensorsTrackerHolder.source)
                )
            }
        }
    }

}
