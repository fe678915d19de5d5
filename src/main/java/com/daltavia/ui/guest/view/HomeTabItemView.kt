/*
 * Tab cell that shows one icon, switched between a normal and a selected drawable, and an optional
 * name label, all inside an inflated binding. Its starting state comes from styled attributes read
 * in init. HomeTabLayout then overrides that state through setIcons, setTabName and
 * setTabSelected. The stored drawables are kept so later selection changes can swap the image
 * without loading resources again.
 */
package com.daltavia.ui.guest.view

import hometab.HomeTabItemStyleable
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import util.StringUtils
import me.daltavia.databinding.ViewHomeTabItemBinding
import logging.Logger2

class HomeTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val TAG = HomeTabItemView::class.java.simpleName

    private var binding: ViewHomeTabItemBinding? = null

    private var icon: Drawable? = null

    private var iconSelected: Drawable? = null

    private var tabName: String? = null

    private var tabSelected: Boolean = false

    init {
        binding = ViewHomeTabItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Values are read from the context's theme because the AttributeSet is not passed. recycle
        // returns the pooled TypedArray and must come after the last read.
        context.obtainStyledAttributes(HomeTabItemStyleable.attrs).apply {
            icon = getDrawable(HomeTabItemStyleable.iconAttr)
            iconSelected = getDrawable(HomeTabItemStyleable.iconSelectedAttr)
            tabName = getString(HomeTabItemStyleable.tabNameAttr)
            tabSelected = getBoolean(HomeTabItemStyleable.tabSelectedAttr, false)
            recycle()
        }

        // A null drawable leaves the layout's default image in place rather than clearing it.
        if (tabSelected) {
            iconSelected?.let {
                binding?.iconIv?.setImageDrawable(it)
            }
        } else {
            icon?.let {
                binding?.iconIv?.setImageDrawable(it)
            }
        }
        binding?.nameTv?.text = tabName.orEmpty()
        // The label is hidden entirely when the name is empty, so the icon sits alone.
        binding?.nameTv?.visibility = if (StringUtils.isEmpty(tabName)) View.GONE else View.VISIBLE

        Logger2.debug(
            TAG,
            "init :: icon = $icon, iconSelected = $iconSelected, tabName = $tabName, selected = $tabSelected"
        )
    }

    fun setIcons(icon: Int = 0, iconSelected: Int = 0) {
        // Ids of 0 or below mean no icon and become null. For example, setIcons(0, id) keeps only
        // a selected drawable.
        val iconDrawable = icon.takeIf { it > 0 }?.let { ContextCompat.getDrawable(context, it) }
        val iconSelectedDrawable = iconSelected.takeIf { it > 0 }?.let { ContextCompat.getDrawable(context, it) }
        setIcons(iconDrawable, iconSelectedDrawable)
    }

    fun setIcons(icon: Drawable? = null, iconSelected: Drawable? = null) {
        Logger2.debug(
            TAG,
            "setIcons :: icon = $icon, iconSelected = $iconSelected"
        )
        this.icon = icon
        this.iconSelected = iconSelected
        // Chooses the drawable by the View's isSelected state, not by tabSelected, and a null
        // choice clears the image.
        this.binding?.iconIv?.setImageDrawable(if (isSelected) this.iconSelected else this.icon)
    }

    fun setTabName(name: String?) {
        Logger2.debug(TAG, "setTabName :: name = $name")
        tabName = name
        binding?.nameTv?.text = name.orEmpty()
        binding?.nameTv?.visibility = if (StringUtils.isEmpty(tabName)) View.GONE else View.VISIBLE
    }

    fun setTabSelected(selected: Boolean) {
        Logger2.debug(TAG, "setSelected :: selected = $selected")
        tabSelected = selected
        // Swaps only the image; a missing drawable for the chosen state clears it.
        binding?.iconIv?.setImageDrawable(if (selected) iconSelected else icon)
    }
}
