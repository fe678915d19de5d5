/*
 * Fragment that shows a fixed blank layout inflated through view binding, with no state, arguments
 * or logic of its own. newInstance simply calls the constructor.
 */
package com.daltavia.ui.message.detail.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.daltavia.databinding.FragmentInputBottomBlankBinding
import org.koin.androidx.scope.ScopeFragment

class InputBottomBlankFragment : ScopeFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = InputBottomBlankFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentInputBottomBlankBinding.inflate(inflater, container, false).root
    }
}
