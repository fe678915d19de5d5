/*
 * Shows the family room's buttons as RoomButtonsViewModel states them while the page's view exists:
 * the mic count switch (its icon and text), the room lock (its text, and a confirm with the lock
 * state's message before the switch), the hall entry, and the view model's toasts.
 */
package com.daltavia.feature.live.familyroom

import android.app.AlertDialog
import android.view.View
import com.obrovan.core.common.utils.ToastUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun RoomButtonsCollector(fragment: FamilyRoomFragment) = coroutineScope {
    val binding = fragment.mBinding
    val buttons = fragment.roomButtons
    binding.btnModeSwitch.setOnClickListener { buttons.changeRoomMode() }
    binding.btnRoomInlet.setOnClickListener { buttons.transHallRoomMode() }
    binding.btnLockRoom.setOnClickListener {
        val lock = buttons.getLockValue() ?: return@setOnClickListener
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(lock.dialogMessage)
            .setNegativeButton("取消", null)
            .setPositiveButton(lock.dialogBtTxt) { _, _ -> buttons.lockFamilyRoom() }
            .show()
    }
    launch {
        buttons.getButtonsStateFlow().collect { state ->
            state ?: return@collect
            binding.btnModeSwitch.visibility = if (state.isModeSwitchVisible) View.VISIBLE else View.GONE
            binding.btnLockRoom.visibility = if (state.isLockVisible) View.VISIBLE else View.GONE
            binding.btnRoomInlet.visibility = if (state.isInletVisible) View.VISIBLE else View.GONE
            binding.btnRoomInlet.isEnabled = state.isInletEnabled
            binding.btnRoomInlet.isSelected = state.hasInletTask
        }
    }
    launch {
        buttons.getModeTextStateFlow().collect { text ->
            text ?: return@collect
            binding.btnModeSwitch.text = text.action
            binding.btnModeSwitch.setCompoundDrawablesWithIntrinsicBounds(text.title, 0, 0, 0)
        }
    }
    launch {
        buttons.getLockStateFlow().collect { lock ->
            lock ?: return@collect
            binding.btnLockRoom.text = lock.actionText
        }
    }
    launch {
        buttons.getToastFlow().collect { toast ->
            if (!toast?.text.isNullOrEmpty()) ToastUtil.show(toast?.text)
        }
    }
}
