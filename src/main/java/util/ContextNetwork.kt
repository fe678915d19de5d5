/*
 * Whether the device has a network, asked of a context (the moment cards check it when an answer
 * arrives).
 */
package util

import android.content.Context

fun Context.checkNetwork(): Boolean = NetworkUtils.checkNetwork(this)
