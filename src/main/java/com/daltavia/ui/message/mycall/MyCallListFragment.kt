/*
 * The member's greetings ("我的招呼"): a dialog listing each greeting group's title and lines,
 * loaded through MyCallRepoImpl. show() opens it on the given fragment manager.
 */
package com.daltavia.ui.message.mycall

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.message.mycall.MyCallRepoImpl
import kotlinx.coroutines.launch

class MyCallListFragment : DialogFragment() {

    /**
     * The adapter is handed to the dialog while still empty. The coroutine fills it when the
     * request returns, and each ArrayAdapter.add refreshes the list. lifecycleScope cancels the
     * load if the fragment is destroyed first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        lifecycleScope.launch {
            // Only page 0 is requested.
            val response = MyCallRepoImpl().getMyCallList(0)
            // A null response or list leaves the dialog empty. A null title is dropped, so that
            // row starts with its greeting text.
            response?.list?.forEach { call ->
                adapter.add(listOfNotNull(call.title).plus(call.hello_detail.orEmpty()).joinToString("\n"))
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("我的招呼")
            .setAdapter(adapter, null)
            .setPositiveButton("关闭", null)
            .create()
    }

    companion object {
        /**
         * Each call adds a new instance under the same tag.
         */
        fun show(fragmentManager: FragmentManager) {
            MyCallListFragment().show(fragmentManager, "MyCallListFragment")
        }
    }
}
