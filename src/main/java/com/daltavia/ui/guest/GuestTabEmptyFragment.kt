/*
 * Placeholder page for tabs a guest cannot open: it builds one centered TextView in code showing a
 * fixed message, with no layout inflation.
 */
package com.daltavia.ui.guest

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class GuestTabEmptyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = TextView(requireContext())
        view.text = "请登陆后查看内容"
        view.gravity = Gravity.CENTER
        return view
    }
}
