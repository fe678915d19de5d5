/*
 * The live room's empty-room check piece (route /live/live_empty_check), added by the room page. Its
 * layout live_empty_check_fragment binds no views; the fragment inflates it through the data binding
 * mapper. When the room's own seat list, once read, or a later seat list leaves the watched seat empty and
 * nobody on the host seat, it opens the empty-living hint (/live/empty_living_hint_dialog) once.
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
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
        // Seat lists before the room's own (none yet, or emptied at entry) tell nothing: the check waits until
        // the room's seats are read (also when that was before this piece was added).
        viewLifecycleOwner.lifecycleScope.launch {
            merge(liveRoomViewModel.micSeatEmpty, liveRoomViewModel.seatsKnown.filter { it }.map { }).collect {
                if (liveRoomViewModel.seatsKnown.value && nobodyPresents() && watchedSeatEmpty()) showHint()
            }
        }
    }

    /** The room's seat list as it stands holds nobody on the host seat. */
    private suspend fun nobodyPresents(): Boolean =
        liveRoomViewModel.liveRoomRepo.getMemberListFlow().first().none { it.mic.isHost && it.member.id.isNotEmpty() }

    /** The seat the room watches (by its mic mode) holds nobody. */
    private fun watchedSeatEmpty(): Boolean =
        if (liveRoomViewModel.micConfig.micMode == 1) liveRoomViewModel.speakerSeat == null else liveRoomViewModel.watcherSeat == null

    private var hintShown = false

    private fun showHint() {
        if (hintShown || childFragmentManager.findFragmentByTag(HINT_ROUTE) != null) return
        val hint = Router.build(HINT_ROUTE).navigate(requireActivity()) as? DialogFragment ?: return
        hintShown = true
        hint.show(childFragmentManager, HINT_ROUTE)
    }

    companion object {
        const val HINT_ROUTE = "/live/empty_living_hint_dialog"
    }
}
