/*
 * The entrance of the one-to-one video room's reward task (display styles other than the inline
 * timer): it shows the running task's line (its description or the time left), which the
 * activity's VideoRewardViewModel works out from the task the room received.
 */
package com.daltavia.ui.live.love_video.view.task.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.melveren.VideoRewardViewModel

class VideoRewardEntranceFragment : Fragment() {

    private val rewardViewModel: VideoRewardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { gravity = Gravity.CENTER }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardViewModel.message.observe(viewLifecycleOwner) { (view as TextView).text = it }
    }

    companion object {
        @JvmStatic
        fun newInstance(): VideoRewardEntranceFragment = VideoRewardEntranceFragment()
    }
}
