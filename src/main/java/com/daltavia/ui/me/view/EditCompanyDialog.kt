/*
 * Edits the member's company (argument "company_name" holds the current one). Save sends it to
 * the member API as member_detail[company]; on success the callback gets the new name and the
 * dialog closes.
 */
package com.daltavia.ui.me.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.MemberSmall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

/**
 * Saves only through the positive button; cancelling or dismissing the dialog leaves the company
 * unchanged and never calls the success callback.
 */
class EditCompanyDialog : DialogFragment() {

    /**
     * Set by the host before the dialog is shown. It is called only after a successful response,
     * with the same trimmed text that was sent.
     */
    private var onUpdateCompanySuccess: ((String) -> Unit)? = null

    fun setOnUpdateCompanySuccess(listener: (String) -> Unit) {
        onUpdateCompanySuccess = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.setText(arguments?.getString("company_name"))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("公司")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存", null)
            .create()
        // The positive button's click listener is replaced once the dialog is showing, because
        // getButton has nothing to return before show. This keeps the dialog open when the input
        // is empty or the save fails.
        dialog.setOnShowListener {
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener { save(input.text.toString().trim()) }
        }
        return dialog
    }

    private fun save(company: String) {
        // Input is trimmed before this check, so "   " becomes "" and no request is made.
        if (company.isEmpty()) {
            ToastUtil.show("请输入公司名称")
            return
        }
        // A null member id is sent as an empty string rather than stopping the request.
        val mine = ExtCurrentMember.mine(context)
        NetworkManager.createService(ApiService::class.java)
            .updateMember(mine.id ?: "", mine.token, emptyMap(), mapOf("member_detail[company]" to company))
            .enqueue(object : Callback<MemberSmall> {
                override fun onResponse(call: Call<MemberSmall>, response: Response<MemberSmall>) {
                    // A non-2xx answer counts as a failure. The dialog stays open so the user can
                    // retry.
                    if (!response.isSuccessful) {
                        ToastUtil.show("保存失败")
                        return
                    }
                    onUpdateCompanySuccess?.invoke(company)
                    // Allows state loss because the callback can arrive after the host has saved
                    // its state.
                    dismissAllowingStateLoss()
                }

                override fun onFailure(call: Call<MemberSmall>, t: Throwable) {
                    ToastUtil.show("保存失败")
                }
            })
    }
}
