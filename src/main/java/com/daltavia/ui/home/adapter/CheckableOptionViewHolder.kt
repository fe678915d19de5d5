/*
 * Holds one CheckableOptionAdapter row binding.
 */
package com.daltavia.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemCheckableOptionBinding

/**
 * Hands the binding's root to RecyclerView as the row view and keeps the binding readable for
 * filling it.
 */
class CheckableOptionViewHolder(val binding: ItemCheckableOptionBinding) : RecyclerView.ViewHolder(binding.root)
