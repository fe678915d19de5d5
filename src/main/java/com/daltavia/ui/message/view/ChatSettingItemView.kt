/*
 * Builds one row of a grouped settings list by inflating its layout through data binding and
 * reading its styleable attributes for text, switch mode and position. Setters then cover the
 * row's click, switch state and switch callbacks. The position picks a background drawable and
 * divider visibility, and the switch mode shows either the switch or the arrow, never both.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.daltavia.ui.live.group.view.SwitchButton
import me.daltavia.R
import me.daltavia.databinding.ViewChatSettingItemBinding

class ChatSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Position codes used by setItemLocation and the itemLocation attribute. UP and CENTER show
     * the divider line, while BOTTOM and UP_BOTTOM hide it.
     */
    companion object {
        const val LOCATION_UP = 0
        const val LOCATION_CENTER = 1
        const val LOCATION_BOTTOM = 2
        const val LOCATION_UP_BOTTOM = 3
    }

    /**
     * This must stay above init. Kotlin runs property initializers and init blocks in source
     * order, so the layout is inflated before initView uses the binding.
     */
    private var binding: ViewChatSettingItemBinding? =
        DataBindingUtil.inflate<ViewChatSettingItemBinding>(
            LayoutInflater.from(context), R.layout.view_chat_setting_item, this, true
        )

    init {
        val typedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.ChatSettingItemView, defStyleAttr, 0
        )
        initView(typedArray)
        // The array is recycled only after initView has finished reading it, and it must not be
        // read after this line.
        typedArray.recycle()
    }

    private fun initView(typedArray: TypedArray?) {
        binding?.run {
            typedArray?.getString(R.styleable.ChatSettingItemView_itemText)?.let { itemText.text = it }
        }
        if (typedArray?.getBoolean(R.styleable.ChatSettingItemView_showSwitch, false) == true) {
            binding?.run { itemArrow.visibility = View.GONE }
            binding?.run { itemSwitch.visibility = View.VISIBLE }
        } else {
            binding?.run { itemArrow.visibility = View.VISIBLE }
            binding?.run { itemSwitch.visibility = View.GONE }
        }
        // With no itemLocation attribute, the row falls back to LOCATION_UP_BOTTOM, which gives
        // the up-bottom background and no divider.
        setItemLocation(typedArray?.getInt(R.styleable.ChatSettingItemView_itemLocation, LOCATION_UP_BOTTOM))
    }

    fun setItemListener(onclick: () -> Unit) {
        binding?.run {
            root.setOnClickListener { onclick.invoke() }
        }
    }

    fun setItemLocation(location: Int?) {
        binding?.run {
            // Null, or any value outside the four codes, matches no branch and leaves the current
            // background and divider as they are.
            when (location) {
                LOCATION_UP -> {
                    root.setBackgroundResource(R.drawable.chat_setting_item_bg_up)
                    itemLine.visibility = View.VISIBLE
                }

                LOCATION_CENTER -> {
                    root.setBackgroundResource(R.drawable.chat_setting_item_bg_center)
                    itemLine.visibility = View.VISIBLE
                }

                LOCATION_BOTTOM -> {
                    root.setBackgroundResource(R.drawable.chat_setting_item_bg_bottom)
                    itemLine.visibility = View.GONE
                }

                LOCATION_UP_BOTTOM -> {
                    root.setBackgroundResource(R.drawable.chat_setting_item_bg_up_bottom)
                    itemLine.visibility = View.GONE
                }
            }
        }
    }

    fun setSwitch(opened: Boolean) {
        binding?.run {
            itemSwitch.setOpened(opened)
        }
    }

    fun setSwitchListener(toggleToOn: ((view: SwitchButton) -> Unit), toggleToOff: ((view: SwitchButton) -> Unit)) {
        binding?.run {
            // Wraps the two lambdas in a SwitchStateListener so the switch's on and off events
            // reach the caller.
            itemSwitch.setOnStateChangedListener(SwitchStateListener(toggleToOn, toggleToOff))
        }
    }

    class SwitchStateListener(
        private val toggleToOn: ((view: SwitchButton) -> Unit), private val toggleToOff: ((view: SwitchButton) -> Unit)
    ) : SwitchButton.OnStateChangedListener {
        override fun onToggleToOn(view: SwitchButton) {
            toggleToOn.invoke(view)
        }

        override fun onToggleToOff(view: SwitchButton) {
            toggleToOff.invoke(view)
        }
    }
}
