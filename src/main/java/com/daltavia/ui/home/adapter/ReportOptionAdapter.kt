/*
 * Renders rating options in a single-choice style: each row shows its label and an icon whose
 * image is picked from the label and whose size grows when checked. A tap first reports the
 * position to the listener. It then clears the flag of every other option in the shared list and
 * rebinds all rows. The tapped option's own flag is not changed here, so it shows whatever the
 * listener left.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.wallet.model.ReportOption
import me.daltavia.R
import display.DensityUtils
import ui.binding.ItemReportOptionBinding

class ReportOptionAdapter(
    private val context: Context,
    private var options: List<ReportOption>,
    private val listener: OptionClickListener,
) :
    RecyclerView.Adapter<ReportOptionViewHolder>() {

    interface OptionClickListener {
        fun onOptionClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        val binding = ItemReportOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        holder.binding.apply {
            optionText.text = options[position].option
            // Throws if an option's isChecked is null, so every option needs a value.
            checkIcon.isSelected = options[position].isChecked!!
            checkIcon.layoutParams.height = if (options[position].isChecked == true) DensityUtils.dpToPx(35) else DensityUtils.dpToPx(30)
            checkIcon.layoutParams.width = if (options[position].isChecked == true) DensityUtils.dpToPx(35) else DensityUtils.dpToPx(30)
            clickArea.isSelected = options[position].isChecked!!
            // A label other than these three strings sets no image, so the icon keeps the one from
            // its last bind.
            when(optionText.text) {
                "投诉" -> checkIcon.setImageResource(R.drawable.sqe)
                "不满意" -> checkIcon.setImageResource(R.drawable.sqf)
                "满意" -> checkIcon.setImageResource(R.drawable.sqg)
            }
            clickArea.setOnClickListener {
                listener.onOptionClick(position)
                options.indices.filter { it != position }.forEach { options[it].isChecked = false }
                updateOptions(this@ReportOptionAdapter.options)
            }
        }
    }

    override fun getItemCount(): Int = options.size

    fun updateOptions(options: List<ReportOption>) {
        this.options = options
        notifyDataSetChanged()
    }
}
