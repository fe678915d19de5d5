/*
 * The hint that nobody is live in the room (route /live/empty_living_hint_dialog, arguments title,
 * desc and button_text; the texts below when not given). The room's empty check opens it; its button
 * leaves the room for the room list, its close button only closes it.
 */
package com.daltavia.ui.live.business.guestbottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.databinding.DaltaviaDialogEmptyLivingHintBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router

class EmptyLivingHintDialog : DialogFragment() {

    /** Set from the route's arguments by EmptyLivingHintDialogInjection. */
    var title: String? = null
    var desc: String? = null
    var buttonText: String? = null

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()
    lateinit var binding: DaltaviaDialogEmptyLivingHintBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        binding = DaltaviaDialogEmptyLivingHintBinding.inflate(inflater, container, false)
        binding.emptyLivingDialogTitleTv.text = title ?: "红娘暂时不在"
        binding.emptyLivingDialogDescTv.text = desc ?: "这个房间现在没有人在直播，去看看其他正在直播的房间吧"
        binding.emptyLivingDialogButton.text = buttonText ?: "去看看"
        binding.emptyLivingDialogCloseBt.setOnClickListener { dismissAllowingStateLoss() }
        binding.emptyLivingDialogButton.setOnClickListener { leaveRoom() }
        return binding.root
    }

    private fun leaveRoom() {
        val activity = requireActivity()
        activity.lifecycleScope.launch {
            liveRoomViewModel.exitRoom(EXIT_REASON)
            activity.finish()
        }
        dismissAllowingStateLoss()
    }

    companion object {
        const val EXIT_REASON = "empty_living"
    }
}
