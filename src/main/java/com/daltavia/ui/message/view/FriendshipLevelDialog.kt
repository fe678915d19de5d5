/*
 * Shows a chat's intimacy (friendship) level and score, opened from the intimacy label of a
 * conversation's relation area.
 */
package com.daltavia.ui.message.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.relation2.FriendshipManager

class FriendshipLevelDialog : DialogFragment() {

    /**
     * Both fields default to 0 and are read only in onCreateDialog. bindLevel must therefore run
     * before the dialog is shown.
     */
    private var intimacyValue: Int = 0
    private var intimacyLevel: Int = 0

    fun bindLevel(value: Int, level: Int) {
        intimacyValue = value
        intimacyLevel = level
    }

    /**
     * A recreated instance does not get bindLevel again, so the values come back from the saved
     * bundle. The current fields serve as defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            intimacyValue = savedInstanceState.getInt("intimacy_value", intimacyValue)
            intimacyLevel = savedInstanceState.getInt("intimacy_level", intimacyLevel)
        }
    }

    /**
     * Saves the values that onCreate reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("intimacy_value", intimacyValue)
        outState.putInt("intimacy_level", intimacyLevel)
    }

    /**
     * The text is fixed when the dialog is built. Calling bindLevel afterwards does not change
     * what is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("亲密度 Lv.$intimacyLevel")
            .setMessage("你们的亲密度 ${FriendshipManager.formatScoreDecimal(intimacyValue)}，多聊天、互送礼物可以提升亲密度")
            .setPositiveButton("知道了", null)
            .create()
}
