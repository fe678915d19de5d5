/*
 * The age picker dialog of the profile steps; its list (AgeChoiceAdapter) keeps the dialog and the
 * callback that hears the choice.
 */
package com.daltavia.ui.login.dialog

import android.app.Dialog
import android.content.Context

class AgeChoiceDialog(context: Context) : Dialog(context) {

    /** Hears the age chosen in the dialog. */
    interface AgeChoiceCallback
}
