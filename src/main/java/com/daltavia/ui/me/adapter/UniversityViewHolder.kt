/*
 * Holds a UniversityItemBinding so UniversityAdapter can reach each row's views.
 */
package com.daltavia.ui.me.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.UniversityItemBinding

class UniversityViewHolder(val binding: UniversityItemBinding) : RecyclerView.ViewHolder(binding.root)
