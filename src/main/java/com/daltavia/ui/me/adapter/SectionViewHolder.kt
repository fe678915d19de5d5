/*
 * Holds a SectionBinding so adapters can reach the section header views.
 */
package com.daltavia.ui.me.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SectionBinding

class SectionViewHolder(val binding: SectionBinding): RecyclerView.ViewHolder(binding.root)
