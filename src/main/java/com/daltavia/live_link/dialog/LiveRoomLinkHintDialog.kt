/*
 * Offers the idle presenter a live link with a recommended room: the member's avatar beside the
 * recommended one; "去连屏" opens the link entrance page.
 */
package com.daltavia.live_link.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltavia.live_link.bean.LiveLinkHintBean
import density.DensityUtils
import image.ImageLoader
import linkstate.LiveLinkUrls
import router.Router

class LiveRoomLinkHintDialog : DialogFragment() {

    companion object {
        /**
         * The hint goes into the fragment arguments as a Serializable, so the dialog can rebuild
         * its content from them when the fragment is recreated.
         */
        fun newInstance(bean: LiveLinkHintBean): LiveRoomLinkHintDialog? =
            LiveRoomLinkHintDialog().apply { arguments = bundleOf("hint" to bean) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs arguments set by newInstance; without them requireArguments throws, and a value of
        // another type fails the cast.
        val hint = requireArguments().getSerializable("hint") as LiveLinkHintBean
        val context = requireContext()
        val avatars = LinearLayout(context).apply {
            // The two avatars sit side by side in list order, the member's own first and the
            // recommended room's second, each drawn as a circle in a 48 dp square converted to
            // pixels.
            listOf(hint.selfAvatar, hint.recommendAvatar).forEach { url ->
                addView(ImageView(context).apply { ImageLoader.load(this, url, isCircle = true) },
                    LinearLayout.LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48)))
            }
        }
        // "暂不" has no listener, so it only dismisses; "去连屏" opens the web route with the link
        // entrance address. The room type in the hint is not read here.
        return AlertDialog.Builder(context)
            .setTitle("有直播间想和你连屏")
            .setView(avatars)
            .setNegativeButton("暂不", null)
            .setPositiveButton("去连屏") { _, _ ->
                Router.build("/feature/live_room_url").withParam("url", LiveLinkUrls.getEntranceUrl()).navigate()
            }
            .create()
    }
}
