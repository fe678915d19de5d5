/*
 * Fragment that renders the input area's button row with Compose. It reads the button list from an
 * InputViewModel and recomposes ButtonList whenever that list changes.
 */
package com.daltavia.ui.message.detail.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.message.input.InputSmallButtonList

class InputSmallButtonFragment : ScopeFragment() {

    companion object

    /**
     * The ViewModel is scoped to the activity, so this fragment shares one InputViewModel
     * instance, and its buttons, with every other fragment in that activity.
     */
    private val viewModel: InputViewModel by viewModel(
        ownerProducer = {
            requireActivity()
        })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState turns the buttons stream into Compose state, so each new value
                // triggers recomposition of ButtonList.
                val buttons by viewModel.bottomButtonsFlow.collectAsState()
                InputSmallButtonList(buttons)
            }
        }
    }
}
