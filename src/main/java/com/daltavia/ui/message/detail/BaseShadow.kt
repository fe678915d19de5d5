/*
 * One piece of the chat screen's behaviour, attached to the screen's lifecycle as an observer.
 * host is the chat screen; activity and context are the same screen.
 */
package com.daltavia.ui.message.detail

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver

abstract class BaseShadow<T : BaseMessageUI>(val host: T) : DefaultLifecycleObserver {
    val activity: T
        get() = host

    val context: Context?
        get() = host
}
