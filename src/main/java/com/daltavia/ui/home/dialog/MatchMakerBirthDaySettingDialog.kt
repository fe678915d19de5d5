/*
 * The matchmaker's birthday setting (birthday pop-up of type 3): the server's text asks the
 * matchmaker to fill in their birthday; the button opens the profile editor, where it is set.
 */
package com.daltavia.ui.home.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daltavia.ui.me.BasicInfoActivity

class MatchMakerBirthDaySettingDialog : DialogFragment() {

    companion object {
        private const val KEY_TEXT = "birthday_manual_text"

        @JvmStatic
        fun newInstance(text: String?): MatchMakerBirthDaySettingDialog =
            MatchMakerBirthDaySettingDialog().apply { arguments = Bundle().apply { putString(KEY_TEXT, text) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("设置生日")
            .setMessage(arguments?.getString(KEY_TEXT).orEmpty())
            .setPositiveButton("去设置") { _, _ -> startActivity(Intent(requireContext(), BasicInfoActivity::class.java)) }
            .setNegativeButton("取消", null)
            .create()
}
