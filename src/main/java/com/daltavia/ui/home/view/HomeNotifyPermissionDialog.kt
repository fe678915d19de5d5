/*
 * The home tab's reminder to switch notifications on (shown again after the member liked twice from
 * the home page): the open-notification dialog whose open button leads to the app's notification
 * settings.
 */
package com.daltavia.ui.home.view

import android.content.Context
import notify.NotifySettings

class HomeNotifyPermissionDialog(context: Context) {
    private val dialog = OpenNotificationDialog(context, object : OpenNotificationDialog.Callback {
        override fun onOpenClick() {
            NotifySettings.open(context)
        }

        override fun onCancelClick() {}
    })

    fun show() {
        dialog.show()
    }
}
