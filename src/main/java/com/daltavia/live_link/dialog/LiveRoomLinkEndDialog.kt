/*
 * Asks the linked presenter whether to end the live link; confirming hangs the link up
 * (LiveLinkViewModel.closeLink for the room, live and recommendation the link was made from).
 */
package com.daltavia.live_link.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import livelink.LiveLinkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LiveRoomLinkEndDialog : DialogFragment() {

    companion object {
        fun newInstance(liveId: Long, roomId: Long, recomId: String): LiveRoomLinkEndDialog? =
            LiveRoomLinkEndDialog().apply { arguments = bundleOf("live_id" to liveId, "room_id" to roomId, "recom_id" to recomId) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage("确定结束连屏吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("结束") { _, _ ->
                requireParentFragment().getViewModel<LiveLinkViewModel>()
                    .closeLink(args.getLong("room_id"), args.getLong("live_id"), args.getString("recom_id").orEmpty())
            }
            .create()
    }
}
