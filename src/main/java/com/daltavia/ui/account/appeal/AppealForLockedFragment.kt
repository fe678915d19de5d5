/*
 * The appeal notice of a locked account whose appeal was already made (AppealResponse.is_appeal):
 * it tells the member the appeal is under review; the button closes it. Shown over the activity
 * behind the context; nothing is shown for a context without one.
 */
package com.daltavia.ui.account.appeal

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.account.appeal.bean.AppealResponse

class AppealForLockedFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("账号申诉")
            .setMessage("你的申诉已提交，正在审核中，请耐心等待结果")
            .setPositiveButton("知道了", null)
            .create()

    companion object {
        private const val TAG = "AppealForLockedFragment"

        @JvmStatic
        fun show(context: Context?, appeal: AppealResponse) {
            var c = context
            while (c is ContextWrapper && c !is FragmentActivity) c = c.baseContext
            val activity = c as? FragmentActivity ?: return
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
            AppealForLockedFragment().apply {
                arguments = Bundle().apply { putSerializable("appeal", appeal) }
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
