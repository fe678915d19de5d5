/*
 * The presenter's today-task entry of a live room (route /live/live_today_task), shown by the room
 * page beside the seats. Once the member is the room's presenter it asks whether the member is a
 * cupid (a code-0 answer shows the entry); the entry's tap asks for the day's mission, which shows
 * under it, and a tap on the mission opens its page (/webview/transparent).
 */
package com.daltavia.ui.live.business.todaytask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router

class LiveTodayTaskFragment : Fragment() {

    val viewModel: LiveTodayTaskViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var rootView: View
        private set
    lateinit var missionView: TextView
        private set

    /** The page of the mission shown. */
    var missionUrl: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.live_today_task_fragment, container, false)
        missionView = rootView.requireViewById(R.id.live_today_task_mission)
        rootView.requireViewById<View>(R.id.live_today_task_btn).setOnClickListener { viewModel.getTaskData(true) }
        missionView.setOnClickListener {
            missionUrl?.let { Router.build("/webview/transparent").withString("url", it).navigate(requireActivity()) }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewModel.getApiResultLiveData().collect { rootView.visibility = if (it?.code == 0) View.VISIBLE else View.GONE }
        }
        scope.launch {
            viewModel.getBlindDataMissionLiveData().collect { (mission, clicked) ->
                missionUrl = mission?.url
                missionView.text = listOfNotNull(mission?.content, mission?.progress).joinToString("\n")
                missionView.visibility = if (clicked && mission != null) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            // The check is asked once, when the member is known to present this room.
            liveRoomViewModel.micSeatListFlow().first { liveRoomViewModel.isPresenter() }
            viewModel.getCupidCheckRole()
        }
    }
}
