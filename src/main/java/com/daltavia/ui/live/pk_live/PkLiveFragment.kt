/*
 * The PK live room page of the live-room container (also its page for rooms of no known kind); its
 * room comes in the arguments the container gives it. While the page is in front, its room is the
 * one the PK room's view model (PkLiveViewModel) holds for the room's presenter tools.
 */
package com.daltavia.ui.live.pk_live

import androidx.fragment.app.Fragment
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.PkLiveViewModel

class PkLiveFragment : Fragment() {

    private val pkLiveViewModel: PkLiveViewModel by activityViewModel()

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        pkLiveViewModel.setRoom(arguments?.getSerializable(BaseLiveRoomActivity.getLiveRoom2Key()) as? PkLiveRoom)
    }
}
