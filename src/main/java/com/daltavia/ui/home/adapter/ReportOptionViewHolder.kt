/*
 * Holds one ReportOptionAdapter row binding.
 */
package com.daltavia.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemReportOptionBinding

/**
 * The binding's root becomes the row view, and the binding stays readable for filling the row.
 */
class ReportOptionViewHolder(val binding: ItemReportOptionBinding) : RecyclerView.ViewHolder(binding.root)
