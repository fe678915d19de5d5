/*
 * Reacts to each successful gift consumption emitted by the gift view model. A non-null record
 * first shows the repeat-click button for that gift and target. It then closes the gift dialog
 * state that GiftRepeatCollector opens, and finally reports a gift_sent_success event. Null
 * records are ignored.
 */
package com.daltavia.ui.message.detail.gift

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import entry.EnterTypeHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import zj.SensorsTracker
import sensors.SituationTracker
import app.gift.backpack.SensorsTrackerHolder

class GiftConsumeCollector(
    private val fragment: DetailGiftFragment
) : FlowCollector<GiftConsumeRecord?> {

    override suspend fun emit(value: GiftConsumeRecord?) {
        onGiftConsumed(value)
    }

    private suspend fun onGiftConsumed(record: GiftConsumeRecord?) {
        if (record != null) {
            // A missing gift id falls back to 0; the icon and target may be null.
            fragment.mRepeatBinding?.btnRepeatClick?.showRepeatClick(
                record.gift?.gift_id ?: 0,
                record.gift?.icon_url,
                record.target?.member_id,
                count = record.count
            )
            // The emits run inside a launched coroutine because they may suspend. The compose host
            // is hidden only after both flags are cleared, so GiftDialogContent stops drawing its
            // dialog.
            fragment.lifecycleScope.launch {
                fragment.giftShadowViewModel.visibleFlow().emit(false)
                fragment.giftShadowViewModel.hiddenFlow().emit(false)
                fragment.binding?.composeContent?.visibility = View.GONE
            }
            SensorsTracker.trackEvent(
                "gift_sent_success",
                SensorsModel.build()
                    .rose_consume_amount(record.gift.price * record.count)
                    .situation_type(SituationTracker.situationType().situationType())
                    .room_ID(fragment.mViewModel.roomId())
                    .target_ID(fragment.mViewModel.targetId())
                    .gift_name(record.gift?.name)
                    .gift_ID(record.gift?.gift_id?.toString())
                    .gift_request_ID(record.gift?.gift_id?.toString())
                    .gift_amount(record.count)
                    .gift_price(record.gift.price)
                    .target_user_state("off_seat")
                    .user_state("off_seat")
                    .enter_type(EnterTypeHolder.enterType())
                    .gift_sent_success_refer_event(SensorsTrackerHolder.referEvent())
            )
        }
    }
}
