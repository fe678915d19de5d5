/*
 * The "more" menu of the one-to-one video room's header: a report button that hands the click to
 * the room screen (which opens the report page for the partner).
 */
package com.daltavia.ui.live.love_video

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import me.daltavia.R

class MelveRenMoreButtonsDialog : DialogFragment() {

    private var clickCallback: (() -> Unit)? = null

    fun setClickCallback(callback: () -> Unit) {
        clickCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_love_video_more_buttons, container, false) as ViewGroup
        root.addView(TextView(requireContext()).apply {
            text = "举报"
            gravity = Gravity.CENTER
            setPadding(0, 40, 0, 40)
            setOnClickListener {
                clickCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        return root
    }
}
