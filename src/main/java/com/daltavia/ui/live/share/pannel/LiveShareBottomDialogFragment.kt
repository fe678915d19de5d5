/*
 * The room's share panel: a bottom sheet with the places a live room can be shared to. Sharing to
 * the moments feed hands the room (through RoomWrapper's share params) to the moment share
 * dialog, which posts it; cancel just closes the panel.
 */
package com.daltavia.ui.live.share.pannel

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.share.RoomWrapper
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.share.moment.LiveMomentShareDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveShareBottomDialogFragment : BottomSheetDialogFragment() {

    private val room: Room? get() = arguments?.getSerializable(KEY_ROOM) as? Room

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.addView(entry(context, "分享到动态") {
            LiveMomentShareDialogFragment.showMoment(activity, RoomWrapper(room).toShareParams())
            dismissAllowingStateLoss()
        })
        panel.addView(entry(context, "取消") { dismissAllowingStateLoss() })
        return panel
    }

    private fun entry(context: Context, text: String, onClick: () -> Unit): TextView =
        TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }

    companion object {
        private const val TAG = "LiveShareBottomDialogFragment"
        private const val KEY_ROOM = "room"

        /** Shows the panel for the room; only a FragmentActivity can host it, and only one at a time. */
        @JvmStatic
        fun show(context: Context?, wrapper: RoomWrapper): Boolean {
            val activity = context as? FragmentActivity ?: return false
            val manager = activity.supportFragmentManager
            if (manager.findFragmentByTag(TAG) != null) return false
            val fragment = LiveShareBottomDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_ROOM, wrapper.room) }
            fragment.show(manager, TAG)
            return true
        }
    }
}
