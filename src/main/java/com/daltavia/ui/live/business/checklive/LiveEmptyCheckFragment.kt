/*
 * The live room's empty-room check piece (route /live/live_empty_check), added by the room page. Its
 * layout live_empty_check_fragment binds no views; the fragment inflates it through the data binding
 * mapper. When the room's watched seat is found empty (or the room arrives with it empty) and nobody
 * presents the room, it opens the
 * empty-living hint (/live/empty_living_hint_dialog) once.
 */
package com.daltavia.ui.live.business.checklive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router

class LiveEmptyCheckFragment : Hilt_LiveEmptyCheckFragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.live_empty_check_fragment, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The seat list may be found empty before the room is known (or before this piece is added):
        // the room's arrival checks again.
        viewLifecycleOwner.lifecycleScope.launch {
            merge(liveRoomViewModel.micSeatEmpty, liveRoomViewModel.liveRoomState.filterNotNull().map { }).collect {
                if (liveRoomViewModel.currentRoom != null && liveRoomViewModel.presenter().id.isEmpty() && watchedSeatEmpty()) showHint()
            }
        }
    }

    /** The seat the room watches (by its mic mode) holds nobody. */
    private fun watchedSeatEmpty(): Boolean =
        if (liveRoomViewModel.micConfig.micMode == 1) liveRoomViewModel.speakerSeat == null else liveRoomViewModel.watcherSeat == null

    private fun showHint() {
        if (childFragmentManager.findFragmentByTag(HINT_ROUTE) != null) return
        (Router.build(HINT_ROUTE).navigate(requireActivity()) as? DialogFragment)?.show(childFragmentManager, HINT_ROUTE)
    }

    companion object {
        const val HINT_ROUTE = "/live/empty_living_hint_dialog"
    }
}
