/*
 * Route "/live/ktv_songs_dialog" (the presenter tool KtvTool's tap): shows the room's KTV song picker
 * (KTVSongDialogFragment) over the activity in front, for the "room_id" parameter, with the
 * presenter's role when "is_me_presenter" is true, as the angel room's KTV box opens it.
 */
package com.obrovan.base.router.apt.consumers

import androidx.fragment.app.FragmentActivity
import app.ktv.KtvDialogArgs
import com.daltavia.ui.live.video.ktv.KTVSongDialogFragment
import router.RouteConsumer
import router.RouteRequest

class LiveRoutingShowKtvSongsDialogConsumer : RouteConsumer {

    override val path: String = "/live/ktv_songs_dialog"

    override fun consume(request: RouteRequest): Any? {
        val activity = request.context as? FragmentActivity ?: return null
        val presenter = request.getString("is_me_presenter") == "true"
        val dialog = KTVSongDialogFragment(activity, request.getString("room_id"), if (presenter) KtvDialogArgs.presenterArgument() else "", 0, null, KtvDialogArgs.dialogArgument())
        dialog.show(activity.supportFragmentManager, "ktvSongDialog")
        return dialog
    }
}
