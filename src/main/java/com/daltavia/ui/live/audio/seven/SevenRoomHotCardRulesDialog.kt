/*
 * Shows the rules of a card item, with the per-session usage cap filled in from cardNum, and calls
 * cb once when the confirm button is pressed, before dismissing.
 */
package com.daltavia.ui.live.audio.seven

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obrovan.core.uikit.component.UiKitBaseDialog
import ui.binding.SevenRoomHotCardRulesBinding
import me.daltavia.R

class SevenRoomHotCardRulesDialog(mContext: Context, var cardNum: Int, var cb: () -> Unit) : UiKitBaseDialog(mContext, R.style.CommonDialog) {

    private lateinit var binding: SevenRoomHotCardRulesBinding

    override fun initDataAndView() {
        binding.contentText.text = """1.在天使场中，使用本道具，将定向召集优质用户进入直播间（主持人，观众，嘉宾都可以使用）
2.单场天使场最多使用${cardNum}张"""
        binding.confirmButton.setOnClickListener {
            cb()
            dismiss()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater): View? {
        // binding is only assigned here, so reading the lateinit field in initDataAndView before
        // this has run would throw.
        binding = SevenRoomHotCardRulesBinding.inflate(inflater)
        return binding.root
    }

    override fun setUiBeforShow() {
        setDialogSize(0.8, 0.0)
    }
}
