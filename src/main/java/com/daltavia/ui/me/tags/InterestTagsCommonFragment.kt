/*
 * One category page of EditInterestTagsActivity: its tags as wrapping chips. Tapping a chosen tag
 * unchooses it (removeQuaveRio); tapping another chooses it (addQuaveRio) while fewer than
 * maxCount tags are chosen. cancelSelected unmarks a tag removed from the activity's top list.
 */
package com.daltavia.ui.me.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.QuaveRio
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltavia.ui.me.adapter.TagAdapter
import toast.ToastUtil

class InterestTagsCommonFragment : Fragment() {

    companion object {
        private const val KEY_TAGS = "tags"
        private const val KEY_MAX = "max_count"

        /**
         * Sets interestTags directly as well as saving it in the arguments. The page then works on
         * the caller's own QuaveRio objects, so selection changes are visible to whoever built the
         * list. After the fragment is recreated, interestTags is null and onCreateView reads the
         * list back from the arguments.
         */
        fun newInstance(tags: ArrayList<QuaveRio>?, maxCount: Int) = InterestTagsCommonFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TAGS, tags)
                putInt(KEY_MAX, maxCount)
            }
            interestTags = tags
        }
    }

    var interestTags: ArrayList<QuaveRio>? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        if (interestTags == null) interestTags = arguments?.getSerializable(KEY_TAGS) as? ArrayList<QuaveRio>
        // With no arguments or no stored limit, at most 8 tags may be chosen.
        val maxCount = arguments?.getInt(KEY_MAX, 8) ?: 8
        val adapter = TagAdapter()
        // Builds one chip item per tag in the same order, so an item's index in adapter.items is
        // also its tag's index in interestTags; onItemSelected and cancelSelected both rely on
        // this.
        adapter.items = interestTags?.map { it.toItem() }
        adapter.onItemSelected = { item ->
            val index = adapter.items?.indexOf(item) ?: -1
            val tag = interestTags?.getOrNull(index)
            val host = activity as? EditInterestTagsActivity
            if (tag != null && host != null) {
                if (tag.selected) {
                    tag.selected = false
                    host.removeQuaveRio(tag)
                } else if (host.getSelectedTagCount() < maxCount) {
                    tag.selected = true
                    host.addQuaveRio(tag)
                } else {
                    // Clears the item's own flag so the redrawn chip shows as unchosen.
                    item.selected = false
                    ToastUtil.showToast("最多选择${maxCount}个标签")
                }
                // Each of the three branches ends by redrawing the tapped chip.
                adapter.notifyItemChanged(index)
            }
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = FlexboxLayoutManager(inflater.context).apply { flexWrap = FlexWrap.WRAP }
            this.adapter = adapter
            recyclerView = this
        }
    }

    /** Unmarks the tag at index (removed from the chosen list elsewhere) and redraws it. */
    fun cancelSelected(index: Int, item: QuaveRio?) {
        item?.selected = false
        // Before onCreateView has run, the recycler is null, so only the tag's flag is cleared.
        val adapter = recyclerView?.adapter as? TagAdapter ?: return
        adapter.items?.getOrNull(index)?.selected = false
        adapter.notifyItemChanged(index)
    }

    /**
     * Copies the tag's name and its current selection into a new chip item.
     */
    private fun QuaveRio.toItem() = app.tags.TagItem().also {
        it.content = tag_name
        it.selected = selected
    }
}
