/*
 * Reacts to each room data emission by refreshing the background and room fragment, passing the
 * data to the view model and helpers, then setting up the party room's parts in a fixed order.
 * Collection suspends while the flow emits, so it needs its own coroutine.
 */
package com.daltavia.feature.live.partyroom

import android.util.Log

suspend fun LivePartyRoomFragment.collectLiveRoomFlow() {
    viewModel.liveRoomFlow.collect { data ->
        Log.e("DevUser_test_viewModel", "RoomFlowCoroutine-----onRoomDataLoaded: $data")

        // Set before any binding step, so the flag is already true while they run.
        mOnCalled = true
        // The data is nullable, so a null emission still runs every step below with null values.
        video_room_bg_iv.setImage(data?.room?.extBackground)

        mRoomFragment?.bindRoomData(data?.room)

        viewModel.initAfterRoomData(data)

        mCupidUnbindHelper.init(data)

        // 是否CP
        if (BuildConfig.DEBUG) {
            val cpInfo = LiveCpInfoManager.findCpInfo(data)
            Log.e(
                "DevUser_test_viewModel",
                "RoomFlowCoroutine-----是否CP  找我 or 换TA--- ${LiveCpInfoManager.canModify(data)}"
            )
            Log.e("DevUser_test_viewModel", "RoomFlowCoroutine-----是否CP--- cpInfo=$cpInfo")
        }

        bindBottomPartyRoomData(data)

        initAdFragment()

        initConnectManagerView()

        initManager()

        initAudioLinkPlayer()

        addCoupleMicFragment()

        resetHeartBeatStatus()

        checkApplyConnection()
    }
}
