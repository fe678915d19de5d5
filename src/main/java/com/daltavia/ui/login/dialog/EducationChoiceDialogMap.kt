/*
 * The education picker dialog whose options are maps (value to label); its list
 * (EducationOptionAdapter) hands the chosen map to the callback together with the dialog.
 */
package com.daltavia.ui.login.dialog

import android.app.Dialog
import android.content.Context

class EducationChoiceDialogMap(context: Context) : Dialog(context) {

    interface EducationChoiceCallback {
        fun onEducationSelected(dialog: EducationChoiceDialogMap?, option: Map<Int, String>?)
    }
}
