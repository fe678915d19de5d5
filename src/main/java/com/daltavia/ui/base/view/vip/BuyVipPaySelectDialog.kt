/*
 * Shows a full-width white dialog with two pay options keyed by the ints 3 and 1. The row matching
 * model is drawn checked. Tapping either row passes its key to listener and closes the dialog.
 * onCreateContentView must create the binding before initDataAndView reads it.
 */
package com.daltavia.ui.base.view.vip

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import binding.BuyVipPaySelectBinding
import com.obrovan.core.uikit.component.UiKitBaseDialog
import me.daltavia.R

class BuyVipPaySelectDialog(mContext: Context, var model: Int, var listener: (type: Int) -> Unit) : UiKitBaseDialog(mContext, R.style.BuyVipPaySelectDialogStyle) {
    private lateinit var binding: BuyVipPaySelectBinding

    override fun initDataAndView() {
        // Mark the option that matches the current pay model as selected
        if (model == 3) {
            binding.ivPayModel3Check.setImageResource(R.drawable.buy_vip_pay_selected)
            binding.ivPayModel1Check.setImageResource(R.drawable.buy_vip_pay_unselected)
        } else {
            binding.ivPayModel3Check.setImageResource(R.drawable.buy_vip_pay_unselected)
            binding.ivPayModel1Check.setImageResource(R.drawable.buy_vip_pay_selected)
        }
        binding.layoutPayModel3.setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog showing.
            listener.invoke(3)
            dismiss()
        }
        binding.layoutPayModel1.setOnClickListener {
            listener.invoke(1)
            dismiss()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater): View {
        binding = BuyVipPaySelectBinding.inflate(inflater)
        return binding.root
    }

    override fun setUiBeforShow() {
        setLocation(1)
        setAnimationType(5)
        setDialogSize(1.0, 0.0)
        setBackgroundColor(Color.WHITE)
    }
}
