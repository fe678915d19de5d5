/*
 * Renders tab items in one of two styles and tracks which single tab is selected. One style is a
 * text tab with an optional underline, the other a tab with colored text and a background
 * drawable. The style comes from the uiStyle argument or the live-tab config, and the same check
 * picks both the view type and the layout. selectTab updates the beans' selected flags and rebinds
 * everything, while the color and background setters only take effect on the next bind.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.binding.TabItemBinding
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.utils.VestAppUtils
import me.daltavia.R
import live.group.ktv.BaseRecyclerAdapter

/**
 * FindTabAdapter.kt is a Kotlin class for managing tab adapter in a RecyclerView. It extends BaseRecyclerAdapter and provides functionality for both regular tabs and text-only tabs.
 */
class FindTabAdapter(context: Context, list: List<FindTabBean>, private val uiStyle: Int = 0) : BaseRecyclerAdapter<FindTabBean>(context, list) {

    companion object

    /**
     * The selected color can be replaced through setSelectedTextColor, while the unselected color
     * always stays the resource value.
     */
    private var mSelectedTextColor: Int = ContextCompat.getColor(context, R.color.find_tab_text_selected)
    private val unselectedTextColor: Int = ContextCompat.getColor(context, R.color.find_tab_text_unselected)
    /**
     * These are drawable resource ids, not colors, and setBackgroundResources replaces both
     * together.
     */
    private var selectedBackground: Int = R.drawable.find_tab_bg_selected
    private var unselectedBackground: Int = R.drawable.find_tab_bg_unselected

    override fun getItemViewType(position: Int): Int {
        // uiStyle = 1 时统一用 TextTab，否则根据 Config 决定
        val config = VestAppUtils.getLiveTabConfig()
        // View type 1 means a text tab and 0 means a background tab. This condition must match the
        // one in getItemLayoutId, or a holder would bind against the wrong layout.
        return if (config?.hideSubTabBg == true || uiStyle == 1) 1 else 0
    }

    override fun getItemLayoutId(): Int {
        // uiStyle = 1 时统一用 TextTab，否则根据 Config 决定
        val config = VestAppUtils.getLiveTabConfig()
        return if ((config?.hideSubTabBg == true) || uiStyle == 1) R.layout.item_find_text_tab else R.layout.item_find_tab
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            // Inflates getItemLayoutId() rather than choosing the layout by viewType, so it relies
            // on both methods agreeing.
            val view = LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false)
            TextTabViewHolder(view)
        } else {
            // 默认：带背景的 tab
            val view = LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false)
            TabViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, data: FindTabBean?) {
        if (holder is TextTabViewHolder) {
            // 文本样式
            val titleView = holder.getTitleView()
            titleView.text = data?.name.orEmpty()

            val isSelected = data?.selected == true
            // A selected text tab grows from 16 to 18 and turns bold.
            titleView.textSize = if (isSelected) 18f else 16f
            titleView.typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD)
            else Typeface.defaultFromStyle(Typeface.NORMAL)

            // 处理下划线
            holder.getIndicatorView()?.let { indicatorView ->
                indicatorView.visibility = if (data?.selected == true) View.VISIBLE else View.GONE
            }
        } else if (holder is TabViewHolder) {
            // 传统样式
            val binding = holder.getBinding()
            binding.tvTabName.text = data?.name.orEmpty()

            val isSelected = data?.selected == true
            binding.tvTabName.setTextColor(if (isSelected) mSelectedTextColor else unselectedTextColor)
            binding.tvTabName.setBackgroundResource(if (isSelected) selectedBackground else unselectedBackground)
            binding.tvTabName.typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD)
            else Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun selectTab(position: Int) {
        // An out-of-range position or a null entry leaves the current selection untouched.
        if (getDataList()?.getOrNull(position) == null) return

        getDataList()?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEachIndexed { index, tab ->
                tab.selected = position == index
            }
            notifyDataSetChanged()
        }
    }

    class TabViewHolder(view: View) : BaseViewHolder(view) {
        private val binding: TabItemBinding = TabItemBinding.bind(view)

        fun getBinding(): TabItemBinding {
            return binding
        }
    }

    class TextTabViewHolder(view: View) : BaseViewHolder(view) {
        private val titleView: TextView = view.requireViewById(R.id.tv_tab_title)
        private val indicatorView: View? = view.findViewById(R.id.view_tab_indicator)

        fun getTitleView(): TextView = titleView

        fun getIndicatorView(): View? = indicatorView
    }

    /**
     * This applies only when items are next bound, because nothing is refreshed here.
     */
    fun setSelectedTextColor(color: Int) {
        mSelectedTextColor = color
    }

    fun setBackgroundResources(selectResource: Int, unselectResource: Int) {
        selectedBackground = selectResource
        unselectedBackground = unselectResource
    }
}
