/*
 * Shows checkable text options, each with an optional satisfaction icon. A tap on the text reports
 * the position to the listener, then unchecks every other option in the shared list and rebinds
 * all rows. The tapped option itself is left as the listener set it.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.wallet.model.ReportOption
import me.daltavia.R
import ui.binding.ItemCheckableOptionBinding

class CheckableOptionAdapter(
    private val context: Context,
    private var options: List<ReportOption>,
    private val listener: OptionSelectListener,
) :
    RecyclerView.Adapter<CheckableOptionViewHolder>() {

    interface OptionSelectListener {
        fun onOptionSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableOptionViewHolder {
        val binding = ItemCheckableOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return CheckableOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckableOptionViewHolder, position: Int) {
        holder.binding.apply {
            optionText.text = options[position].option
            // Throws when an option's isChecked is null.
            optionText.isChecked = options[position].isChecked!!
            // isShowSatisfaction is read as three states: true and false each show one of two
            // images, and null hides the icon.
            if (options[position].isShowSatisfaction == true) {
                satisfactionIcon.visibility = View.VISIBLE
                satisfactionIcon.setImageResource(R.drawable.slx)
            } else if (options[position].isShowSatisfaction == false) {
                satisfactionIcon.visibility = View.VISIBLE
                satisfactionIcon.setImageResource(R.drawable.slw)
            } else {
                satisfactionIcon.visibility = View.GONE
            }
            optionText.setOnClickListener {
                listener.onOptionSelected(position)
                // Example: with four options and a tap on index 2, indices 0, 1 and 3 become false
                // before the full rebind.
                options.indices.filter { it != position }.forEach { options[it].isChecked = false }
                updateOptions(this@CheckableOptionAdapter.options)
            }
        }
    }

    override fun getItemCount(): Int = options.size

    fun updateOptions(options: List<ReportOption>) {
        this.options = options
        notifyDataSetChanged()
    }
}
