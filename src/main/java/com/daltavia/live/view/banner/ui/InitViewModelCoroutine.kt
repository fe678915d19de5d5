/*
 * Reacts to each room emitted by a LiveRoomViewModel by loading the banner, card play, serious
 * gift and active collections through the fragment's view model. The steps run in order, each
 * after one second, so the delays add up. For a regular room with card play, the banner loads at
 * about 1 s, card play at 2 s, the gift request at 3 s and the collection fetch at 4 s.
 */
package com.daltavia.live.view.banner.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.errors.RoomMode
import livelog.LiveLog
import liveroom.LiveRoomViewModel

internal fun DalmeDexFragment.initViewModelCoroutine(liveRoomViewModel: Lazy<LiveRoomViewModel>) {
    lifecycleScope.launch {
        liveRoomViewModel.value.liveRoomState.collect { room ->
            mLiveRoomCache = room
            mPresenterId = liveRoomViewModel.value.presenter().id

            room ?: return@collect

            // Union and family halls hide the banner without waiting, which moves every later step
            // one second earlier.
            if (room.mode == RoomMode.UNION_HALL.value || room.mode == RoomMode.FAMILY_HALL.value) {
                _binding?.mainView?.visibility = View.GONE
            } else {
                withContext(Dispatchers.Main) {
                    delay(1000)
                    loadBanner()
                }
            }

            if (isAllowShowCardPlay(room.mode)) {
                withContext(Dispatchers.Main) {
                    delay(1000)
                    showCardPlay(room)
                }
            } else {
                _binding?.cardPlayView?.visibility = View.GONE
            }

            // Serious gift is requested at most once, and only for a valid room id
            withContext(Dispatchers.Main) {
                delay(1000)
                // The flag is fragment state, so after the first request no later room triggers
                // another one.
                if (room.roomId > 0 && !seriousGiftHasRequest) {
                    LiveLog.logger().v(TAG, "initViewModel :: delay 1000, getSeriousGift(), liveId=${room.liveId}, roomId=${room.roomId}, mode=${room.mode}")
                    viewModel.loadSeriousGift(
                        liveId = room.liveId.toString(),
                        roomId = room.roomId.toString(),
                        mode = room.mode.toString()
                    )
                    seriousGiftHasRequest = true
                }
            }

            // pk
            withContext(Dispatchers.Main) {
                delay(1000)
                LiveLog.logger().v(TAG, "initViewModel :: delay 1000, getPkActive()")
                val cupidId = liveRoomViewModel.value.presenter().id
                viewModel.fetchActiveCollections(cupidId, room.liveId.toString(), room.roomId.toString(), room.mode.toString())
            }
        }
    }
}
