/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each change to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.daltavia.ui.live.video.widget.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver
(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()


    override fun onChanged(t: Any?) {
        function(t)
    }

}
