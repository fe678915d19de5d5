/*
 * Lists report entries with a title and a checked state, and passes taps on an entry's click area
 * to the listener as the bound adapter position. Entries come from updateData and are read on
 * every bind. A checked entry selects both the icon and the click area and switches the title
 * color.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.report_center.bean.ReportCenterEntity
import ui.binding.ItemReportDataBinding

class ReportDataAdapter(private val context: Context, private val listener: ReportItemListener?) : RecyclerView.Adapter<ReportDataAdapter.ReportViewHolder>() {

    /**
     * A null list makes getItemCount return 0.
     */
    private var dataList: ArrayList<ReportCenterEntity.ReportData>? = null

    interface ReportItemListener {
        fun onReportItemClick(position: Int)
    }

    class ReportViewHolder(val binding: ItemReportDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val data = dataList?.get(position)
        holder.binding.apply {
            titleText.text = data?.title ?: ""
            checkIcon.isSelected = data?.isChecked == true
            clickArea.isSelected = data?.isChecked == true
            // A null entry or a null flag falls through to the unchecked color.
            if (data?.isChecked == true) {
                titleText.setTextColor(Color.parseColor("#F7B500"))
            } else {
                titleText.setTextColor(Color.parseColor("#1D1D1D"))
            }

            clickArea.setOnClickListener {
                listener?.onReportItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ItemReportDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportViewHolder(binding)
    }

    /**
     * Stores the given reference without notifying, so the rows change only after the adapter is
     * refreshed.
     */
    fun updateData(list: ArrayList<ReportCenterEntity.ReportData>?) {
        dataList = list
    }
}
