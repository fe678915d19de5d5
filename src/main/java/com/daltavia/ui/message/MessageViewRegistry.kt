/*
 * Remembers the root view of the messages tab (weakly), so guides and pop-ups can find it.
 */
package com.daltavia.ui.message

import android.view.View
import java.lang.ref.WeakReference

class MessageViewRegistry private constructor() {
    private var root: WeakReference<View>? = null

    fun register(view: View) {
        root = WeakReference(view)
    }

    fun getRootView(): View? = root?.get()

    companion object {
        private val instance = MessageViewRegistry()

        @JvmStatic
        fun getInstance(): MessageViewRegistry = instance
    }
}
