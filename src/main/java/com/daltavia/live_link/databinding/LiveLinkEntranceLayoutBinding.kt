/*
 * Binds R.layout.live_link_entrance_layout, the live-link entrance (quick) view: state text, countdown, recommended avatar, cancel overlay.
 */
package com.daltavia.live_link.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * Holds the entrance view's root and its four child views, looked up once by id; the constructor
 * is private, so instances come only from inflate or bind.
 */
class LiveLinkEntranceLayoutBinding private constructor(
    private val rootView: View,
    val tvLiveLinkState: TextView,
    val tvCountdown: TextView,
    val ivOverlay: View,
    val ivRandomAvatar: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LiveLinkEntranceLayoutBinding {
            // The view is inflated with attachToParent false, so parent only supplies layout
            // params; attaching is done on the next line, and a null parent attaches nothing.
            val root = inflater.inflate(R.layout.live_link_entrance_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each lookup uses requireViewById, so binding a view that lacks any of the four ids
         * throws instead of leaving a null field.
         */
        @JvmStatic
        fun bind(root: View) = LiveLinkEntranceLayoutBinding(
            root, root.requireViewById(R.id.tv_live_link_state), root.requireViewById(R.id.tv_countdown),
            root.requireViewById(R.id.iv_overlay), root.requireViewById(R.id.iv_random_avatar)
        )
    }
}
