/*
 * An on/off switch. A tap asks the listener to open or close it (onOpen/onClose, also heard as
 * onToggleToOn/onToggleToOff) while the switch still shows its old state; the listener sets
 * isOpened once the change is made. Without a listener a tap flips it. Setting isOpened from code
 * tells no one.
 */
package com.daltavia.ui.live.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnStateChangedListener {
        fun onToggleToOn(view: SwitchButton) {}
        fun onToggleToOff(view: SwitchButton) {}
        fun onOpen(v: SwitchButton?) {}
        fun onClose(v: SwitchButton?) {}
    }

    var isOpened: Boolean = false
        @JvmName("setOpenedState")
        set(value) {
            field = value
            isActivated = value
            invalidate()
        }

    private var listener: OnStateChangedListener? = null

    init {
        isClickable = true
        setOnClickListener { toggle() }
    }

    fun setOpened(opened: Boolean) {
        isOpened = opened
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    fun toggle() {
        val l = listener
        if (l == null) {
            isOpened = !isOpened
        } else if (!isOpened) {
            l.onToggleToOn(this)
            l.onOpen(this)
        } else {
            l.onToggleToOff(this)
            l.onClose(this)
        }
    }
}
