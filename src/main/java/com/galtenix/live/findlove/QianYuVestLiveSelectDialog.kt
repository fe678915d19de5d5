/*
 * Shows tab names in a four-column grid inside a top dialog and passes the current index to the
 * adapter. Tapping an item sends its position to onSelect and then dismisses the dialog.
 */
package com.galtenix.live.findlove

import app.findfriend.RoomTagSelectAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.obrovan.core.uikit.containers.BaseTopDialogFragment
import me.daltavia.databinding.QianyuVestLiveSelectFragmentBinding

class QianYuVestLiveSelectDialog(
    private val tabs: List<String> = emptyList(),
    private val currentItem: Int = 0,
    private val onSelect: ((position: Int) -> Unit)? = null
) : BaseTopDialogFragment() {

    /**
     * Assigned in onCreateView, which the framework calls before onViewCreated reads it.
     */
    private lateinit var binding: QianyuVestLiveSelectFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QianyuVestLiveSelectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog that the system rebuilds after a rotation or a restore has no onSelect, so it closes.
        val onSelect = onSelect ?: return dismiss()
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@QianYuVestLiveSelectDialog.context, 4)
            adapter = RoomTagSelectAdapter(tabs, currentItem) {
                // The callback runs before dismiss, so the caller handles the selection while the
                // dialog is still attached.
                onSelect.invoke(it)
                dismiss()
            }
        }
    }
}
