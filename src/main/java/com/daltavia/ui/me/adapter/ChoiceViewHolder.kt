/*
 * Holds one tag group row of ChoiceGroupAdapter (the group's tags in a flex-wrapped list).
 */
package com.daltavia.ui.me.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ChoiceGroupBinding

class ChoiceViewHolder(val binding: ChoiceGroupBinding): RecyclerView.ViewHolder(binding.root)
