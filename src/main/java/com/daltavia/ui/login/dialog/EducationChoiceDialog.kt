/*
 * The education picker dialog of the profile steps; its list (EducationChoiceAdapter) hands the
 * chosen option to the callback together with the dialog.
 */
package com.daltavia.ui.login.dialog

import android.app.Dialog
import android.content.Context
import com.obrovan.core.common.bean.Option

class EducationChoiceDialog(context: Context) : Dialog(context) {

    interface EducationChoiceCallback {
        fun onEducationChosen(dialog: EducationChoiceDialog?, option: Option)
    }
}
