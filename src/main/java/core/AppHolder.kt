/*
 * App-wide holds for the error handler (api/appeal/ApiResultHandler): the appeal service, and the
 * account-locked and police-warning dialogs that a screen showing one hands in (null while none is
 * held), so that an appeal prompt does not stack on them.
 */
package core

import android.app.Dialog
import app.api.ApiService

object AppHolder {
    private var lockedDialog: Dialog? = null
    private var policeWarnDialog: Dialog? = null

    @JvmStatic
    fun getLockedDialog(): Dialog? = lockedDialog

    @JvmStatic
    fun setLockedDialog(dialog: Dialog?) {
        lockedDialog = dialog
    }

    @JvmStatic
    fun getPoliceWarnDialog(): Dialog? = policeWarnDialog

    @JvmStatic
    fun setPoliceWarnDialog(dialog: Dialog?) {
        policeWarnDialog = dialog
    }

    @JvmStatic
    fun getAppealService(): ApiService = app.api.ApiResultHandler.getAppealService()
}
