/*
 * Renders a tag picker as a sequence of rows. Type 1 items become section headers showing a
 * selection count, and type 2 items become a flex-wrapped nested list of their child tags. Tapping
 * a tag in a nested TagAdapter calls viewModel.refreshTags. items and context are set from
 * outside, and nothing here calls a notify method when they change.
 */
package com.daltavia.ui.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tags.TagItem
import app.tags.UserTagsViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import ui.binding.ChoiceGroupBinding
import ui.binding.SectionBinding

class ChoiceGroupAdapter(private val viewModel: UserTagsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var context: Context? = null
    internal var items: List<TagItem>? = null

    fun setItems(list: List<TagItem>?) {
        items = list
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Items with a null type map to -1, which onCreateViewHolder treats as a header but
     * onBindViewHolder leaves unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        val count = items?.size ?: 0
        return if (position in 0 until count) {
            items?.get(position)?.type ?: -1
        } else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items?.get(position)

        if (viewType == 1 && holder is SectionViewHolder) {
            // Example: content Hobbies with selectedCount 2 and maxCount 5 shows Hobbies（2/5）;
            // missing counts show as 0.
            holder.binding.titleTv.text = "${item?.content}（${item?.selectedCount ?: 0}/${item?.maxCount ?: 0}）"
        } else if (viewType == 2 && holder is ChoiceViewHolder) {
            // Every bind of a group row builds a new layout manager and TagAdapter, so nothing
            // from a recycled row's old adapter is kept.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = 0
            layoutManager.flexWrap = 1
            holder.binding.recyclerView.layoutManager = layoutManager
            val adapter = TagAdapter().apply {
                this.items = item?.children
                onItemSelected = {
                    viewModel.refreshTags()
                }
            }
            holder.binding.recyclerView.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Keeps the first parent's context for the FlexboxLayoutManager built during binding.
        if (context == null) context = parent.context
        val holder: RecyclerView.ViewHolder
        if (viewType == 2) {
            val binding =
                ChoiceGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ChoiceViewHolder(binding)
        } else {
            val binding =
                SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = SectionViewHolder(binding)
        }
        return holder
    }

    companion object {
        private const val SPAN_COUNT = 8
    }
}
