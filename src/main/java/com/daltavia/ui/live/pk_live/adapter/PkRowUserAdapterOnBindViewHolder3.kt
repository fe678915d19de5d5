/*
 * Click listener for a quality icon. It opens the icon's H5 link in a transparent web view and
 * records a room event under the current room's title, or an empty title, and it ignores taps
 * within 1000 ms of the last one.
 */
package com.daltavia.ui.live.pk_live.adapter

import livestate.LiveStateHolder
import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.me.bean.QualityIconData
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import zj.SensorsTracker

class PkRowUserAdapterOnBindViewHolder3(private val iconData: QualityIconData) :
    NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(v: View?) {
        TransparentWebViewActivity.openUrl(v!!.context, iconData.h5Link!!)

        SensorsTracker.trackRoomEvent(
            LiveStateHolder.currentRoom()?.title ?: "",
            "邀请连麦红包"
        )
    }

}
