/*
 * Shows a centered tip dialog whose title, subtitle and two button labels come from an
 * AutoRenewalStatusX. Callers set the status and both callbacks through the chained setters, or
 * all at once through showDialog. They must do this before the fragment's view is created, because
 * onViewCreated reads these fields only once. Each button dismisses the dialog and then runs its
 * own callback. The binding exists only from onCreateView until onDestroyView.
 */
package com.daltavia.ui.base.view.vip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrovan.core.common.utils.safeText
import com.daltavia.ui.pay.bean.AutoRenewalStatusX
import me.daltavia.databinding.DialogVipAutoRenewalTipBinding

class VipAutoRenewalTipDialog : DialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Reading binding outside that
     * span throws a NullPointerException through the !! getter.
     */
    private var _binding: DialogVipAutoRenewalTipBinding? = null
    private val binding: DialogVipAutoRenewalTipBinding
        get() = _binding!!

    /**
     * The status and callbacks are held in plain fields, not fragment arguments. A fresh instance
     * built through the no-arg constructor starts with all three null.
     */
    private var autoRenewalStatus: AutoRenewalStatusX? = null
    private var onKeepAutoRenewalCallback: (() -> Unit)? = null
    private var onTurnOffAutoRenewalCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogVipAutoRenewalTipBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no dialog or window, the elvis return skips all text and click setup below.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            val dm = resources.displayMetrics
            // The width is 85% of the screen width, so a 1080 px wide display gives 918 px.
            lp.width = (dm.widthPixels * 0.85).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.dimAmount = 0.5f
            attributes = lp
        } ?: return

        binding.tvTitle.text = autoRenewalStatus?.title.safeText()
        binding.tvSubtitle.text = autoRenewalStatus?.subTitle.safeText()
        // The keep button shows cancelBtn and the turn-off button shows confirmBtn. Unlike the
        // title and subtitle, these labels skip safeText.
        binding.keepAutoRenewal.text = autoRenewalStatus?.cancelBtn
        binding.turnOffAutoRenewal.text = autoRenewalStatus?.confirmBtn

        binding.keepAutoRenewal.setOnClickListener {
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog does so after this one is gone.
            dismiss()
            onKeepAutoRenewalCallback?.invoke()
        }
        binding.turnOffAutoRenewal.setOnClickListener {
            dismiss()
            onTurnOffAutoRenewalCallback?.invoke()
        }
    }

    fun setAutoRenewalStatus(autoRenewalStatusX: AutoRenewalStatusX?): VipAutoRenewalTipDialog {
        autoRenewalStatus = autoRenewalStatusX
        return this
    }

    fun setOnKeepAutoRenewal(action: (() -> Unit)?): VipAutoRenewalTipDialog {
        onKeepAutoRenewalCallback = action
        return this
    }

    fun setOnTurnOffAutoRenewal(action: (() -> Unit)?): VipAutoRenewalTipDialog {
        onTurnOffAutoRenewalCallback = action
        return this
    }

    companion object {
        /**
         * Returns the dialog it showed, so a caller can keep a reference. The tag is the class's
         * simple name.
         */
        fun showDialog(
            manager: FragmentManager,
            autoRenewalStatus: AutoRenewalStatusX?,
            keepAutoRenewal: (() -> Unit)?,
            turnOffAutoRenewal: (() -> Unit)?,
        ) =
            VipAutoRenewalTipDialog()
                .setAutoRenewalStatus(autoRenewalStatus)
                .setOnKeepAutoRenewal(keepAutoRenewal)
                .setOnTurnOffAutoRenewal(turnOffAutoRenewal)
                .also {
                    it.show(manager, VipAutoRenewalTipDialog::class.java.simpleName)
                }
    }

}
