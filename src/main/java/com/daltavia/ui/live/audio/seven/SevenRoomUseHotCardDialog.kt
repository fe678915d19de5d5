/*
 * Asks whether to use a card and reports the answer through cb: false from cancel, true from
 * confirm. The dialog is dismissed before the callback in both cases.
 */
package com.daltavia.ui.live.audio.seven

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.component.UiKitBaseDialog
import ui.binding.SevenRoomUseHotCardBinding
import me.daltavia.R

class SevenRoomUseHotCardDialog(mContext: Context, var cb: (Boolean) -> Unit) : UiKitBaseDialog(mContext, R.style.CommonDialog) {

    private lateinit var binding: SevenRoomUseHotCardBinding

    override fun initDataAndView() {
        binding.cancelButton.setOnClickListener {
            dismiss()
            cb(false)
        }
        // Confirm is wrapped in NoDoubleClickListener and reports only through onNoDoubleClick,
        // while cancel uses a plain click listener.
        binding.confirmButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                cb(true)
            }
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater): View? {
        binding = SevenRoomUseHotCardBinding.inflate(inflater)
        return binding.root
    }

    override fun setUiBeforShow() {
        setDialogSize(0.76, 0.0)
    }
}
