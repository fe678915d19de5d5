/*
 * Guards for optional view work on the home tabs: a failure while decorating a view is logged
 * under the caller's tag instead of taking the screen down.
 */
package com.daltavia.ui.home

import android.view.View
import log.Logger

/** Runs [block] for a present view; an exception it throws is logged under [tag]. */
fun View?.catchException(tag: String, block: () -> Unit) {
    if (this == null) return
    try {
        block()
    } catch (e: Exception) {
        Logger.e(tag, "catchException :: ${e.message}")
    }
}

/** Logs under [tag] when the view is missing, so later calls on it are known to be skipped. */
fun View?.ignoreException(tag: String) {
    if (this == null) Logger.e(tag, "ignoreException :: view is missing")
}
