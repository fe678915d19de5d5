/*
 * An on/off switch that asks its listener first: a tap flips it only when canSwitch allows, then
 * reports the new state with onSwitch. setChecked from code tells no one.
 */
package com.daltavia.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class CustomSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    interface SwitchButtonListener {
        fun onSwitch(isChecked: Boolean)

        fun canSwitch(): Boolean
    }

    private var listener: SwitchButtonListener? = null

    fun setSwitchButtonListener(listener: SwitchButtonListener?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        if (listener?.canSwitch() == false) return false
        val handled = super.performClick()
        listener?.onSwitch(isChecked)
        return handled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val wasChecked = isChecked
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && isChecked != wasChecked) {
            if (listener?.canSwitch() == false) isChecked = wasChecked else listener?.onSwitch(isChecked)
        }
        return handled
    }
}
