/*
 * Renders a list of tag strings as styled StateTextViews, with colours, text size and boldness
 * held in adapter fields that every bind applies. setTags swaps in the list, takes the text colour
 * from ThemeControlData when its theme_id is positive, and redraws all rows.
 */
package member.detail.ui

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.ui.member_detail.model.ThemeControlData
import density.DensityUtils
import me.daltavia.R
import uikit.ColorUtils

class TagsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Private; setTags is the only way to change it.
     */
    private var tags: List<String> = ArrayList()
    var textColor = Color.parseColor("#606060")
    var backgroundColor = 0
    var defaultBackgroundColor = Color.parseColor("#F5F5F5")
    var strokeColor = 0
    var textSize = 14f
    var bold = false

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.spl, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                holder.textView.run {
                    text = tags[position]
                    setTextColor(textColor)
                    // Zero means unset, so no background colour is applied.
                    if (backgroundColor != 0) {
                        setNormalBackgroundColor(backgroundColor)
                    }
                    if (strokeColor != 0) {
                        setNormalStrokeColor(strokeColor)
                        setNormalStrokeWidth(DensityUtils.dp2px(1))
                    }
                    // Bold is only ever switched on here; false leaves the typeface the view
                    // already has.
                    if (bold) {
                        typeface = Typeface.DEFAULT_BOLD
                    }
                    // textSize is read as sp, so 14f gives 14sp.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: StateTextView = view.findViewById<View>(R.id.EM) as StateTextView
    }

    fun setTags(list: List<String>) {
        this.tags = list
        val themeControlData = ThemeControlData
        // Elvis binds tighter than >, so this reads (theme_id ?: 0) > 0; a null theme or id counts
        // as 0 and keeps the current textColor.
        textColor =
            if (themeControlData?.theme_id ?: 0 > 0) ColorUtils.parseColorOrDefault(
                themeControlData?.getTextColor(),
                ColorUtils.parseColorOrZero("#606060"),
                "BaseInfoTagsListAdapter"
            ) else textColor
        ColorUtils.normalizeColor(themeControlData?.home_tag_back_color)
        notifyDataSetChanged()
    }
}
