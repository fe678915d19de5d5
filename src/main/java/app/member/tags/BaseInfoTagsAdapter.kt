/*
 * Shows text tags in a RecyclerView with a single view type, binding each into a TagItemBinding
 * whose tagText takes the adapter's current text, stroke and background colors. updateTags
 * replaces the list and recomputes all three colors from ThemeControlData, then refreshes every
 * row. Colors therefore only change when new tags are set.
 */
package app.member.tags

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.member_detail.model.ThemeControlData
import ui.binding.TagItemBinding
import uikit.ColorUtils

class BaseInfoTagsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until updateTags is called.
     */
    private var items: List<String> = mutableListOf()
    /**
     * These defaults apply only until the first updateTags, which always overwrites all three
     * colors.
     */
    private var textColor: Int = Color.parseColor("#606060")
    private var strokeColor: Int = Color.parseColor("#F5F5F5")
    private var backgroundColor: Int = Color.parseColor("#F5F5F5")

    /**
     * Every item shares one view type, and onBindViewHolder only handles TagViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                holder.binding.tagText.apply {
                    text = items[position]
                    setTextColor(this@BaseInfoTagsAdapter.textColor)
                    setNormalBackgroundColor(this@BaseInfoTagsAdapter.backgroundColor)
                    setNormalStrokeColor(this@BaseInfoTagsAdapter.strokeColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding = binding)
    }

    /**
     * A theme_id above 0 selects the themed colors. Each themed color falls back to the matching
     * default hex when parsing fails.
     */
    internal fun updateTags(list: List<String>) {
        items = list
        textColor =
            if (ThemeControlData.theme_id > 0) {
                ColorUtils.parseColorOrDefault(
                    ThemeControlData.textColor,
                    ColorUtils.parseColorOrZero("#606060"),
                    "BaseInfoTagsListAdapter"
                )
            } else {
                ColorUtils.parseColorOrZero("#606060")
            }
        // Normalized once here so that the stroke and the background read the same themed value.
        val homeTagBackColor = ColorUtils.normalizeColor(ThemeControlData.home_tag_back_color)
        strokeColor =
            if (ThemeControlData.theme_id > 0) {
                ColorUtils.parseColorOrDefault(
                    homeTagBackColor,
                    ColorUtils.parseColorOrZero("#F5F5F5"),
                    "BaseInfoTagsListAdapter"
                )
            } else {
                ColorUtils.parseColorOrZero("#F5F5F5")
            }
        // Themed background uses the tag color at reduced alpha
        backgroundColor =
            if (ThemeControlData.theme_id > 0) {
                // The mask keeps the RGB bits and ANDs the alpha byte with 0xB2. For example, the
                // opaque 0xFF336699 becomes 0xB2336699, roughly 70% opacity.
                ColorUtils.parseColorOrDefault(
                    homeTagBackColor,
                    ColorUtils.parseColorOrZero("#F5F5F5"),
                    "BaseInfoTagsListAdapter"
                ) and 0xB2FFFFFF.toInt()
            } else {
                ColorUtils.parseColorOrZero("#F5F5F5")
            }
        // The full refresh is needed because both the list and the colors may have changed.
        notifyDataSetChanged()
    }

    internal class TagViewHolder(val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
