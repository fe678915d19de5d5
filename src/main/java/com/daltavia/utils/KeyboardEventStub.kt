/*
 * Accepts a keyboard-state notification and ignores it; the listener is never called.
 */
package com.daltavia.utils

object KeyboardEventStub {
    @JvmStatic
    fun notifyKeyboardState(
        listener: SoftInputHelper.OnSoftInputChangedListener?,
        opened: Boolean,
        height: Int,
        y: Int,
        navHeight: Int
    ) {
    }
}
