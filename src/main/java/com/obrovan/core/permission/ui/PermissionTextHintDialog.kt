/*
 * The permission module's hint dialog: title, text and two buttons over the app's plain confirm
 * dialog; the listener hears the positive and negative clicks and a cancel (back or outside).
 */
package com.obrovan.core.permission.ui

import android.content.Context
import com.daltavia.ui.base.view.CustomTextHintDialog

class PermissionTextHintDialog(context: Context) {

    interface OnClickListener {
        fun onPositiveClick(customTextHintDialog: PermissionTextHintDialog)
        fun onNegativeClick(customTextHintDialog: PermissionTextHintDialog)
        fun onCancel(dialog: PermissionTextHintDialog)
    }

    private val dialog = CustomTextHintDialog(context)

    fun setTitleText(text: String) = apply { dialog.setTitleText(text) }

    fun setContentText(text: String) = apply { dialog.setContentText(text) }

    fun setPositiveText(text: String) = apply { dialog.setPositiveText(text) }

    fun setNegativeText(text: String) = apply { dialog.setNegativeText(text) }

    fun setIsCancelable(cancelable: Boolean) = apply { dialog.setIsCancelable(cancelable) }

    fun setOnClickListener(listener: OnClickListener) = apply {
        dialog.setOnClickListener(object : CustomTextHintDialog.ClickListener {
            override fun onPositiveClick(d: CustomTextHintDialog) = listener.onPositiveClick(this@PermissionTextHintDialog)
            override fun onNegativeClick(d: CustomTextHintDialog) = listener.onNegativeClick(this@PermissionTextHintDialog)
        })
        dialog.setOnCancelListener { listener.onCancel(this) }
    }

    fun show() = dialog.show()
}
