/*
 * Shows the family-union info messages of a family room as a dialog, keeps the message being shown
 * until the dialog closes, and tells the family screens when the member's family state changed
 * (familyStateChanges emits once per update).
 */
package com.daltavia.feature.live.familymanage

import android.app.AlertDialog
import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object FamilyManageHelper {

    private val _familyStateChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val familyStateChanges: SharedFlow<Unit> = _familyStateChanges

    /** Text of the info message on screen, null when none is shown. */
    var infoMessage: String? = null
        private set

    private var infoDialog: AlertDialog? = null

    fun onFamilyStateUpdated() {
        _familyStateChanges.tryEmit(Unit)
    }

    /**
     * A new message replaces the dialog still open. The button closes the dialog and hands the
     * tapped view to onClick.
     */
    fun showInfoDialog(context: Context, content: String, onClick: (View) -> Unit) {
        infoDialog?.dismiss()
        infoMessage = content
        val dialog = AlertDialog.Builder(context)
            .setMessage(content)
            .setPositiveButton("知道了", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                dialog.dismiss()
                onClick(view)
            }
        }
        dialog.setOnDismissListener {
            if (infoDialog === dialog) {
                infoMessage = null
                infoDialog = null
            }
        }
        infoDialog = dialog
        dialog.show()
    }

    fun clearInfoMessage() {
        infoMessage = null
        infoDialog = null
    }
}
